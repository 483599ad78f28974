/*
 * Wraps the feed ("dynamic") endpoints: paged feed and comment lists, one post's detail, and the
 * actions to like, comment on, publish and delete a post. Each method sends one RxHttp request and
 * suspends on await for the decoded body, and the class keeps no state. Paged calls return
 * PageList and take their paging and filter keys only from the caller's map, so an empty map adds
 * no parameters.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.storeroom

import com.pelvelix.xinyi.enums.DynamicTabE
import com.pelvelix.xinyi.networked.base.PageList

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

import app.user.model.DynamicInfo
import app.user.model.DynamicCommentInfo

class DynamicR {

    suspend fun dynamicList(type: DynamicTabE, params: Map<String, String>) : PageList<DynamicInfo> {
        // Only DynamicTabE.FOCUS selects the follows feed, and every other tab value falls through
        // to the circle page. A new tab therefore needs its own branch here to reach a different
        // path.
        val url = if (type == DynamicTabE.FOCUS) {
            "/app/dynamic/my/follows" // 我的关注
        } else {
            "/app/dynamic/circle/page"
        }
        return RxHttp.get(url)
            .addAll(params)
            .toAwait<PageList<DynamicInfo>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<DynamicInfo>>().javaType))
            .await()
    }

    suspend fun dynamicLike(dynamicId: String) : String {
        return RxHttp.get("/app/dynamic/do/like")
            .add("dynamicId", dynamicId)
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

    suspend fun dynamicDesc(dynamicId: String) : DynamicInfo {
        return RxHttp.get("/app/dynamic/detail")
            .add("dynamicId", dynamicId)
            .toAwait<DynamicInfo>(BaseRxHttp.wrapResponseParser(typeOf<DynamicInfo>().javaType))
            .await()
    }

    suspend fun getOtherDynamicData(params: Map<String, String>) : PageList<DynamicInfo> {
        return RxHttp.get("/app/dynamic/mine")
            .addAll(params)
            .toAwait<PageList<DynamicInfo>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<DynamicInfo>>().javaType))
            .await()
    }

    suspend fun pushDynamicComment(params: Map<String, String>) : String {
        // postJson turns each map entry into a JSON body field, unlike the GET calls around it,
        // which send the map as query parameters.
        return RxHttp.postJson("/app/dynamic/do/comment")
            .addAll(params)
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

    suspend fun pushDynamic(params: Map<String, String>) : String {
        return RxHttp.postJson("/app/dynamic/release")
            .addAll(params)
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

    suspend fun dynamicCommentList(params: Map<String, String>) : PageList<DynamicCommentInfo> {
        return RxHttp.get("/app/dynamic/comment/page")
            .addAll(params)
            .toAwait<PageList<DynamicCommentInfo>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<DynamicCommentInfo>>().javaType))
            .await()
    }

    suspend fun delDynamic(dynamicId: String) : String {
        return RxHttp.get("/app/dynamic/delete")
            .add("dynamicId", dynamicId)
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

}

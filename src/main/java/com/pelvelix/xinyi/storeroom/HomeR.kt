/*
 * Wraps home-screen endpoints: the user list and user search, both paged, plus violation records,
 * check-in state, checking in and the accost action. Each method sends one GET through RxHttp and
 * suspends on await for the decoded body, and no state is kept between calls.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.storeroom

import com.pelvelix.xinyi.networked.base.PageList

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

import app.user.model.SignInfo
import app.user.model.ViolationInfo
import app.user.model.UserInfo

class HomeR {

    suspend fun getHomeList(params: Map<String, String>) : PageList<UserInfo> {
        return RxHttp.get("/app/index/user/list")
            .addAll(params)
            .toAwait<PageList<UserInfo>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<UserInfo>>().javaType))
            .await()
    }

    suspend fun searchUser(params: Map<String, String>) : PageList<UserInfo> {
        return RxHttp.get("/app/index/user/list/search")
            .addAll(params)
            .toAwait<PageList<UserInfo>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<UserInfo>>().javaType))
            .await()
    }

    /**
     * Takes params like the paged calls but decodes a plain List, not a PageList, so callers get
     * no paging fields back.
     */
    suspend fun getViolationData(params: Map<String, String>) : List<ViolationInfo> {
        return RxHttp.get("/app/index/forbidden/list")
            .addAll(params)
            .toAwait<List<ViolationInfo>>(BaseRxHttp.wrapResponseParser(typeOf<List<ViolationInfo>>().javaType))
            .await()
    }

    /**
     * Reads check-in state with no parameters, while sign below is a separate GET that performs
     * the check-in.
     */
    suspend fun getSignInfo() : SignInfo {
        return RxHttp.get("/app/index/user/sign/get")
            .toAwait<SignInfo>(BaseRxHttp.wrapResponseParser(typeOf<SignInfo>().javaType))
            .await()
    }

    suspend fun sign() : String {
        return RxHttp.get("/app/index/user/sign")
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

    suspend fun accosted(accostedUserId: String) : String {
        return RxHttp.get("/app/user/accost")
            .add("accostedUserId", accostedUserId)
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

}

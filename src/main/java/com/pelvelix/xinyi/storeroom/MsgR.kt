/*
 * Wraps the message-centre endpoints: paged system notices, announcements and feed-activity
 * notices, plus clearing the feed-activity notices. Each method sends one GET and suspends on
 * await for the decoded body, and errors reach the caller as exceptions.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.storeroom

import com.pelvelix.xinyi.networked.base.PageList

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

import app.user.model.SysNotifyItem
import app.user.model.AnnouncementInfo
import app.user.model.DynamicNotifyItem

class MsgR {

    suspend fun getSysNotifyData(params: Map<String, String>) : PageList<SysNotifyItem> {
        return RxHttp.get("/app/user/inform/system/page")
            .addAll(params)
            .toAwait(BaseRxHttp.wrapResponseParser<PageList<SysNotifyItem>>(typeOf<PageList<SysNotifyItem>>().javaType))
            .await()
    }

    suspend fun getAnnouncementData(params: Map<String, String>) : PageList<AnnouncementInfo> {
        return RxHttp.get("/app/user/inform/notice/page")
            .addAll(params)
            .toAwait(BaseRxHttp.wrapResponseParser<PageList<AnnouncementInfo>>(typeOf<PageList<AnnouncementInfo>>().javaType))
            .await()
    }

    /**
     * Takes no parameters, so it cannot clear only some feed notices. Callers holding a page from
     * getDynamicNotifyData should reload it after this succeeds.
     */
    suspend fun clearDynamicNotifyData() : String {
        return RxHttp.get("/app/user/inform/clear/dynamic/page")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            .await()
    }

    suspend fun getDynamicNotifyData(params: Map<String, String>) : PageList<DynamicNotifyItem> {
        return RxHttp.get("/app/user/inform/dynamic/page")
            .addAll(params)
            .toAwait(BaseRxHttp.wrapResponseParser<PageList<DynamicNotifyItem>>(typeOf<PageList<DynamicNotifyItem>>().javaType))
            .await()
    }
}

/*
 * Exposes message-module requests to UI callers through callbacks. Each method hands
 * withScopeLaunch two lambdas: the first calls one MsgR method and forwards its result to
 * onSuccess, and the second turns the error it receives into text with getErrorMsg for onError.
 */
package com.pelvelix.xinyi.bridge

import app.common.BaseViewModel
import app.user.model.AnnouncementInfo
import app.user.model.DynamicNotifyItem
import app.user.model.SysNotifyItem
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.base.PageList
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.storeroom.MsgR

/**
 * Class: [MsgBridge] 功能: 消息模块
 */
class MsgBridge : BaseViewModel() {

    /**
     * One repository instance, shared by every request this bridge makes.
     */
    private val mRepository = MsgR()

    /**
     * 获取系统通知
     */
    fun getSysNotifyData(params: MutableMap<String, String>, onSuccess: (PageList<SysNotifyItem>) -> Unit, onError: (String) -> Unit) {
        // The params map goes to the repository unchanged, and onSuccess receives a single page.
        withScopeLaunch({ onSuccess(mRepository.getSysNotifyData(params)) }, { onError(it.getErrorMsg()) })
    }

    /**
     * 清空动态通知数据
     */
    fun clearDynamicNotifyData(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // Takes no params, and the repository's String result is passed through as-is.
        withScopeLaunch({ onSuccess(mRepository.clearDynamicNotifyData()) }, { onError(it.getErrorMsg()) })
    }

    /**
     * 获取动态消息
     */
    fun getDynamicNotifyData(params: MutableMap<String, String>, onSuccess: (PageList<DynamicNotifyItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({ onSuccess(mRepository.getDynamicNotifyData(params)) }, { onError(it.getErrorMsg()) })
    }

    /**
     * 获取系统公告
     */
    fun getAnnouncementData(params: MutableMap<String, String>, onSuccess: (PageList<AnnouncementInfo>) -> Unit, onError: (String) -> Unit) {
        // Follows the same paged pattern as the notification requests above.
        withScopeLaunch({ onSuccess(mRepository.getAnnouncementData(params)) }, { onError(it.getErrorMsg()) })
    }

}

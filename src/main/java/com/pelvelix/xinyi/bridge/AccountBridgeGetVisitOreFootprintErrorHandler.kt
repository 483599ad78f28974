/*
 * Turns a failure from loading visit or browsing footprints into a message string for the caller's
 * onError callback.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：获取访问和浏览足迹出错了
 * </pre>
 */
class AccountBridgeGetVisitOreFootprintErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    /**
     * it: 错误信息
     * */
    override fun invoke(it: Throwable) {
        // Only the text from getErrorMsg is passed on, not the Throwable.
        onError(it.getErrorMsg())
    }
}

/*
 * Turns a gift-giving failure into a message string for the caller's onError callback, by way of
 * getErrorMsg.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：赠送礼物出错了
 * </pre>
 */
class AccountBridgeGiveGiftErrorHandler(private val onError: (String) -> Unit) : (Throwable) -> Unit {
    /**
     * it: 错误信息
     * */
    override fun invoke(it: Throwable) {
        // Only the text is passed on, not the Throwable.
        onError(it.getErrorMsg())
    }
}

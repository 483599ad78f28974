/*
 * Turns a payout failure into a message string for the caller's onError callback, by way of
 * getErrorMsg.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：提现出错了
 * </pre>
 */
class AccountBridgePayoutsErrorHandler(private val onError: (String) -> Unit) : (Throwable) -> Unit {
    /**
     * it: 错误信息
     * */
    override fun invoke(it: Throwable) {
        // The Throwable itself is not passed on.
        onError(it.getErrorMsg())
    }
}

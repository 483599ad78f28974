/*
 * Turns a failure from blacklisting a user into a message string for the caller's onError
 * callback.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：移入黑名单出错了
 * </pre>
 */
class AccountBridgePullBlackErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    /**
     * it: 错误信息
     * */
    override fun invoke(it: Throwable) {
        // Only the text from getErrorMsg is passed on, not the Throwable.
        onError(it.getErrorMsg())
    }
}

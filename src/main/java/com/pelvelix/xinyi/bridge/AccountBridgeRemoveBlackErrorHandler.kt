/*
 * Turns a failure from removing a user from the blacklist into a message string for onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：移除黑名单出错了
 * </pre>
 */
class AccountBridgeRemoveBlackErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    /**
     * it: 错误信息
     * */
    override fun invoke(it: Throwable) {
        // Only the text from getErrorMsg is passed on, not the Throwable.
        onError(it.getErrorMsg())
    }
}

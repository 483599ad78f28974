/*
 * Turns a one-key login failure into a message string for onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：一键登录出错了
 * </pre>
 */
class AccountBridgeOneKeyLoginErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    /**
     * Receives the failure, but only its text reaches onError.
     */
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }

}

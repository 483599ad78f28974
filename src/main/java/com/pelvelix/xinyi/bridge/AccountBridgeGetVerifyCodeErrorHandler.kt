/*
 * Turns a failure from requesting a verification code into a message string for onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：获取验证码出错了
 * </pre>
 */
class AccountBridgeGetVerifyCodeErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    /**
     * Receives the failure, but only its text reaches onError.
     */
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

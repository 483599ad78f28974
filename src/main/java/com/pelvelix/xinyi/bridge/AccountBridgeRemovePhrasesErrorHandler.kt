/*
 * Turns a failure from deleting common phrases into a message string for the caller's onError
 * callback.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

/**
 * <pre>
 * 描述：删除常用语出错了
 * </pre>
 */
class AccountBridgeRemovePhrasesErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    /**
     * it: 错误信息
     * */
    override fun invoke(it: Throwable) {
        // Only the text from getErrorMsg is passed on, not the Throwable.
        onError(it.getErrorMsg())
    }
}

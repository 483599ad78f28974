/*
 * Adapts a String callback into a Throwable handler that forwards getErrorMsg's message.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class ResetPwdErrorHandler(private val onError: (String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }

}

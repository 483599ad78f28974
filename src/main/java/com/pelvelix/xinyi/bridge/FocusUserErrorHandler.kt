/*
 * Acts as a (Throwable) -> Unit handler that forwards getErrorMsg text to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class FocusUserErrorHandler(private val onError: (String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }

}

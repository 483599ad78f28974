/*
 * Reduces a Throwable to its getErrorMsg text and forwards it to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class CodeLoginErrorHandler(
    private val onError: (String) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }
}

/*
 * Implements (Throwable) -> Unit, passing each throwable's getErrorMsg result straight to the
 * onError callback.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class GetAccountDetailsListErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }

}

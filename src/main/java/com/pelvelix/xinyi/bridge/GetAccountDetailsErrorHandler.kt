/*
 * Acts as a function on Throwable, turning each failure into its getErrorMsg text for onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class GetAccountDetailsErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }

}

/*
 * Converts a caught throwable to its getErrorMsg string and hands it to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class GetBlackListErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }

}

/*
 * Usable wherever (Throwable) -> Unit is expected, reporting getErrorMsg text through onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class GetCallUserInfoErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }

}

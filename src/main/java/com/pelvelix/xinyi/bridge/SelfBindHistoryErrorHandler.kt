/*
 * Converts a Throwable with getErrorMsg and reports the resulting text through onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class SelfBindHistoryErrorHandler(private val onError: (String) -> Unit) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

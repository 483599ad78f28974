/*
 * Forwards getErrorMsg's text for any Throwable to the given onError callback.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class ToStealthErrorHandler(private val onError: (String) -> Unit) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

/*
 * Turns a Throwable into getErrorMsg's text and hands it to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class SelfBindErrorHandler(private val onError: (String) -> Unit) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

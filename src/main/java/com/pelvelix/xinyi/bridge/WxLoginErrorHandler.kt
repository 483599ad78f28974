/*
 * Reduces a Throwable to getErrorMsg's message and passes it to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class WxLoginErrorHandler(private val onError: (String) -> Unit) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

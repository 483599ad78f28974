/*
 * Turns any Throwable into a message via getErrorMsg and hands it to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class ChangeCoverErrorHandler(private val onError: (msg: String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

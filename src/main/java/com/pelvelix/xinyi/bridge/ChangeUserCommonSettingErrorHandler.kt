/*
 * Turns any Throwable into a message via getErrorMsg and passes it to the onError callback.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class ChangeUserCommonSettingErrorHandler(private val onError: (msg: String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

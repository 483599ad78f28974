/*
 * Turns a Throwable into text with getErrorMsg and passes it to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class ChangeVoiceSignErrorHandler(
    private val onError: (String) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }
}

/*
 * Maps any Throwable to its message through getErrorMsg, then hands it to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class ClearPayoutsHistoryErrorHandler(
    private val onError: (String) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }
}

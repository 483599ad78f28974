/*
 * Converts a Throwable to its getErrorMsg message and passes that to onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class CommitRealNameAuthInfoErrorHandler(
    private val onError: (String) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }
}

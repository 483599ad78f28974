/*
 * Passes the getErrorMsg text of any Throwable on to the onError callback.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class CreateUserInfoErrorHandler(
    private val onError: (String) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }
}

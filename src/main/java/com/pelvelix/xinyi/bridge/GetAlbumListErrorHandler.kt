/*
 * A callable error handler that reduces any throwable to getErrorMsg text for onError.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

internal class GetAlbumListErrorHandler(private val onError: (String) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError(t.getErrorMsg())
    }

}

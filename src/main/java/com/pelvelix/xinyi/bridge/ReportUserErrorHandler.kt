/*
 * Wraps onError as a Throwable handler, passing it the text from getErrorMsg.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.networked.getErrorMsg

class ReportUserErrorHandler(private val onError: (String) -> Unit) :Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onError(it.getErrorMsg())
    }
}

/*
 * Turns a failed request into the text the user sees: the server's own msg for a business error,
 * otherwise a short message for the kind of network failure.
 */
@file:JvmName("ErrorMsg")

package com.pelvelix.xinyi.networked

import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

val Throwable.errorMsg: String
    get() = when (this) {
        is UnknownHostException -> "当前无网络，请检查你的网络设置"
        is SocketTimeoutException, is TimeoutCancellationException -> "连接超时,请稍后再试"
        is ConnectException -> "网络不给力，请稍候重试！"
        is HttpStatusCodeException -> "服务器异常(${statusCode})，请稍后再试"
        is JsonSyntaxException -> "数据解析失败，请稍后再试"
        is ParseException -> message?.takeIf { it.isNotEmpty() } ?: errorCode
        else -> message ?: toString()
    }

/** The same text as [errorMsg], for callers that ask for it as a function. */
@JvmName("errorMsgOf")
fun Throwable.getErrorMsg(): String = errorMsg

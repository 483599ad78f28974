/*
 * Reads the backend's envelope for every request: {code, msg, data}, or for paged lists
 * {code, msg, total, rows}. Code 200 is success; any other code throws a ParseException carrying
 * the server's msg. A PageList is read from the envelope itself; anything else from data, where a
 * missing data for a String result means the action's answer is the msg.
 */
package com.pelvelix.xinyi.networked

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvelix.xinyi.networked.base.PageList
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.GsonUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Parser(name = "Response")
open class ResponseParser<T>(type: Type) : TypeParser<T>(type) {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val root: JsonObject = JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
        val code = root.text("code")
        val msg = root.text("msg")
        if (code != SUCCESS_CODE) throw ParseException(code, msg, response)
        val type = types[0]
        val raw = (type as? ParameterizedType)?.rawType ?: type
        if (raw == PageList::class.java) return GsonUtil.gson.fromJson(root, type)
        val data: JsonElement? = root.get("data")?.takeUnless { it.isJsonNull }
        if (raw == String::class.java) return (data?.asString ?: msg) as T
        if (data == null) throw ParseException(code, msg.ifEmpty { "data is null" }, response)
        return GsonUtil.gson.fromJson(data, type)
    }

    private fun JsonObject.text(key: String): String =
        get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    companion object {
        const val SUCCESS_CODE = "200"
    }
}

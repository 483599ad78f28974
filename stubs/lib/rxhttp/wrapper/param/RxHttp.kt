/*
 * Stand-in for the RxHttp classes that rxhttp-compiler generates into the app (RxHttp and its
 * param classes): a request to a path that is resolved against the @DefaultDomain Url.baseUrl,
 * with query parameters (GET), a JSON body or a multipart form.
 */
package rxhttp.wrapper.param

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvelix.xinyi.ordinary.Url
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.utils.GsonUtil
import java.io.File

@Suppress("UNCHECKED_CAST")
abstract class RxHttp<R : RxHttp<R>>(private val path: String) : CallFactory {
    private val headers = linkedMapOf<String, String>()

    val url: String get() = if (path.startsWith("http")) path else Url.baseUrl + path

    fun addHeader(key: String, value: String): R {
        headers[key] = value
        return this as R
    }

    protected abstract fun build(builder: Request.Builder): Request.Builder

    override fun newCall(): Call {
        RxHttpPlugins.onParamAssembly?.invoke(this)
        val builder = Request.Builder()
        headers.forEach { (k, v) -> builder.header(k, v) }
        return RxHttpPlugins.okClient.newCall(build(builder).build())
    }

    companion object {
        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(url)

        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(url)

        @JvmStatic
        fun postForm(url: String) = RxHttpFormParam(url)
    }
}

/** GET: every parameter goes into the query string. */
class RxHttpNoBodyParam(path: String) : RxHttp<RxHttpNoBodyParam>(path) {
    private val params = linkedMapOf<String, Any?>()

    fun add(key: String, value: Any?) = apply { params[key] = value }

    fun addAll(map: Map<String, *>) = apply { params.putAll(map) }

    override fun build(builder: Request.Builder): Request.Builder {
        val url = url.toHttpUrl().newBuilder()
        params.forEach { (k, v) -> if (v != null) url.addQueryParameter(k, v.toString()) }
        return builder.url(url.build()).get()
    }
}

/** POST with a JSON object body. */
class RxHttpJsonParam(path: String) : RxHttp<RxHttpJsonParam>(path) {
    private val body = JsonObject()

    fun add(key: String, value: Any?) = apply { body.add(key, GsonUtil.gson.toJsonTree(value)) }

    fun addAll(map: Map<String, *>) = apply { map.forEach { (k, v) -> add(k, v) } }

    /** Adds every field of a JSON object given as text. */
    fun addAll(json: String) = apply {
        JsonParser.parseString(json).asJsonObject.entrySet().forEach { (k, v) -> body.add(k, v) }
    }

    override fun build(builder: Request.Builder): Request.Builder =
        builder.url(url).post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
}

/** POST with a form body; multipart once setMultiForm is called or a file is added. */
class RxHttpFormParam(path: String) : RxHttp<RxHttpFormParam>(path) {
    private val fields = linkedMapOf<String, String>()
    private val files = linkedMapOf<String, File>()
    private var multi = false

    fun add(key: String, value: Any?) = apply { if (value != null) fields[key] = value.toString() }

    fun setMultiForm() = apply { multi = true }

    fun addFile(key: String, file: File) = apply { files[key] = file; multi = true }

    override fun build(builder: Request.Builder): Request.Builder {
        val body: RequestBody = if (multi) {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { (k, v) -> addFormDataPart(k, v) }
                files.forEach { (k, f) ->
                    addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType()))
                }
            }.build()
        } else {
            okhttp3.FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        }
        return builder.url(url).post(body)
    }
}

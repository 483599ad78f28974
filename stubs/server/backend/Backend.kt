/*
 * Stand-in for the app's backend server (not available): an in-memory HTTP server on a free
 * loopback port, answering the endpoints the app calls in the backend's envelope
 * ({code, msg, data} or {code, msg, total, rows}), each computed from the request and the state it
 * keeps, seeded from seed.json. What it sends out of band (verification codes) goes to log.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class Backend(seedFile: File = File("stubs/server/seed.json")) : AutoCloseable {

    /** A request as a route sees it: its query or JSON body fields, and the caller's token. */
    class Req(val method: String, val path: String, val params: Map<String, String>, val body: JsonObject?, val token: String) {
        fun str(key: String): String = params[key] ?: body?.get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    }

    /** Thrown by a route to answer with a business error. */
    class Fail(val code: Int, override val message: String) : RuntimeException(message)

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val seed: JsonObject = JsonParser.parseString(seedFile.readText(Charsets.UTF_8)).asJsonObject
    val log = CopyOnWriteArrayList<String>()
    private val routes = linkedMapOf<String, (Req) -> Any?>()

    val baseUrl: String get() = "http://${http.address.address.hostAddress}:${http.address.port}"

    init {
        route("POST /app/common/project/config") { req ->
            val configs = seed.getAsJsonObject("configs")
            JsonObject().apply {
                req.body?.getAsJsonArray("configs")?.forEach { add(it.asString, configs.get(it.asString)) }
            }
        }
        route("GET /app/common/project/tripartite/config") { seed.getAsJsonObject("tripartite") }
        http.createContext("/") { handle(it) }
        http.start()
    }

    fun route(key: String, handler: (Req) -> Any?) {
        routes[key] = handler
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val params = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val raw = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = raw.takeIf { it.trimStart().startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject }
        val token = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
        log += "${ex.requestMethod} $path"
        val agreement = seed.getAsJsonObject("agreements").get(path.trim('/'))
        val (status, type, text) = when {
            agreement != null -> Triple(200, "text/html", "<html><body><h1>${agreement.asString}</h1></body></html>")
            else -> routes["${ex.requestMethod} $path"]?.let { route ->
                Triple(200, "application/json", envelope { route(Req(ex.requestMethod, path, params, body, token)) })
            } ?: Triple(404, "text/plain", "no route $path")
        }
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun envelope(block: () -> Any?): String {
        val out = JsonObject()
        try {
            val result = block()
            out.addProperty("code", 200)
            out.addProperty("msg", (result as? Page)?.let { "查询成功" } ?: "操作成功")
            when (result) {
                is Page -> { out.addProperty("total", result.total); out.add("rows", gson.toJsonTree(result.rows)) }
                is Message -> out.addProperty("msg", result.text)
                is JsonElement -> out.add("data", result)
                else -> out.add("data", gson.toJsonTree(result))
            }
        } catch (e: Fail) {
            out.addProperty("code", e.code)
            out.addProperty("msg", e.message)
        }
        return out.toString()
    }

    /** A page of a list: the requested rows and how many there are in all. */
    class Page(val rows: List<Any>, val total: Int)

    /** An action's answer: no data, only the message. */
    class Message(val text: String)

    override fun close() = http.stop(0)
}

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

    /** A request as a route sees it: its query, form or JSON body fields, its files, and the caller's token. */
    class Req(
        val method: String, val path: String, val params: Map<String, String>, val body: JsonObject?,
        val token: String, val files: Map<String, Pair<String, ByteArray>> = emptyMap(),
    ) {
        fun str(key: String): String = params[key] ?: body?.get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    }

    /** A user: phone, password and session, and the profile the app reads as UserEntity. */
    class User(val id: String, val phone: String, var password: String = "", var token: String = "") {
        val entity = JsonObject().apply {
            addProperty("id", id); addProperty("userId", id); addProperty("userPhone", phone)
            addProperty("imSign", "sig-$id"); addProperty("userNickname", ""); addProperty("userProfile", "")
        }
    }

    /** Thrown by a route to answer with a business error. */
    class Fail(val code: Int, override val message: String) : RuntimeException(message)

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val seed: JsonObject = JsonParser.parseString(seedFile.readText(Charsets.UTF_8)).asJsonObject
    val log = CopyOnWriteArrayList<String>()
    private val routes = linkedMapOf<String, (Req) -> Any?>()
    val users = java.util.concurrent.ConcurrentHashMap<String, User>()
    val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /** The user whose token the request carries; any other caller is told to log in again. */
    fun user(req: Req): User = users.values.firstOrNull { it.token.isNotEmpty() && it.token == req.token }
        ?: throw Fail(401, "登录已过期，请重新登录")

    val baseUrl: String get() = "http://${http.address.address.hostAddress}:${http.address.port}"

    init {
        route("POST /app/common/project/config") { req ->
            val configs = seed.getAsJsonObject("configs")
            JsonObject().apply {
                req.body?.getAsJsonArray("configs")?.forEach { add(it.asString, configs.get(it.asString)) }
            }
        }
        settingRoutes()
        route("GET /app/common/project/tripartite/config") { seed.getAsJsonObject("tripartite") }
        accountRoutes()
        chatRoutes()
        squareRoutes()
        moneyRoutes()
        homeRoutes()
        profileRoutes()
        mineRoutes()
        messageRoutes()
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
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val parts = if (type.startsWith("multipart/")) multipart(bytes, type.substringAfter("boundary=")) else emptyList()
        val raw = bytes.toString(Charsets.UTF_8)
        val body = raw.takeIf { it.trimStart().startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject }
            ?: JsonObject().apply { parts.filter { it.second == null }.forEach { addProperty(it.first, it.third.toString(Charsets.UTF_8)) } }
        val uploads = parts.filter { it.second != null }.associate { it.first to (it.second!! to it.third) }
        val token = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
        log += "${ex.requestMethod} $path"
        val agreement = seed.getAsJsonObject("agreements").get(path.trim('/'))
        val file = files[path.removePrefix("/files/")]
        val (status, mime, out) = when {
            file != null -> Triple(200, "application/octet-stream", file)
            agreement != null -> Triple(200, "text/html", "<html><body><h1>${agreement.asString}</h1></body></html>".toByteArray())
            else -> routes["${ex.requestMethod} $path"]?.let { route ->
                Triple(200, "application/json", envelope { route(Req(ex.requestMethod, path, params, body, token, uploads)) }.toByteArray())
            } ?: Triple(404, "text/plain", "no route $path".toByteArray())
        }
        ex.responseHeaders.add("Content-Type", "$mime; charset=utf-8")
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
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

    /** The parts of a multipart body: name, file name (null for a plain field) and content. */
    private fun multipart(bytes: ByteArray, boundary: String): List<Triple<String, String?, ByteArray>> {
        val text = String(bytes, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            Triple(name, fileName, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** A page of a list: the requested rows and how many there are in all. */
    class Page(val rows: List<Any>, val total: Int)

    /** An action's answer: no data, only the message. */
    class Message(val text: String)

    override fun close() = http.stop(0)
}

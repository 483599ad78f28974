/*
 * The backend stand-in's user pages: another user's profile with the counts of follows (kept by
 * the square) and whether the caller follows them, a user's album (seeded from seed.json
 * "albums"), and a user's gift wall: the gifts given to them (kept by the chat), one row per gift
 * with how many, and how many in all.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap

private val albumStates = WeakHashMap<Backend, MutableMap<String, JsonArray>>()

/** Each user's album: {url, type} items in order. */
val Backend.albums: MutableMap<String, JsonArray> get() = synchronized(albumStates) { albumStates.getOrPut(this) { HashMap() } }

private fun Backend.other(id: String) = users[id] ?: throw Backend.Fail(500, "用户不存在")

fun Backend.profileRoutes() {
    seed.getAsJsonObject("albums")?.entrySet()?.forEach { (phone, pics) ->
        albums[users.values.first { it.phone == phone }.id] = JsonArray().apply {
            pics.asJsonArray.forEach { p ->
                add(JsonObject().apply { addProperty("url", "$baseUrl/files/${p.asString}"); addProperty("type", "1") })
            }
        }
    }
    route("GET /app/userInfo/get/other/datum") { req ->
        val me = user(req).id
        val u = other(req.str("userId"))
        u.entity.deepCopy().apply {
            addProperty("concernNum", square.follows.count { it.first == u.id })
            addProperty("fansNum", square.follows.count { it.second == u.id })
            addProperty("isFocus", (me to u.id) in square.follows)
        }
    }
    route("GET /app/user/photo") { req ->
        val id = req.str("userId").ifEmpty { user(req).id }
        JsonObject().apply { add("imgEntityList", albums[other(id).id] ?: JsonArray()) }
    }
    route("GET /app/user/gift/list") { req ->
        user(req)
        val given = chat.given.filter { it.to == other(req.str("userId")).id }
        val gifts = seed.getAsJsonObject("chat").getAsJsonArray("gifts").map { it.asJsonObject }
        Backend.Page(given.groupBy { it.giftId }.map { (id, list) ->
            JsonObject().apply {
                addProperty("id", id); addProperty("nums", list.size)
                addProperty("giftName", gifts.first { it["id"].asString == id }["giftName"].asString)
                addProperty("giftUrl", "$baseUrl/files/gift-$id.png")
            }
        }, given.size)
    }
}

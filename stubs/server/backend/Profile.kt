/*
 * The backend stand-in's user pages: each user's album (seeded from seed.json "albums"; served and
 * saved by Mine.kt with another user's profile), and a user's gift wall: the gifts given to them
 * (kept by the chat), one row per gift with how many, and how many in all.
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

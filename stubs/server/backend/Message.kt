/*
 * The backend stand-in's message tab: system notices and announcements from the seed's "notices",
 * feed notices made when someone likes or comments on a user's post (Square.kt calls feedNotice;
 * the author is also told at once by an IM system message), each user's unread counts (a notice is
 * read once a list page has served it), clearing one's feed notices, the clear of one's chats (the
 * app deletes its conversations on the IM service itself), and the friends (users who follow each
 * other in Square.kt's follows; adding one follows them).
 */
package backend

import com.google.gson.JsonObject
import com.tencent.imsdk.v2.ImServer
import java.util.WeakHashMap

/** What the message endpoints keep for one backend. */
class Notices {
    class Feed(val id: String, val to: String, val json: JsonObject)

    val feeds = mutableListOf<Feed>()
    val read = mutableSetOf<Pair<String, String>>()  // (user, notice id)
    var next = 1
}

private val states = WeakHashMap<Backend, Notices>()
val Backend.notices: Notices get() = synchronized(states) { states.getOrPut(this) { Notices() } }

/** Sends [to] the IM system message (custom_sys) of [type] from the service's administrator account. */
fun Backend.system(to: String, type: Int, title: String, content: String, data: String = "") {
    ImServer.sendCustom("administrator", to, JsonObject().apply {
        addProperty("businessID", "custom_sys"); addProperty("type", type); addProperty("title", title)
        addProperty("content", content); addProperty("data", data)
    }.toString())
}

/** Tells [to] that [from] did [what] to their post [postId], kept and at once (type 3); nobody is told of their own doing. */
fun Backend.feedNotice(to: String, from: String, what: String, postId: String, time: String) {
    val by = users[from]?.entity ?: return
    if (to == from) return
    notices.feeds += Notices.Feed("d${notices.next++}", to, JsonObject().apply {
        add("faceUrl", by["userProfile"]); add("nikeName", by["userNickname"])
        addProperty("updateTime", time); addProperty("content", what); addProperty("dynamicId", postId)
    })
    system(to, 3, "动态通知", "${by["userNickname"].asString} $what", postId)
}

fun Backend.messageRoutes() {
    val n = notices
    fun seeded(kind: String) = seed.getAsJsonObject("notices").getAsJsonArray(kind).mapIndexed { i, e -> "$kind$i" to e.asJsonObject }
    val system = seeded("system")
    val announcements = seeded("notice")
    fun feeds(me: String) = n.feeds.filter { it.to == me }.reversed().map { it.id to it.json }
    fun <T> slice(req: Backend.Req, rows: List<T>): List<T> {
        val size = req.str("pageSize").toIntOrNull() ?: 10
        return rows.drop(((req.str("pageNum").toIntOrNull() ?: 1) - 1) * size).take(size)
    }
    /** The page of [rows] the request asks for; what it serves is read from now on. */
    fun serve(req: Backend.Req, rows: (String) -> List<Pair<String, JsonObject>>): Backend.Page {
        val me = user(req).id
        val all = rows(me)
        val page = slice(req, all)
        page.forEach { n.read += me to it.first }
        return Backend.Page(page.map { it.second }, all.size)
    }
    route("GET /app/user/inform/pageInfo") { req ->
        val me = user(req).id
        JsonObject().apply {
            for ((kind, rows) in listOf("notice" to announcements, "system" to system, "dynamic" to feeds(me)))
                add(kind, JsonObject().apply { addProperty("nums", rows.count { (me to it.first) !in n.read }) })
        }
    }
    route("GET /app/user/inform/system/page") { req -> serve(req) { system } }
    route("GET /app/user/inform/notice/page") { req -> serve(req) { announcements } }
    route("GET /app/user/inform/dynamic/page") { req -> serve(req, ::feeds) }
    route("GET /app/user/inform/clear/dynamic/page") { req ->
        val me = user(req).id
        n.feeds.removeAll { it.to == me }
        Backend.Message("清空成功")
    }
    route("GET /app/userInfo/clear/equipmentInfo") { req ->
        user(req)
        Backend.Message("聊天记录已清空")
    }
    route("GET /app/userInfo/friend/page") { req ->
        val me = user(req).id
        val follows = square.follows
        val friends = follows.filter { it.first == me && (it.second to me) in follows }.reversed().mapNotNull { users[it.second]?.entity }
        Backend.Page(slice(req, friends), friends.size)
    }
    // adding a friend follows them; they are a friend once they follow back
    route("GET /app/userInfo/do/friend") { req ->
        val me = user(req).id
        val other = users[req.str("userId")]?.id?.takeIf { it != me } ?: throw Backend.Fail(500, "用户不存在")
        if (!square.follows.add(me to other)) throw Backend.Fail(500, "已经添加过TA了")
        Backend.Message(if ((other to me) in square.follows) "你们已成为好友" else "已关注TA，TA回关后成为好友")
    }
}

/*
 * The backend stand-in's square: posts, comments, likes, follows, blocks and reports (listed for
 * their maker), kept per server and seeded from seed.json "posts"; feeds, post details and counts
 * are computed from them for the asking user. A like or comment makes a feed notice for the post's
 * author (Message.kt); the IM service refuses a blocked user's messages to the blocker.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.ImServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap
import javax.imageio.ImageIO

class Square {
    class Post(val id: String, val userId: String, val content: String, val createDate: String, val pics: List<Pair<String, String>>)
    class Comment(val id: String, val postId: String, val userId: String, val content: String, val createTime: String,
                  val parentId: String, val answerId: String)

    val posts = mutableListOf<Post>()
    val comments = mutableListOf<Comment>()
    val likes = mutableSetOf<Pair<String, String>>()    // (user, post)
    val follows = mutableSetOf<Pair<String, String>>()  // (follower, followed)
    val blocks = mutableSetOf<Pair<String, String>>()   // (blocker, blocked)
    val reports = mutableListOf<Map<String, String>>()
    private var next = 1
    fun newId() = "${next++}"
}

private val squares = WeakHashMap<Backend, Square>()
val Backend.square: Square get() = synchronized(squares) { squares.getOrPut(this) { Square() } }

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

private fun Backend.page(req: Backend.Req, rows: List<Any>): Backend.Page {
    val size = req.str("pageSize").toIntOrNull() ?: 10
    val from = ((req.str("pageNum").toIntOrNull() ?: 1) - 1) * size
    return Backend.Page(rows.drop(from).take(size), rows.size)
}

private fun Backend.author(id: String): JsonObject = users[id]?.entity ?: throw Backend.Fail(500, "用户不存在")

private fun Backend.post(id: String) = square.posts.firstOrNull { it.id == id } ?: throw Backend.Fail(500, "动态不存在")

/** A post as [me] sees it. */
private fun Backend.json(p: Square.Post, me: String) = JsonObject().apply {
    val a = author(p.userId)
    addProperty("id", p.id); addProperty("userId", p.userId); addProperty("content", p.content)
    addProperty("createDate", p.createDate)
    addProperty("commentsNum", square.comments.count { it.postId == p.id })
    addProperty("likeNum", square.likes.count { it.second == p.id })
    addProperty("isLike", (me to p.id) in square.likes)
    addProperty("isFocus", (me to p.userId) in square.follows)
    add("dynamicImgList", JsonArray().apply {
        p.pics.forEach { (url, type) -> add(JsonObject().apply { addProperty("url", url); addProperty("type", type) }) }
    })
    addProperty("picUrl", p.pics.joinToString(";") { it.first }); addProperty("picType", p.pics.joinToString(";") { it.second })
    addProperty("uFaceUrl", a["userProfile"]?.asString.orEmpty()); addProperty("uNikeName", a["userNickname"]?.asString.orEmpty())
    addProperty("uSex", a["userSex"]?.asInt ?: 0); addProperty("uAge", a["uAge"]?.asInt ?: 0)
}

/** The posts [me] may see, newest first: none by a user either side blocked. */
private fun Backend.visible(me: String) = square.posts.reversed().filter {
    (me to it.userId) !in square.blocks && (it.userId to me) !in square.blocks
}

fun Backend.squareRoutes() {
    val sq = square
    ImServer.blocked = { receiver, sender -> (receiver to sender) in sq.blocks }
    // the seeded posts' picture: a plain square in the app's colour
    files["seed.png"] = ByteArrayOutputStream().also { out ->
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = java.awt.Color(0x7B5CFA); fillRect(0, 0, 64, 64) }
        ImageIO.write(img, "png", out)
    }.toByteArray()
    seed.getAsJsonArray("posts")?.forEach { e ->
        val o = e.asJsonObject
        val user = users.values.first { it.phone == o["phone"].asString }
        val pics = o.getAsJsonArray("pics")?.map { "$baseUrl/files/${it.asString}" to "1" }.orEmpty()
        sq.posts += Square.Post(sq.newId(), user.id, o["content"].asString, o["createDate"].asString, pics)
    }
    route("GET /app/dynamic/circle/page") { req ->
        val me = user(req).id
        val province = req.str("province"); val city = req.str("city")
        page(req, visible(me).filter {
            val a = author(it.userId)
            (province.isEmpty() || a["homeProvinceName"]?.asString == province) && (city.isEmpty() || a["homeCityName"]?.asString == city)
        }.map { json(it, me) })
    }
    route("GET /app/dynamic/my/follows") { req ->
        val me = user(req).id
        page(req, visible(me).filter { (me to it.userId) in sq.follows }.map { json(it, me) })
    }
    route("GET /app/dynamic/mine") { req ->
        val me = user(req).id
        page(req, sq.posts.reversed().filter { it.userId == me }.map { json(it, me) })
    }
    route("GET /app/dynamic/detail") { req -> json(post(req.str("dynamicId")), user(req).id) }
    route("POST /app/dynamic/release") { req ->
        val me = user(req).id
        val urls = req.str("picUrl").split(';').filter { it.isNotEmpty() }
        val types = req.str("picType").split(';')
        if (req.str("content").isBlank() && urls.isEmpty()) throw Backend.Fail(500, "请输入动态内容")
        sq.posts += Square.Post(sq.newId(), me, req.str("content"), now(), urls.mapIndexed { i, u -> u to types.getOrElse(i) { "1" } })
        Backend.Message("发布成功")
    }
    route("GET /app/dynamic/delete") { req ->
        val p = post(req.str("dynamicId"))
        if (p.userId != user(req).id) throw Backend.Fail(500, "只能删除自己的动态")
        sq.posts -= p
        sq.comments.removeAll { it.postId == p.id }
        sq.likes.removeAll { it.second == p.id }
        Backend.Message("删除成功")
    }
    route("GET /app/dynamic/do/like") { req ->
        val p = post(req.str("dynamicId"))
        val key = user(req).id to p.id
        if (sq.likes.remove(key)) Backend.Message("已取消点赞")
        else Backend.Message("点赞成功").also { sq.likes += key; feedNotice(p.userId, key.first, "赞了你的动态", p.id, now()) }
    }
    route("POST /app/dynamic/do/comment") { req ->
        val me = user(req).id
        val p = post(req.str("userDynamicId"))
        if (req.str("content").isBlank()) throw Backend.Fail(500, "请输入评论内容")
        sq.comments += Square.Comment(sq.newId(), p.id, me, req.str("content"), now(), req.str("parentId").ifEmpty { "0" }, req.str("answerId"))
        feedNotice(p.userId, me, "评论了你的动态：${req.str("content")}", p.id, now())
        Backend.Message("评论成功")
    }
    route("GET /app/dynamic/comment/page") { req ->
        user(req)
        page(req, sq.comments.filter { it.postId == req.str("dynamicId") }.reversed().map { c ->
            val a = author(c.userId)
            JsonObject().apply {
                addProperty("id", c.id); addProperty("userId", c.userId); addProperty("content", c.content)
                addProperty("createTime", c.createTime); addProperty("parentId", c.parentId); addProperty("answerId", c.answerId)
                addProperty("userIcon", a["userProfile"]?.asString.orEmpty()); addProperty("nikeName", a["userNickname"]?.asString.orEmpty())
                addProperty("uSex", a["userSex"]?.asInt ?: 0); addProperty("uAge", a["uAge"]?.asInt ?: 0)
                addProperty("answerName", users[c.answerId]?.entity?.get("userNickname")?.asString.orEmpty())
            }
        })
    }
    route("GET /app/userInfo/do/concert") { req ->
        val key = user(req).id to req.str("userId").also { author(it) }
        if (sq.follows.remove(key)) Backend.Message("已取消关注") else Backend.Message("关注成功").also { sq.follows += key }
    }
    route("GET /app/user/manager/do/block") { req ->
        sq.blocks += user(req).id to req.str("userId").also { author(it) }
        Backend.Message("已拉黑")
    }
    route("POST /app/user/manager/do/report") { req ->
        val me = user(req).id
        author(req.str("userId"))
        if (req.str("reason").isEmpty()) throw Backend.Fail(500, "请选择举报原因")
        sq.reports += listOf("userId", "type", "reason", "content", "picUrl").associateWith { req.str(it) } +
            mapOf("from" to me, "id" to sq.newId(), "time" to now())
        Backend.Message("举报成功，我们会尽快处理")
    }
    // one's reports, newest first; nobody handles them, so each stays pending (status 0)
    route("GET /app/user/manager/report/page") { req ->
        val me = user(req).id
        page(req, sq.reports.filter { it["from"] == me }.reversed().map {
            mapOf("id" to it["id"], "userNickname" to users[it["userId"]]?.entity?.get("userNickname")?.asString.orEmpty(),
                "reason" to it["reason"], "status" to 0, "createTime" to it["time"])
        })
    }
}

/*
 * The backend stand-in's chat endpoints: gifts given from the giver's gold to the receiver's (both
 * in the gold ledger; the gift goes out to both users over IM, as the real backend does), guarding
 * (paid the same way), quick phrases, the media channel of a call (the caller's gold must cover a
 * minute at the callee's price), and truth-or-dare games
 * with ids and states whose invitation and result go out as IM messages. The IM service takes the
 * users' names and avatars from here.
 */
package backend

import com.google.gson.JsonObject
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.WeakHashMap
import javax.imageio.ImageIO
import kotlin.random.Random

/** What the chat endpoints keep for one backend. */
class ChatState {
    class Given(val from: String, val to: String, val giftId: String)
    class Call(val from: String, val to: String, val type: Int, val channelName: String)
    class Game(val id: String, val from: String, val to: String, var status: Int = 0, var punishmentId: String = "", var loser: String = "")

    val given = mutableListOf<Given>()
    val guards = mutableListOf<Pair<String, String>>()
    val phrases = HashMap<String, MutableList<JsonObject>>()
    val calls = mutableListOf<Call>()
    val games = LinkedHashMap<String, Game>()

    /** One die roll of a game (1..6). */
    var dice: () -> Int = { Random.nextInt(1, 7) }
}

private val states = WeakHashMap<Backend, ChatState>()

val Backend.chat: ChatState get() = synchronized(states) { states.getOrPut(this) { ChatState() } }

private fun Backend.User.text(key: String) = entity[key]?.takeUnless { it.isJsonNull }?.asString.orEmpty()

/** [user]'s gold, as their profile shows it. */
fun Backend.gold(user: Backend.User): Long = user.entity["goldCoin"]?.asLong ?: 0

/** Pays [price] of [user]'s gold to [to] for [type] (Money.kt's ledger types), refused with [message] when short. */
private fun Backend.pay(user: Backend.User, to: Backend.User, price: Long, message: String, type: Int, giftName: String = "") {
    synchronized(user) {
        if (gold(user) < price) throw Backend.Fail(500, message)
        move(user, -price, type, to, giftName)
    }
    move(to, price, type, user, giftName)
}

private fun Backend.other(req: Backend.Req, key: String, self: Backend.User, selfMessage: String): Backend.User {
    val id = req.str(key)
    if (id == self.id) throw Backend.Fail(500, selfMessage)
    return users[id] ?: throw Backend.Fail(500, "用户不存在")
}

private fun page(rows: List<Any>, req: Backend.Req): Backend.Page {
    val size = req.str("pageSize").toIntOrNull() ?: 10
    val from = ((req.str("pageNum").toIntOrNull() ?: 1) - 1) * size
    return Backend.Page(rows.drop(from).take(size), rows.size)
}

private fun json(vararg pairs: Pair<String, Any>) = JsonObject().apply {
    pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
}

private fun png(color: String): ByteArray = ByteArrayOutputStream().also { out ->
    val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { this.color = java.awt.Color.decode(color); fillOval(4, 4, 40, 40) }
    ImageIO.write(image, "png", out)
}.toByteArray()

fun Backend.chatRoutes() {
    val config = seed.getAsJsonObject("chat")
    val state = chat
    ImServer.profiles = { id -> users[id]?.let { V2TIMUserFullInfo(id, it.text("userNickname"), it.text("userProfile")) } }
    val gifts = config.getAsJsonArray("gifts").map { it.asJsonObject }.onEach { gift ->
        val id = gift["id"].asString
        files["gift-$id.png"] = png(gift["color"].asString)
        files["gift-$id.svga"] = "SVGA ${gift["giftName"].asString}".toByteArray()
    }
    fun giftItem(gift: JsonObject) = json("id" to gift["id"].asString, "giftName" to gift["giftName"].asString,
        "giftUrl" to "$baseUrl/files/gift-${gift["id"].asString}.png", "price" to gift["price"].asInt)

    route("GET /app/user/gift/record") { req -> user(req); gifts.map(::giftItem) }
    route("POST /app/user/gift/give") { req ->
        val me = user(req)
        val to = other(req, "userId", me, "不能给自己送礼物")
        val gift = gifts.firstOrNull { it["id"].asString == req.str("giftId") } ?: throw Backend.Fail(500, "礼物不存在")
        pay(me, to, gift["price"].asLong, "金币不足，请先充值", 4, gift["giftName"].asString)
        state.given += ChatState.Given(me.id, to.id, gift["id"].asString)
        ImServer.sendCustom(me.id, to.id, giftItem(gift).apply {
            addProperty("businessID", "custom_gift")
            addProperty("trendsUrl", "$baseUrl/files/gift-${gift["id"].asString}.svga")
            addProperty("sendName", me.text("userNickname"))
            addProperty("sendAvatar", me.text("userProfile"))
        }.toString())
        Backend.Message("赠送成功")
    }
    route("GET /app/user/ig/guard") { req ->
        val me = user(req)
        val to = other(req, "userId", me, "不能守护自己")
        if (me.id to to.id in state.guards) throw Backend.Fail(500, "你已经守护了TA")
        pay(me, to, config["guardPrice"].asLong, "金币不足，请先充值", 5)
        state.guards += me.id to to.id
        ImServer.sendCustom(me.id, to.id, json("businessID" to "custom_guard", "sendName" to me.text("userNickname"),
            "receName" to to.text("userNickname")).toString())
        Backend.Message("守护成功")
    }

    fun phrasesOf(user: Backend.User) = synchronized(state.phrases) {
        state.phrases.getOrPut(user.id) {
            config.getAsJsonArray("phrases").mapTo(mutableListOf()) { json("id" to UUID.randomUUID().toString(), "content" to it.asString) }
        }
    }
    route("GET /app/user/manager/fastmsg/page") { req -> page(phrasesOf(user(req)), req) }
    route("POST /app/user/manager/set/fastMsg") { req ->
        val list = phrasesOf(user(req))
        val content = req.str("content").trim()
        if (content.isEmpty()) throw Backend.Fail(500, "请输入常用语")
        val old = list.firstOrNull { it["id"].asString == req.str("id") }
        if (old != null) old.addProperty("content", content) else list += json("id" to UUID.randomUUID().toString(), "content" to content)
        Backend.Message("保存成功")
    }
    route("GET /app/user/manager/delete/fastMsg") { req ->
        if (!phrasesOf(user(req)).removeIf { it["id"].asString == req.str("id") }) throw Backend.Fail(500, "常用语不存在")
        Backend.Message("删除成功")
    }

    route("GET /app/user/agora/create") { req ->
        val me = user(req)
        val to = other(req, "accpUserId", me, "不能呼叫自己")
        val type = req.str("type").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: throw Backend.Fail(500, "通话类型错误")
        if (gold(me) < priceOf(to, type.toString())) throw Backend.Fail(500, "金币不足，无法发起通话")
        val channel = "call_${me.id}_${to.id}_${state.calls.size + 1}"
        state.calls += ChatState.Call(me.id, to.id, type, channel)
        json("token" to UUID.randomUUID().toString(), "channelName" to channel)
    }

    route("GET /app/user/game/punishment/option") { req -> user(req); config.getAsJsonArray("punishments") }
    route("GET /app/user/game/begin") { req ->
        val me = user(req)
        val to = other(req, "toUserId", me, "不能和自己玩游戏")
        val game = ChatState.Game(UUID.randomUUID().toString(), me.id, to.id).also { state.games[it.id] = it }
        ImServer.sendCustom(me.id, to.id, json("businessID" to "custom_truth_dare_invite", "gameId" to game.id, "status" to 0).toString())
        game.id
    }
    fun game(req: Backend.Req) = state.games[req.str("gameRecordId")] ?: throw Backend.Fail(500, "游戏不存在")
    route("GET /app/user/game/dangle") { req ->
        val me = user(req)
        val game = game(req)
        if (game.to != me.id) throw Backend.Fail(500, "只有被邀请的人可以接受")
        if (game.status != 0) throw Backend.Fail(500, "游戏已结束")
        game.status = 1
        var rolls: Pair<Int, Int>
        do rolls = state.dice() to state.dice() while (rolls.first == rolls.second)
        val (winner, loser) = if (rolls.first > rolls.second) game.from to game.to else game.to to game.from
        game.loser = loser
        ImServer.sendCustom(winner, loser, json("businessID" to "custom_truth_dare_result", "gameId" to game.id,
            "loserName" to users.getValue(loser).text("userNickname"), "status" to 0).toString())
        Backend.Message("已接受")
    }
    route("GET /app/user/game/update/record") { req ->
        val me = user(req)
        val game = game(req)
        if (me.id != game.loser) throw Backend.Fail(500, "只有输的一方可以选择惩罚")
        if (game.punishmentId.isNotEmpty()) throw Backend.Fail(500, "已经选择过惩罚")
        val option = config.getAsJsonArray("punishments").firstOrNull { it.asJsonObject["id"].asString == req.str("punishmentId") }
            ?: throw Backend.Fail(500, "惩罚不存在")
        game.punishmentId = option.asJsonObject["id"].asString
        Backend.Message("选择成功")
    }
}

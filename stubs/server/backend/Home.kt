/*
 * The backend stand-in's home tab: user lists (recommended, nearby in the sent region, search by
 * name or id), greetings (the greeter's saved pick-up greeting goes to the greeted user as an IM
 * system message), the daily sign-in kept per user and day (its reward goes into the gold ledger),
 * and the violation notices seeded from seed.json "violations".
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.WeakHashMap

class Home {
    val accosts = mutableSetOf<Pair<String, String>>()          // (greeter, greeted)
    val signs = mutableMapOf<String, MutableSet<LocalDate>>()   // user -> days signed
    val violations = mutableListOf<String>()                    // newest first
}

private val homes = WeakHashMap<Backend, Home>()
val Backend.home: Home get() = synchronized(homes) { homes.getOrPut(this) { Home() } }

private fun rows(req: Backend.Req, all: List<Any>): List<Any> {
    val size = req.str("pageSize").toIntOrNull() ?: 10
    return all.drop(((req.str("pageNum").toIntOrNull() ?: 1) - 1) * size).take(size)
}

/** [u] as a user card for [me]. */
private fun Backend.card(u: Backend.User, me: String) = JsonObject().apply {
    val e = u.entity
    fun s(k: String) = e[k]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    addProperty("id", u.id); addProperty("userNo", u.id); addProperty("userAge", s("uAge"))
    listOf("userNickname", "userProfile", "userDescribe", "userStaLength", "homeProvinceName", "homeCityName",
        "userCallSpeechSounds").forEach { addProperty(it, s(it)) }
    addProperty("userSex", e["userSex"]?.asInt ?: 0); addProperty("userCallSoundsLong", e["userCallSoundsLong"]?.asInt ?: 0)
    addProperty("isVip", if (s("isVip") in setOf("1", "true")) 1 else 0)
    addProperty("isShowCity", if (s("isShowCity") in setOf("0", "false")) 0 else 1)
    addProperty("userOnline", if (u.token.isEmpty()) 0 else 1); addProperty("hasAccosted", (me to u.id) in home.accosts)
}

/** The other users with a profile, as [me] lists them (the customer-service account is no one to meet). */
private fun Backend.others(me: String) = users.values.filter {
    it.id != me && it.entity["userNickname"]?.asString.orEmpty().isNotEmpty() && it.entity["isCustomer"]?.asString != "1"
}.sortedBy { it.id }

fun Backend.homeRoutes() {
    seed.getAsJsonArray("violations")?.forEach { home.violations += it.asString }
    val rewards = seed.getAsJsonArray("signRewards").map { it.asInt }
    fun streak(days: Set<LocalDate>): Int {
        var day = LocalDate.now().let { if (it in days) it else it.minusDays(1) }
        var n = 0
        while (day in days) { n++; day = day.minusDays(1) }
        return n
    }
    route("GET /app/index/user/list") { req ->
        val me = user(req).id
        val region = listOf("province" to "homeProvinceName", "city" to "homeCityName", "area" to "homeAreaName")
            .filter { req.str("type") == "1" && req.str(it.first).isNotEmpty() }
        val all = others(me).filter { u -> region.all { (key, field) -> u.entity[field]?.asString == req.str(key) } }
        Backend.Page(rows(req, all.map { card(it, me) }), all.size)
    }
    route("GET /app/index/user/list/search") { req ->
        val me = user(req).id
        val word = req.str("param")
        val all = others(me).filter { it.id == word || word in it.entity["userNickname"].asString }
        Backend.Page(rows(req, all.map { card(it, me) }), all.size)
    }
    route("GET /app/user/accost") { req ->
        val me = user(req).id
        val other = users[req.str("accostedUserId")] ?: throw Backend.Fail(500, "用户不存在")
        if (other.id == me) throw Backend.Fail(500, "不能和自己打招呼")
        if (!home.accosts.add(me to other.id)) throw Backend.Fail(500, "已经和TA打过招呼了")
        settings.accost[me]?.let { saved ->
            val by = users.getValue(me).entity
            val name = by["userNickname"].asString
            system(other.id, 5, "打招呼通知", "$name：${saved["content"].asString}", JsonObject().apply {
                addProperty("userId", me); addProperty("userNickname", name); add("userProfile", by["userProfile"]); add("content", saved["content"])
            }.toString())
        }
        Backend.Message("打招呼成功")
    }
    route("GET /app/index/user/sign/get") { req ->
        val days = home.signs[user(req).id].orEmpty()
        val n = streak(days)
        val inWeek = if (n == 0) 0 else (n - 1) % rewards.size + 1
        mapOf("isSign" to (LocalDate.now() in days), "signDays" to n, "userSignTempVoList" to rewards.mapIndexed { i, coins ->
            mapOf("day" to i + 1, "coins" to coins, "isSign" to (i < inWeek))
        })
    }
    route("GET /app/index/user/sign") { req ->
        val u = user(req)
        val days = home.signs.getOrPut(u.id) { mutableSetOf() }
        if (!days.add(LocalDate.now())) throw Backend.Fail(500, "今天已经签到过了")
        val coins = rewards[(streak(days) - 1) % rewards.size]
        move(u, coins.toLong(), 6, status = 3)
        Backend.Message("签到成功，获得${coins}金币")
    }
    route("GET /app/index/forbidden/list") { req -> rows(req, home.violations.map { mapOf("str" to it) }) }
}

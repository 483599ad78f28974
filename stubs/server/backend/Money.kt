/*
 * The backend stand-in's money endpoints: VIP tiers and gold packages, orders (created unpaid;
 * nothing here marks an order paid), the gold balance, withdrawals and their accounts, the gold
 * ledger with its totals (the seed's rows as history, then every gold movement the stand-in makes,
 * through move), invites and their rebates, call prices (one's own and another user's),
 * and a union boss's team with its members' invitees and its income totals. Seeded from
 * seed.json "money"; every answer is computed from that and from what the requests changed.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** The rows of [list] the request's pageNum/pageSize ask for. */
private fun page(req: Backend.Req, list: List<Any>): Backend.Page {
    val size = req.str("pageSize").toIntOrNull() ?: 10
    val from = ((req.str("pageNum").toIntOrNull() ?: 1) - 1) * size
    return Backend.Page(list.drop(from).take(size), list.size)
}

/** An order as both the VIP and the gold history read it; payStatus 0 is unpaid. */
private class Order(
    val orderNo: String, val userId: String, val vip: Boolean, val vipContext: String, val goldNums: Int,
    val money: Int, val payType: Int, val payStatus: Int = 0, val createTime: String = now(),
)

private class Account(val id: String, var realName: String, var account: String)
private class Payout(val id: String, val userId: String, val money: Int, val accountName: String,
                     val status: Int = 0, val createTime: String = now())

/** One gold ledger record: group 1 income / 2 spending, type 1 chat, 2 invite, 3 withdrawal, 4 gift, 5 guard, 6 system. */
private class Entry(val user: String, val group: Int, val type: Int, val status: Int, val other: String,
                    val giftName: String, val coins: Long, val time: String)

private val ledgers = java.util.WeakHashMap<Backend, CopyOnWriteArrayList<Entry>>()

/** The gold ledger of one backend, newest first; users are named by phone. */
private val Backend.ledger get() = synchronized(ledgers) { ledgers.getOrPut(this) { CopyOnWriteArrayList() } }

/**
 * Moves [coins] into [u]'s gold (out of it when negative) and writes it in their ledger as [type],
 * with [other] on the other side. A gift or guard [u] earns pays [u]'s inviter the seed's rebate
 * percentage of it.
 */
fun Backend.move(u: Backend.User, coins: Long, type: Int, other: Backend.User? = null, giftName: String = "", status: Int = 0) {
    synchronized(u) { u.entity.addProperty("goldCoin", gold(u) + coins) }
    ledger.add(0, Entry(u.phone, if (coins < 0) 2 else 1, type, status, other?.phone.orEmpty(), giftName, Math.abs(coins), now()))
    val inviter = inviter(u)
    if (coins > 0 && (type == 4 || type == 5) && inviter != null) {
        move(inviter, coins * seed.getAsJsonObject("money")["rebatePercent"].asLong / 100, 2, u)
    }
}

private fun Backend.byPhone(phone: String) = users.values.firstOrNull { it.phone == phone }

/** [u]'s inviter, whose phone [u]'s profile keeps. */
private fun Backend.inviter(u: Backend.User) = u.entity["inviter"]?.takeUnless { it.isJsonNull }?.asString?.let(::byPhone)

private fun priceKey(type: String) = if (type == "1") "videoPrice" else "voicePrice"

/** [u]'s price per minute of a call of [type] (1 video, 2 voice), as set on the price page; the seed's first by default. */
fun Backend.priceOf(u: Backend.User, type: String) =
    u.entity[priceKey(type)]?.asInt ?: seed.getAsJsonObject("money").getAsJsonObject("prices").getAsJsonArray(type)[0].asInt

fun Backend.moneyRoutes() {
    val money = seed.getAsJsonObject("money")
    money.getAsJsonObject("users").entrySet().forEach { (phone, fields) ->
        fields.asJsonObject.entrySet().forEach { (k, v) -> byPhone(phone)?.entity?.add(k, v) }
    }
    fun Backend.User.str(key: String) = entity[key]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    fun invitees(u: Backend.User) = users.values.filter { inviter(it) == u }.sortedBy { it.id }
    fun indirect(u: Backend.User) = invitees(u).flatMap { invitees(it) }
    ledger += money.getAsJsonArray("ledger").map { it.asJsonObject }.map { e ->
        fun s(k: String) = e[k]?.asString.orEmpty()
        Entry(s("user"), e["group"].asInt, e["type"].asInt, e["status"]?.asInt ?: 0, s("other"), s("giftName"),
            e["coins"].asLong, s("time"))
    }.sortedByDescending { it.time }
    fun entries(u: Backend.User, group: Int, type: Int? = null) =
        ledger.filter { it.user == u.phone && it.group == group && (type == null || it.type == type) }
    fun List<Entry>.coins() = sumOf { it.coins }
    fun person(u: Backend.User?) = JsonObject().apply {
        listOf("userId", "userNickname", "userProfile", "userSex", "uAge").forEach { add(it, u?.entity?.get(it)) }
    }
    val orders = CopyOnWriteArrayList<Order>()
    val accounts = java.util.concurrent.ConcurrentHashMap<String, CopyOnWriteArrayList<Account>>()
    val payouts = CopyOnWriteArrayList<Payout>()
    val serial = AtomicInteger()

    // VIP, gold and orders
    route("GET /app/user/vip/list") { money["vipTiers"] }
    route("GET /app/user/gold/package/list") { money["goldPackages"] }
    route("GET /app/user/gold/package/config") { money["customGold"] }
    route("GET /app/user/gold/nums") { req -> mapOf("goldCoin" to gold(user(req))) }
    fun order(req: Backend.Req, vip: Boolean, payType: String, make: (Int) -> Order): Any {
        val type = payType.toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: throw Backend.Fail(500, "请选择支付方式")
        val order = make(type).also { orders += it }
        val out = JsonObject().apply { addProperty("orderNo", order.orderNo) }
        if (type == 1) {
            val pay = sortedMapOf("appid" to seed.getAsJsonObject("tripartite")["wxpay_APPID"].asString,
                "partnerId" to "1900000109", "prepayId" to "wx" + UUID.randomUUID().toString().replace("-", ""),
                "packageVal" to "Sign=WXPay", "nonceStr" to UUID.randomUUID().toString().take(16),
                "timestamp" to (System.currentTimeMillis() / 1000).toString())
            // The sign is an upper-case MD5 hex of the sorted key=value pairs joined by "&", with
            // nothing appended. WeChat Pay's MD5 signing appends "&key=" and the merchant's API
            // key to that string before hashing, and it signs the APP payment fields under
            // lower-case names such as partnerid, prepayid, package and noncestr.
            val sign = MessageDigest.getInstance("MD5").digest(pay.entries.joinToString("&").toByteArray())
            pay["sign"] = sign.joinToString("") { "%02X".format(it) }
            out.add("wxPayOut", com.google.gson.Gson().toJsonTree(pay))
        } else {
            out.addProperty("payUrl", "alipays://platformapi/startapp?saId=10000007&qrcode=$baseUrl/pay/${order.orderNo}")
        }
        return out
    }
    fun orderNo() = "XY" + now().filter { it.isDigit() } + "%04d".format(serial.incrementAndGet())
    route("POST /app/user/vip/opening/vip") { req ->
        val u = user(req)
        val tier = money.getAsJsonArray("vipTiers").map { it.asJsonObject }
            .firstOrNull { it["id"].asString == req.str("vipTabulationId") } ?: throw Backend.Fail(500, "该会员套餐已下架")
        order(req, true, req.str("payChannel")) {
            Order(orderNo(), u.id, true, tier["vipContext"].asString, tier["giveCoins"].asInt, tier["currentMoney"].asInt, it)
        }
    }
    route("POST /app/user/gold/recharge") { req ->
        val u = user(req)
        val id = req.str("goldPackageId")
        val (gold, price) = if (id.isEmpty()) {
            val rule = money.getAsJsonObject("customGold")
            val min = rule["minMoney"].asInt
            val max = rule["maxMoney"].asInt
            val price = req.str("rechargePrice").toIntOrNull()?.takeIf { it in min..max }
                ?: throw Backend.Fail(500, "充值金额需在${min}-${max}元之间")
            price * rule["ratio"].asInt to price
        } else {
            val pkg = money.getAsJsonArray("goldPackages").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
                ?: throw Backend.Fail(500, "该金币套餐已下架")
            pkg["goldNums"].asInt to pkg["price"].asInt
        }
        order(req, false, req.str("payType")) { Order(orderNo(), u.id, false, "", gold, price, it) }
    }
    route("GET /app/user/vip/open/record") { req ->
        val u = user(req); page(req, orders.filter { it.userId == u.id && it.vip }.reversed())
    }
    route("GET /app/user/gold/recharge/page") { req ->
        val u = user(req); page(req, orders.filter { it.userId == u.id && !it.vip }.reversed())
    }

    // withdrawals
    val payout = money.getAsJsonObject("payout")
    val ratio = payout["ratio"].asInt
    val minMoney = payout["minMoney"].asInt
    fun accountsOf(u: Backend.User) = accounts.getOrPut(u.id) { CopyOnWriteArrayList() }
    route("GET /app/user/account/pageInfo") { req ->
        val u = user(req)
        mapOf("balance" to gold(u), "money" to gold(u) / ratio, "minMoney" to minMoney, "ratio" to ratio,
            "accounts" to accountsOf(u))
    }
    route("POST /app/user/account/addOrUp") { req ->
        val list = accountsOf(user(req))
        val name = req.str("realName").trim()
        val number = req.str("account").trim()
        if (name.isEmpty() || number.isEmpty()) throw Backend.Fail(500, "请填写姓名和账号")
        val old = list.firstOrNull { it.id == req.str("id") }
        if (old == null) list += Account(UUID.randomUUID().toString().take(8), name, number)
        else { old.realName = name; old.account = number }
        Backend.Message(if (old == null) "添加成功" else "修改成功")
    }
    route("POST /app/user/account/withdraw/apply") { req ->
        val u = user(req)
        val account = accountsOf(u).firstOrNull { it.id == req.str("accountId") } ?: throw Backend.Fail(500, "请选择提现账户")
        val amount = req.str("money").toDoubleOrNull()?.toInt() ?: 0
        if (amount < minMoney) throw Backend.Fail(500, "最低提现${minMoney}元")
        if (amount.toLong() * ratio > gold(u)) throw Backend.Fail(500, "余额不足")
        move(u, -amount.toLong() * ratio, 3)
        payouts += Payout(UUID.randomUUID().toString().take(8), u.id, amount, "${account.realName}(${account.account})")
        Backend.Message("提现申请已提交")
    }
    route("GET /app/user/account/apply/page") { req ->
        val u = user(req); page(req, payouts.filter { it.userId == u.id }.reversed())
    }
    route("GET /app/user/account/apply/clear") { req ->
        val u = user(req); payouts.removeIf { it.userId == u.id }; Backend.Message("已清空")
    }

    // the gold ledger
    route("GET /app/user/account/detail/info") { req ->
        val u = user(req)
        mapOf("totalIncomeNums" to entries(u, 1).coins(), "totalConsumeNums" to entries(u, 2).coins(),
            "chatIncomeNums" to entries(u, 1, 1).coins(), "inviteIncomeNums" to entries(u, 1, 2).coins(),
            "giftIncomeNums" to entries(u, 1, 4).coins(), "guardIncomeNums" to entries(u, 1, 5).coins(),
            "systemIncomeNums" to entries(u, 1, 6).coins(), "chatConsumeNums" to entries(u, 2, 1).coins(),
            "giftConsumeNums" to entries(u, 2, 4).coins(), "guardConsumeNums" to entries(u, 2, 5).coins())
    }
    route("GET /app/user/account/detail/info/page") { req ->
        val rows = entries(user(req), req.str("group").toIntOrNull() ?: 1, req.str("type").toIntOrNull()).map {
            mapOf("userNickname" to byPhone(it.other)?.str("userNickname").orEmpty(), "status" to it.status,
                "giftName" to it.giftName, "showTime" to it.time, "coinNums" to it.coins)
        }
        page(req, rows)
    }

    // invites and their rebates
    fun rebates(u: Backend.User, from: List<Backend.User>) =
        entries(u, 1, 2).filter { e -> from.any { it.phone == e.other } }
    fun invited(u: Backend.User, list: List<Backend.User>) = list.map { p ->
        person(p).apply {
            addProperty("createTime", p.str("joined")); addProperty("coinNums", rebates(u, listOf(p)).coins())
        }
    }
    route("GET /app/user/ig/invite/info") { req ->
        val u = user(req)
        fun human(list: List<Backend.User>) = mapOf("nums" to list.size, "coins" to rebates(u, list).coins())
        mapOf("inviteUrl" to "$baseUrl/invite?code=${u.id}", "human" to human(invitees(u)),
            "indirectHuman" to human(indirect(u)),
            "rebate" to mapOf("nums" to entries(u, 1, 2).size, "coins" to entries(u, 1, 2).coins()))
    }
    route("GET /app/user/ig/invite/user/page") { req -> val u = user(req); page(req, invited(u, invitees(u))) }
    route("GET /app/user/ig/indirect/user/page") { req -> val u = user(req); page(req, invited(u, indirect(u))) }
    route("GET /app/user/ig/invite/rebate/page") { req ->
        page(req, entries(user(req), 1, 2).map { e ->
            person(byPhone(e.other)).apply { addProperty("coinNums", e.coins); addProperty("showTime", e.time) }
        })
    }

    // call prices: type 1 video, 2 voice
    val prices = money.getAsJsonObject("prices")
    route("GET /app/user/agora/getPrice") { req ->
        user(req)
        val to = users[req.str("accpUserId")] ?: throw Backend.Fail(500, "用户不存在")
        mapOf("voicePrice" to priceOf(to, "2"), "videoPrice" to priceOf(to, "1"))
    }
    route("GET /app/common/user/charge/list") { req ->
        val u = user(req)
        val type = req.str("type")
        (prices.getAsJsonArray(type) ?: JsonArray()).map { it.asInt }
            .map { mapOf("id" to "$it", "price" to it, "isSelected" to (it == priceOf(u, type))) }
    }
    route("GET /app/user/common/get") { req ->
        val u = user(req)
        mapOf("isDisturb" to (u.entity["isDisturb"]?.asBoolean ?: false), "videoPrice" to priceOf(u, "1"),
            "voicePrice" to priceOf(u, "2"))
    }
    route("POST /app/user/common/set/price") { req ->
        val u = user(req)
        val type = req.str("type")
        val price = req.str("price").toIntOrNull()
        if (prices.getAsJsonArray(type)?.any { it.asInt == price } != true) throw Backend.Fail(500, "请选择价格")
        u.entity.addProperty(priceKey(type), price)
        Backend.Message("设置成功")
    }

    // a union boss's team: the users they invited, directly or through them
    fun team(u: Backend.User): List<Backend.User> {
        if (u.entity["isUnionBoss"]?.asBoolean != true) throw Backend.Fail(500, "您还不是公会长")
        return invitees(u) + indirect(u)
    }
    fun member(m: Backend.User) = person(m).apply {
        addProperty("createTime", m.str("joined")); addProperty("coinNums", entries(m, 1, 1).coins())
        addProperty("inviterName", inviter(m)?.str("userNickname").orEmpty())
    }
    route("GET /app/team/my/award") { req ->
        val u = user(req)
        val team = team(u)
        val direct = invitees(u)
        mapOf("recharge" to orders.filter { o -> o.payStatus == 1 && team.any { it.id == o.userId } }.sumOf { it.money },
            "chat" to team.sumOf { entries(it, 1, 1).coins() }, "woman" to direct.count { it.str("userSex") == "0" },
            "man" to direct.count { it.str("userSex") == "1" }, "team" to team.size)
    }
    route("POST /app/team/my/member") { req ->
        val u = user(req)
        val key = req.str("searchContent")
        val until = req.str("timeStr")
        val team = team(u)
        val members = when (req.str("type")) {
            "1" -> invitees(u).filter { it.str("userSex") == "0" }
            "2" -> invitees(u).filter { it.str("userSex") == "1" }
            else -> team
        }.filter { key.isEmpty() || it.id == key || key in it.str("userNickname") }
            .filter { until.isEmpty() || it.str("joined") <= until }
        page(req, members.map(::member))
    }
    // a member's own invitees, as the boss sees them
    route("GET /app/team/my/member/child/page") { req ->
        val m = team(user(req)).firstOrNull { it.id == req.str("userId") } ?: throw Backend.Fail(500, "该用户不在您的团队中")
        page(req, invitees(m).map(::member))
    }
    // the team's chat and gift income, up to the day asked (timeStr)
    route("POST /app/team/my/coins") { req ->
        val until = req.str("timeStr")
        val team = team(user(req))
        listOf("chat" to 1, "gift" to 4).map { (kind, type) ->
            mapOf("type" to kind, "coinNums" to team.sumOf { m ->
                entries(m, 1, type).filter { until.isEmpty() || it.time.take(10) <= until }.coins()
            })
        }
    }
}

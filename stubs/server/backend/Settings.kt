/*
 * The backend stand-in's settings endpoints: the latest app version (from the seed's releases, to
 * which a test may add), cancelling the account (the user is forgotten), the pick-up greeting a
 * certified woman sets, do-not-disturb (read with the call prices in Money.kt), the users one is
 * hidden from or has blocked (Square.kt's blocks) and one's stealth status for the IM service, the
 * users one guards (Chat.kt's guards; holding while one is the user's latest guard), sub-accounts one
 * asks to bind (with proof; kept pending, nobody reviews them), and the customer-service account
 * (made from the seed when first asked). Quick phrases are Chat.kt's.
 */
package backend

import com.google.gson.JsonObject
import java.util.WeakHashMap

/** What the settings endpoints keep for one backend. */
class SettingState {
    val accost = HashMap<String, JsonObject>()
    val stealth = LinkedHashSet<Pair<String, String>>()  // (hidden user, from whom)
    val binds = mutableListOf<Pair<String, JsonObject>>()  // (user, sub-account request)
}

private val states = WeakHashMap<Backend, SettingState>()
val Backend.settings: SettingState get() = synchronized(states) { states.getOrPut(this) { SettingState() } }

/** The page of [rows] the request asks for. */
private fun paged(rows: List<Any>, req: Backend.Req): Backend.Page {
    val size = req.str("pageSize").toIntOrNull() ?: 10
    return Backend.Page(rows.drop(((req.str("pageNum").toIntOrNull() ?: 1) - 1) * size).take(size), rows.size)
}

/** The users paired with [me] in [pairs], newest first, as a page of profiles. */
private fun Backend.pageOf(pairs: Set<Pair<String, String>>, me: Backend.User, req: Backend.Req) =
    paged(pairs.filter { it.first == me.id }.reversed().mapNotNull { users[it.second]?.entity }, req)

private fun Backend.User.flag(key: String) = entity[key]?.takeUnless { it.isJsonNull }?.asBoolean == true

fun Backend.settingRoutes() {
    val state = settings
    route("GET /app/common/project/version") {
        val latest = seed.getAsJsonArray("releases").map { it.asJsonObject }.maxByOrNull { it["appVersion"].asInt }
            ?: throw Backend.Fail(500, "暂无版本信息")
        latest.deepCopy().apply { addProperty("downloadAddress", "$baseUrl/download/xinyi-${latest["appVersionStr"].asString}.apk") }
    }
    route("GET /app/userInfo/account/cancel") { req ->
        users.remove(user(req).id)
        Backend.Message("注销成功")
    }
    route("GET /app/userInfo/find/consume") { req ->
        user(req)
        val service = seed.getAsJsonObject("customerService")
        users.getOrPut(service["id"].asString) {
            Backend.User(service["id"].asString, service["phone"].asString).apply {
                service.entrySet().filter { it.key != "phone" }.forEach { (k, v) -> entity.add(k, v) }
            }
        }.entity
    }
    route("GET /app/user/manager/get/accost") { req ->
        state.accost[user(req).id] ?: JsonObject().apply {
            addProperty("content", ""); addProperty("voice", ""); addProperty("voiceLength", 0); addProperty("photo", "")
        }
    }
    route("POST /app/user/manager/set/accost") { req ->
        val me = user(req)
        if (me.entity["userSex"]?.asInt != 0 || !me.flag("isAuthSuccess")) throw Backend.Fail(500, "认证女用户才能设置搭讪")
        if (req.str("content").isBlank()) throw Backend.Fail(500, "请输入打招呼内容")
        state.accost[me.id] = JsonObject().apply {
            listOf("content", "voice", "photo").forEach { addProperty(it, req.str(it)) }
            addProperty("voiceLength", req.str("voiceLength").toIntOrNull() ?: 0)
        }
        Backend.Message("保存成功")
    }
    route("POST /app/user/common/set") { req ->
        user(req).entity.addProperty("isDisturb", req.str("isDisturb") == "1")
        Backend.Message(if (req.str("isDisturb") == "1") "已开启免打扰" else "已关闭免打扰")
    }
    route("GET /app/user/manager/hide") { req ->
        val me = user(req)
        val other = users[req.str("userId")]?.takeIf { it != me } ?: throw Backend.Fail(500, "用户不存在")
        if (state.stealth.remove(me.id to other.id)) Backend.Message("已取消隐身")
        else Backend.Message("已对TA隐身").also { state.stealth += me.id to other.id }
    }
    route("GET /app/user/manager/hide/page") { req -> pageOf(state.stealth, user(req), req) }
    route("GET /app/userInfo/IM/hide") { req ->
        val me = user(req).id
        val from = state.stealth.filter { it.first == me }.map { it.second }
        mapOf("isStealth" to from.isNotEmpty(), "stealthList" to from)
    }
    route("POST /app/user/manager/bind/child") { req ->
        val me = user(req)
        val child = users.values.firstOrNull { it.phone == req.str("childPhone") } ?: throw Backend.Fail(500, "该手机号未注册")
        if (child == me) throw Backend.Fail(500, "不能绑定自己")
        if (req.str("provePic").isEmpty()) throw Backend.Fail(500, "请上传证明材料")
        if (state.binds.any { it.second["childPhone"].asString == child.phone }) throw Backend.Fail(500, "该账号已申请绑定")
        state.binds += me.id to JsonObject().apply {
            addProperty("id", "${state.binds.size + 1}"); addProperty("childPhone", child.phone)
            addProperty("provePic", req.str("provePic")); addProperty("status", 0)
            addProperty("createTime", java.time.LocalDateTime.now().toString().replace('T', ' ').take(19))
        }
        Backend.Message("已提交，等待审核")
    }
    route("GET /app/user/manager/bind/child/record") { req ->
        val me = user(req).id
        paged(state.binds.filter { it.first == me }.reversed().map { it.second }, req)
    }
    route("GET /app/user/manager/block/page") { req -> pageOf(square.blocks, user(req), req) }
    route("GET /app/user/manager/remove/block") { req ->
        if (!square.blocks.remove(user(req).id to req.str("userId"))) throw Backend.Fail(500, "TA不在黑名单中")
        Backend.Message("已移出黑名单")
    }
    route("GET /app/user/ig/guard/page") { req ->
        val me = user(req)
        val rows = chat.guards.filter { it.first == me.id }.reversed().mapNotNull { (_, to) ->
            val guarded = users[to] ?: return@mapNotNull null
            JsonObject().apply {
                listOf("userId", "userNickname", "userProfile").forEach { add(it, guarded.entity[it]) }
                addProperty("isSuccess", chat.guards.last { it.second == to }.first == me.id)
            }
        }
        paged(rows, req)
    }
}

/** Publishes a release the next version check finds. */
fun Backend.release(code: Int, name: String, notes: String, force: Boolean = false) =
    seed.getAsJsonArray("releases").add(JsonObject().apply {
        addProperty("appVersion", code); addProperty("appVersionStr", name); addProperty("renewContent", notes)
        addProperty("isUse", if (force) 1 else 0); addProperty("channelId", "")
    })

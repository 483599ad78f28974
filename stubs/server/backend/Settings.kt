/*
 * The backend stand-in's settings endpoints: the latest app version (from the seed's releases, to
 * which a test may add), cancelling the account (the user is forgotten), and the pick-up greeting
 * a certified woman sets.
 */
package backend

import com.google.gson.JsonObject
import java.util.WeakHashMap

/** What the settings endpoints keep for one backend. */
class SettingState {
    val accost = HashMap<String, JsonObject>()
}

private val states = WeakHashMap<Backend, SettingState>()
val Backend.settings: SettingState get() = synchronized(states) { states.getOrPut(this) { SettingState() } }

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
}

/** Publishes a release the next version check finds. */
fun Backend.release(code: Int, name: String, notes: String, force: Boolean = false) =
    seed.getAsJsonArray("releases").add(JsonObject().apply {
        addProperty("appVersion", code); addProperty("appVersionStr", name); addProperty("renewContent", notes)
        addProperty("isUse", if (force) 1 else 0); addProperty("channelId", "")
    })

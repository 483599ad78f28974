/*
 * The backend stand-in's settings endpoints: the latest app version (from the seed's releases, to
 * which a test may add), and cancelling the account (the user is forgotten).
 */
package backend

import com.google.gson.JsonObject

fun Backend.settingRoutes() {
    route("GET /app/common/project/version") {
        val latest = seed.getAsJsonArray("releases").map { it.asJsonObject }.maxByOrNull { it["appVersion"].asInt }
            ?: throw Backend.Fail(500, "暂无版本信息")
        latest.deepCopy().apply { addProperty("downloadAddress", "$baseUrl/download/xinyi-${latest["appVersionStr"].asString}.apk") }
    }
    route("GET /app/userInfo/account/cancel") { req ->
        users.remove(user(req).id)
        Backend.Message("注销成功")
    }
}

/** Publishes a release the next version check finds. */
fun Backend.release(code: Int, name: String, notes: String, force: Boolean = false) =
    seed.getAsJsonArray("releases").add(JsonObject().apply {
        addProperty("appVersion", code); addProperty("appVersionStr", name); addProperty("renewContent", notes)
        addProperty("isUse", if (force) 1 else 0); addProperty("channelId", "")
    })

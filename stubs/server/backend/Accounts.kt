/*
 * The backend stand-in's account endpoints: verification codes (sent to the log), code, password,
 * WeChat (by the code WeChat gives) and one-key login, registration, password recovery and reset,
 * the first profile, file upload and the region tree.
 */
package backend

import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

private val codes = java.util.concurrent.ConcurrentHashMap<String, String>()

/** The code last sent to [phone], as the log shows it. */
fun Backend.codeFor(phone: String): String? = codes[phone]

private fun Backend.checkCode(req: Backend.Req) {
    val phone = req.str("phone")
    if (phone.isEmpty()) throw Backend.Fail(500, "请输入手机号")
    if (req.str("code").isEmpty() || codes[phone] != req.str("code")) throw Backend.Fail(500, "验证码错误")
    codes.remove(phone)
}

/** Opens a session for [user] and answers as every login does. */
private fun Backend.login(user: Backend.User): JsonObject {
    user.token = UUID.randomUUID().toString()
    return JsonObject().apply { addProperty("token", user.token); add("user_info", user.entity) }
}

/** A new user with [phone]; the id after the highest one in use. */
private fun Backend.newUser(phone: String) = synchronized(users) {
    Backend.User(((users.keys.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 100000) + 1).toString(), phone).also { users[it.id] = it }
}

private fun Backend.userByPhone(phone: String, create: Boolean): Backend.User? = synchronized(users) {
    users.values.firstOrNull { it.phone == phone } ?: if (create) newUser(phone) else null
}

/** The WeChat accounts each backend knows, by the code WeChat gives for them. */
private val wxAccounts = java.util.WeakHashMap<Backend, MutableMap<String, Backend.User>>()

fun Backend.accountRoutes() {
    seed.getAsJsonArray("users")?.forEach { seedUser ->
        val fields = seedUser.asJsonObject
        val user = userByPhone(fields["phone"].asString, create = true)!!
        user.password = fields["password"]?.asString.orEmpty()
        fields.entrySet().filter { it.key != "phone" && it.key != "password" }.forEach { (k, v) -> user.entity.add(k, v) }
    }
    route("POST /app/msg/send/msg") { req ->
        val phone = req.str("phone")
        if (!Regex("1\\d{10}").matches(phone)) throw Backend.Fail(500, "手机号格式不正确")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[phone] = code
        log += "code for $phone: $code"
        Backend.Message("验证码已发送")
    }
    route("POST /app/user/auth/login") { req ->
        checkCode(req)
        login(userByPhone(req.str("phone"), create = true)!!)
    }
    route("POST /app/user/auth/pw") { req ->
        val user = userByPhone(req.str("phone"), create = false)
        if (user == null || user.password.isEmpty() || user.password != req.str("password")) {
            throw Backend.Fail(500, "账号或密码错误")
        }
        login(user)
    }
    route("POST /app/user/auth/register") { req ->
        checkCode(req)
        if (req.str("password").length < 6) throw Backend.Fail(500, "密码至少6位")
        val user = userByPhone(req.str("phone"), create = true)!!
        user.password = req.str("password")
        login(user)
    }
    route("POST /app/user/auth/find/pw") { req ->
        checkCode(req)
        val user = userByPhone(req.str("phone"), create = false) ?: throw Backend.Fail(500, "该手机号未注册")
        if (req.str("password").length < 6) throw Backend.Fail(500, "密码至少6位")
        user.password = req.str("password")
        Backend.Message("密码已找回，请使用新密码登录")
    }
    route("POST /app/user/auth/rest/pw") { req ->
        val user = user(req)
        if (user.password.isNotEmpty() && user.password != req.str("oldPassword")) throw Backend.Fail(500, "原密码错误")
        if (req.str("password").length < 6) throw Backend.Fail(500, "密码至少6位")
        user.password = req.str("password")
        Backend.Message("密码设置成功")
    }
    // A carrier's one-key sign-in cannot be checked without the carrier.
    route("POST /app/user/auth/get/mobile") { throw Backend.Fail(500, "一键登录暂不可用，请使用验证码登录") }
    // WeChat's code stands for its account: the first login makes a user without a profile, and
    // the account's WeChat name and picture are the profile's (no WeChat server to ask)
    route("POST /app/user/auth/wx/login") { req ->
        val code = req.str("getMobileToken").ifEmpty { throw Backend.Fail(500, "微信授权失败") }
        val user = synchronized(wxAccounts) { wxAccounts.getOrPut(this) { HashMap() }.getOrPut(code) { newUser("") } }
        login(user).apply {
            addProperty("wx_faceurl", user.entity["userProfile"].asString)
            addProperty("wx_nikename", user.entity["userNickname"].asString)
        }
    }
    route("POST /app/userInfo/base/info") { req ->
        val user = user(req)
        if (req.str("userNickname").isEmpty()) throw Backend.Fail(500, "请填写昵称")
        listOf("userNickname", "userProfile", "homeProvince", "homeProvinceName", "homeCity", "homeCityName",
            "homeArea", "homeAreaName").forEach { user.entity.addProperty(it, req.str(it)) }
        user.entity.addProperty("userSex", req.str("userSex").toIntOrNull() ?: 1)
        user.entity
    }
    route("POST /app/file/upload") { req ->
        val (name, bytes) = req.files["file"] ?: throw Backend.Fail(500, "请选择文件")
        if (bytes.isEmpty()) throw Backend.Fail(500, "文件为空，请重新选择")
        val key = "${UUID.randomUUID()}.${name.substringAfterLast('.', "bin")}"
        files[key] = bytes
        "$baseUrl/files/$key"
    }
    route("GET /app/area/list") { req ->
        seed.getAsJsonArray("regions").filter { it.asJsonObject["parentId"].asString == req.str("parentId") }
    }
    // one field of one's profile: the cover is the only one the app sets this way
    route("POST /app/userInfo/update/singe/info") { req ->
        val me = user(req)
        if (req.str("coverUrl").isEmpty()) throw Backend.Fail(500, "请上传封面")
        me.entity.addProperty("coverUrl", req.str("coverUrl"))
        Backend.Message("封面已更新")
    }
}

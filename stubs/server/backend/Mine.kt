/*
 * The backend stand-in's "mine" endpoints: one's own profile with its counts, editing it and the
 * voice sign, the album (Profile.kt's, saved for audit; nobody audits it), real-name certification (kept
 * pending), youth mode behind a password, fans and following (the square's follows), and visits:
 * opening another user's profile records a visit, listed as that user's visitors and as one's own
 * footprints. The age follows the birthday saved with the profile.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

/** What the mine endpoints keep for one backend. */
class MineState {
    val visits = mutableListOf<Pair<String, String>>()  // (visitor, visited), oldest first
    val audits = HashMap<String, Int>()  // album audit state: 1 pending
    val realNames = HashMap<String, JsonObject>()
    val youthPasswords = HashMap<String, String>()
}

private val states = WeakHashMap<Backend, MineState>()
val Backend.mine: MineState get() = synchronized(states) { states.getOrPut(this) { MineState() } }

private fun Backend.Req.page(rows: List<Any>): Backend.Page {
    val size = str("pageSize").toIntOrNull() ?: 10
    val from = ((str("pageNum").toIntOrNull() ?: 1) - 1) * size
    return Backend.Page(rows.drop(from).take(size), rows.size)
}

/** The users paired with [me] in [pairs] on the side [me] is not, latest first, each once. */
private fun Backend.others(pairs: Collection<Pair<String, String>>, me: String, mineFirst: Boolean) =
    pairs.reversed().filter { (if (mineFirst) it.first else it.second) == me }
        .map { if (mineFirst) it.second else it.first }.distinct().mapNotNull { users[it] }

/** [u]'s profile with the counts computed from the follows and visits, as [me] sees it. */
private fun Backend.counted(u: Backend.User, me: Backend.User = u) = u.entity.apply {
    addProperty("fansNum", others(square.follows, u.id, false).size)
    addProperty("concernNum", others(square.follows, u.id, true).size)
    addProperty("visitNum", others(mine.visits, u.id, false).size)
    addProperty("footprintNum", others(mine.visits, u.id, true).size)
}.deepCopy().apply { addProperty("isFocus", (me.id to u.id) in square.follows) }

/** A page of [list]'s profiles as [me] sees them. */
private fun Backend.people(req: Backend.Req, me: Backend.User, list: List<Backend.User>) = req.page(list.map { counted(it, me) })

private val intFields = listOf("bloodGroup", "userOccupation", "userDiploma", "yearIncome", "homeType", "carType",
    "userMarriage", "userConstellation", "userCallSoundsLong")
private val textFields = listOf("userDescribe", "userNickname", "userBirthday", "userStaLength", "userWeight",
    "homeProvince", "homeProvinceName", "homeCity", "homeCityName", "homeArea", "homeAreaName", "graduationSchool",
    "userHobby", "userCallSpeechSounds", "userProfile")

fun Backend.mineRoutes() {
    val state = mine
    route("GET /app/userInfo/get/mine") { req -> counted(user(req)) }
    route("GET /app/userInfo/get/other/datum") { req ->
        val me = user(req)
        val other = users[req.str("userId")] ?: throw Backend.Fail(500, "用户不存在")
        if (other != me) synchronized(state) { state.visits += me.id to other.id }
        counted(other, me)
    }
    route("GET /app/user/footprint/visit/page") { req -> user(req).let { people(req, it, others(state.visits, it.id, false)) } }
    route("GET /app/user/footprint/footprint/page") { req -> user(req).let { people(req, it, others(state.visits, it.id, true)) } }
    route("GET /app/user/footprint/beConcern/page") { req -> user(req).let { people(req, it, others(square.follows, it.id, false)) } }
    route("GET /app/user/footprint/concern/page") { req -> user(req).let { people(req, it, others(square.follows, it.id, true)) } }
    route("POST /app/userInfo/update/info") { req ->
        val me = user(req)
        if (req.str("userNickname").isBlank()) throw Backend.Fail(500, "请填写昵称")
        textFields.filter { req.str(it).isNotEmpty() || it != "userProfile" }.forEach { me.entity.addProperty(it, req.str(it)) }
        intFields.forEach { me.entity.addProperty(it, req.str(it).toIntOrNull() ?: 0) }
        runCatching { java.time.Period.between(java.time.LocalDate.parse(req.str("userBirthday")), java.time.LocalDate.now()).years }
            .onSuccess { me.entity.addProperty("uAge", it) }
        Backend.Message("资料修改成功")
    }
    route("POST /app/userInfo/update/singe/info2") { req ->
        val me = user(req)
        if (req.str("userCallSpeechSounds").isEmpty()) throw Backend.Fail(500, "请先录制语音签名")
        me.entity.addProperty("userCallSpeechSounds", req.str("userCallSpeechSounds"))
        me.entity.addProperty("userCallSoundsLong", req.str("userCallSoundsLong").toIntOrNull() ?: 0)
        Backend.Message("语音签名已更新")
    }
    fun album(id: String) = JsonObject().apply {
        add("imgEntityList", albums[id] ?: JsonArray()); addProperty("auditStatus", state.audits[id] ?: 0); addProperty("auditCause", "")
    }
    route("GET /app/user/photo") { req ->
        album(req.str("userId").ifEmpty { user(req).id }.also { users[it] ?: throw Backend.Fail(500, "用户不存在") })
    }
    route("POST /app/user/photo/issue") { req ->
        val urls = req.str("picUrl").split(";").filter { it.isNotEmpty() }
        val types = req.str("picType").split(";").filter { it.isNotEmpty() }
        if (urls.size != types.size || urls.size > 9) throw Backend.Fail(500, "相册内容有误")
        val me = user(req).id
        albums[me] = JsonArray().apply {
            urls.zip(types).forEach { (u, t) -> add(JsonObject().apply { addProperty("url", u); addProperty("type", t) }) }
        }
        state.audits[me] = 1
        album(me)
    }
    route("GET /app/user/manager/real/name/status") { req -> state.realNames[user(req).id] ?: JsonObject() }
    route("POST /app/user/manager/real/name") { req ->
        val me = user(req)
        val needed = listOf("cardName", "cardId", "cardFrontUrl", "cardOppositeUrl") +
            if (me.entity["userSex"]?.asInt == 0) listOf("userPhotoUrl", "userVideoUrl") else emptyList()
        if (needed.any { req.str(it).isEmpty() }) throw Backend.Fail(500, "请完整填写认证资料")
        if (!Regex("\\d{17}[\\dXx]").matches(req.str("cardId"))) throw Backend.Fail(500, "身份证号格式不正确")
        state.realNames[me.id] = JsonObject().apply { needed.forEach { addProperty(it, req.str(it)) }; addProperty("auditStatus", 1) }
        "RN" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + me.id
    }
    route("POST /app/user/manager/update/teenModel") { req ->
        val me = user(req)
        val pwd = req.str("teedKey")
        if (!Regex("\\d{4}").matches(pwd)) throw Backend.Fail(500, "请输入4位数字密码")
        if (me.entity["isYoungModel"]?.asBoolean == true) {
            if (state.youthPasswords[me.id] != pwd) throw Backend.Fail(500, "密码错误")
            me.entity.addProperty("isYoungModel", false)
            Backend.Message("已关闭青少年模式")
        } else {
            state.youthPasswords[me.id] = pwd
            me.entity.addProperty("isYoungModel", true)
            Backend.Message("已开启青少年模式")
        }
    }
}

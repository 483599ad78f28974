/*
 * The bridge calls no screen makes, each through the app's own bridge against the backend
 * stand-in: its answer parsed, the server's state changed, its refusal reported.
 */
package com.pelvelix.xinyi

import app.user.model.CallPriceInfo
import backend.chat
import backend.gold
import backend.square
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.bridge.TeamBridge
import com.tencent.qcloud.tuikit.tuiconversation.TUIUserStatusManager
import com.tencent.qcloud.tuikit.tuiconversation.bean.UserCustomStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Runs under Robolectric, so the bridges' callbacks are delivered through the main looper that
 * AppRun drives.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppRun with a fresh
     * backend, which tearDown closes.
     */
    private val run = AppRun()
    /**
     * Constructed directly rather than through an activity, so the calls run without any screen.
     */
    private val bridge = AccountBridge()

    @After
    fun tearDown() = run.close()

    /** What a bridge call reports: its answer, or its error text as the failure's message. */
    private fun <T> ask(call: (ok: (T) -> Unit, error: (String) -> Unit) -> Unit): Result<T> {
        // Whichever callback fires first sets out. waitFor then runs the main looper until it is
        // set, and fails the test if neither callback fires in time.
        var out: Result<T>? = null
        call({ out = Result.success(it) }, { out = Result.failure(Exception(it)) })
        run.waitFor("the answer") { out != null }
        return out!!
    }

    /**
     * Gives the error text of a refused call, or null if the call succeeded.
     */
    private fun <T> refusal(call: (ok: (T) -> Unit, error: (String) -> Unit) -> Unit) = ask(call).exceptionOrNull()?.message

    /**
     * Writes a three-byte file into the app's cache directory and returns its path, which the
     * upload calls take as a picture.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    /**
     * Looks up what the backend stored under the part of the URL after "/files/", so that tests
     * can compare it with the bytes written by picture.
     */
    private fun stored(url: String) = run.backend.files[url.substringAfter("/files/")]?.toList()

    @Test
    fun socialCallsChangeTheServersStateAndReportItsAnswer() {
        run.startAs(MEI)
        // Resolves the three users' ids on the backend in one step.
        val (me, jie, qing) = listOf(MEI, JIE, QING).map { run.id(it) }
        // The first friend request succeeds and is recorded as a follow from me to jie. Repeating
        // it, or adding oneself, is refused with the server's message.
        assertEquals("已关注TA，TA回关后成为好友", ask { ok, e -> bridge.addFriend(jie, ok, e) }.getOrThrow())
        assertTrue((me to jie) in run.backend.square.follows)
        assertEquals("已经添加过TA了", refusal { ok, e -> bridge.addFriend(jie, ok, e) })
        assertEquals("不能添加自己为好友", refusal { ok, e -> bridge.addFriend(me, ok, e) })

        assertEquals("守护成功", ask { ok, e -> bridge.guard(qing, ok, e) }.getOrThrow())
        // After guarding, the backend holds exactly one guard, from me to qing, and my gold is
        // 1000.
        assertEquals(listOf(me to qing), run.backend.chat.guards)
        assertEquals(1000L, run.backend.gold(run.backend.users.getValue(me)))
        assertEquals("不能守护自己", refusal { ok, e -> bridge.guard(me, ok, e) })

        // The price is changed straight on the server's copy of the user, so the bridge's answer
        // must reflect it: videoPrice 40, with voicePrice still 0.
        run.backend.users.getValue(jie).entity.addProperty("videoPrice", 40)
        assertEquals(CallPriceInfo(voicePrice = 0, videoPrice = 40), ask { ok, e -> bridge.getCallUserInfo(jie, ok, e) }.getOrThrow())
        // An id that matches no user is refused, and the server's message reaches the error
        // callback.
        assertEquals("用户不存在", refusal { ok, e -> bridge.getCallUserInfo("0", ok, e) })

        // The submitted report then appears in the report list with status 0, next to the reported
        // user's nickname.
        ask { ok, e -> bridge.reportUser(emptyList(), mutableMapOf("userId" to jie, "type" to "1", "reason" to "骚扰"), {}, ok, e) }.getOrThrow()
        val reports = ask { ok, e -> bridge.getReportList(mapOf("pageNum" to "1", "pageSize" to "10"), ok, e) }.getOrThrow()
        assertEquals(listOf("阿杰 骚扰 0"), reports.rows.map { "${it.userNickname} ${it.reason} ${it.status}" })

        // hidden from 阿杰: the status the server keeps reaches the IM service
        ask { ok, e -> bridge.toStealth(jie, ok, e) }.getOrThrow()
        // Pushes the status kept by the server to the IM service. The loop below polls that
        // service until the stealth flag arrives, and then checks that the hidden-from list holds
        // only jie.
        CommonBridge().resetSelfUserStatus()
        var status: UserCustomStatus? = null
        run.waitFor("the IM status") { TUIUserStatusManager.getUserStatus(me) { status = it }; status!!.isStealth }
        assertEquals(listOf(jie), status!!.stealthList)
    }

    @Test
    fun uploadsVoiceSignAndBindingsAreSavedOnTheServer() {
        run.loginAs(MEI)
        val me = run.backend.users.getValue(run.id(MEI))
        // An upload returns a URL under which the backend stored exactly the bytes that were
        // written.
        val url = ask { ok, e -> CommonBridge().uploadSingleImg(picture("a.png"), ok, e) }.getOrThrow()
        assertEquals(listOf<Byte>(1, 2, 3), stored(url))

        // The cover URL is saved onto the user's server entity, and its bytes are stored too.
        val cover = ask { ok, e -> bridge.changeCover(picture("cover.png"), ok, e) }.getOrThrow()
        assertEquals(cover, me.entity["coverUrl"].asString)
        assertEquals(listOf<Byte>(1, 2, 3), stored(cover))
        val sign = mapOf("userCallSpeechSounds" to url, "userCallSoundsLong" to "5")
        // The voice sign is saved onto the entity, and an empty request is refused.
        assertEquals("语音签名已更新", ask { ok, e -> bridge.changeVoiceSign(sign, ok, e) }.getOrThrow())
        assertEquals(url, me.entity["userCallSpeechSounds"].asString)
        assertEquals("请先录制语音签名", refusal { ok, e -> bridge.changeVoiceSign(emptyMap(), ok, e) })

        // A bind with no proof pictures is refused.
        assertEquals("请上传证明材料", refusal { ok, e -> bridge.selfBind(emptyList(), mutableMapOf("childPhone" to JIE), {}, ok, e) })
        // proof is filled by the callback with the uploaded proof URLs. Submitting those again for
        // the same phone is refused as a duplicate.
        var proof = emptyList<String>()
        assertEquals("已提交，等待审核",
            ask { ok, e -> bridge.selfBind(listOf(picture("proof.png")), mutableMapOf("childPhone" to JIE), { proof = it }, ok, e) }.getOrThrow())
        assertEquals("该账号已申请绑定", refusal { ok, e -> bridge.selfBind(proof, mutableMapOf("childPhone" to JIE), {}, ok, e) })
        val records = ask { ok, e -> bridge.selfBindHistory(mapOf("pageNum" to "1", "pageSize" to "10"), ok, e) }.getOrThrow()
        // The history holds the one submitted bind, with its phone, its single proof URL and
        // status 0.
        assertEquals(listOf("$JIE ${proof.single()} 0"), records.rows.map { "${it.childPhone} ${it.provePic} ${it.status}" })
    }

    @Test
    fun aBossesTeamTotalsAndSubTeamsComeFromTheMembers() {
        // QING is logged in here as the boss whose team is queried.
        run.loginAs(QING)
        val team = TeamBridge()
        // Wraps the two-value callback into a Pair, so that ask can treat the totals as one
        // answer.
        fun totals(day: String) = ask<Pair<Int, Int>> { ok, e -> team.getBossTeamTotalInfo(mapOf("timeStr" to day), { chat, other -> ok(chat to other) }, e) }
        // An empty timeStr gives 120 to 66, while a day with no matching records gives 0 to 0.
        assertEquals(120 to 66, totals("").getOrThrow())
        assertEquals(0 to 0, totals("2026-01-04").getOrThrow())
        val sub = ask { ok, e -> team.getBossSubTeamList(mapOf("userId" to run.id(MEI), "pageNum" to "1", "pageSize" to "10"), ok, e) }.getOrThrow()
        // The sub-team of MEI lists one member together with the name of that member's inviter.
        assertEquals(listOf("阿杰 小美"), sub.rows.map { "${it.userNickname} ${it.inviterName}" })
        // Asking for a user outside the boss's team is refused.
        assertEquals("该用户不在您的团队中", refusal { ok, e -> team.getBossSubTeamList(mapOf("userId" to run.id(QING)), ok, e) })

        run.loginAs(MEI)
        // Once logged in as MEI, who is not a boss, the same totals call is refused.
        assertEquals("您还不是公会长", totals("").exceptionOrNull()?.message)
    }
}

/*
 * Calls: from the chat's buttons (a channel of the right kind from the server, refused to a caller
 * short of the callee's price, the call screen, talking once the peer accepts, the hang-up
 * record), one call at a time, none once the chat is left while it is asked for, and invitations
 * received (answered, hung up by the peer, cancelled into a missed call, or too old to ring).
 */
package com.pelvelix.xinyi

import android.Manifest
import androidx.core.view.isVisible
import backend.chat
import call.AudioCallActivity
import call.CallManager
import call.VideoCallActivity
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.databinding.ActivityPriceSettingBinding
import com.pelvelix.xinyi.databinding.CallScreenBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import setting.VipPage

/**
 * Runs each call scenario under Robolectric with a fresh AppRun per test; the call state is held
 * by CallManager, which every test reaches statically, so tearDown has to end any call that is
 * left open.
 */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The microphone, camera and phone-state permissions and both foreground-service permissions
     * are granted before every test, so the audio and video call screens can start without waiting
     * on a permission request.
     */
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE, "android.permission.FOREGROUND_SERVICE_MICROPHONE", "android.permission.FOREGROUND_SERVICE_CAMERA")

    @After
    fun tearDown() {
        // Hangs up before closing the run, so a call left open by a failed assertion does not make
        // the next test's call attempt look busy.
        CallManager.hangUp()
        run.close()
    }

    /**
     * Builds the JSON of a signalling message from 阿杰 with the given action and invite id. The
     * nested data string carries call_type, which defaults to 2. The voice test reads 2 as the
     * type of a voice channel and 1 as a video channel, and an invitation with type 1 opens
     * VideoCallActivity.
     */
    private fun signal(action: Int, inviteId: String, callType: Int = 2) = JSONObject(mapOf("businessID" to 1, "actionType" to action,
        "inviteID" to inviteId, "inviter" to run.id(JIE), "data" to """{"businessID":"custom_call","call_type":$callType,"token":"t","channelName":"c"}""")).toString()

    /** The chat record with 阿杰, oldest first. */
    private fun records(): List<String> {
        // The result is read straight after the call returns, so this only works because the
        // history callback runs before getC2CHistoryMessageList returns. lastMessage takes first()
        // of a one-item page as the newest message, so pages come newest first and are reversed
        // here; at most 50 messages are read.
        var list = emptyList<String>()
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(run.id(JIE), 50, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { list = t.reversed().map { TUIMessageBean(it).extra } }
            override fun onError(code: Int, desc: String) = error(desc)
        })
        return list
    }

    @Test
    fun aVoiceCallRingsThePeerTalksOnceTheyAcceptAndHangsUpWithARecord() {
        run.startAs(MEI)
        TIMBoss.chat(run.id(JIE))
        val chat = run.expect<TUIC2CChatActivity>().chatView
        run.tap(chat.voiceCall)
        val screen = run.expect<AudioCallActivity>()
        val b = screen.binding<CallScreenBinding>()
        // single() also checks that the server was asked for exactly one channel.
        assertEquals(2, run.backend.chat.calls.single().type)
        assertEquals("阿杰", b.tvName.text)
        assertEquals("正在等待对方接受邀请…", b.tvState.text)
        assertFalse(b.btnAccept.isVisible)

        // A second tap, on video, while the voice call is still ringing must be refused with a
        // toast, and the server must still hold only one call.
        run.tap(chat.videoCall)
        assertEquals("正在通话中，请稍后再试", run.toastText())
        assertEquals(1, run.backend.chat.calls.size)

        run.imSend(JIE, MEI, signal(3, CallManager.currentCallId()), store = false)
        run.waitFor("the talk") { b.tvState.text.startsWith("通话中") }
        run.tap(b.btnHangUp)
        assertTrue(screen.isFinishing)
        // An empty call id is how these tests tell that no call is current.
        assertEquals("", CallManager.currentCallId())
        // The talk lasted well under a second, so the end record shows 00:00 after the voice call
        // entry.
        assertEquals(listOf("[语音通话]", "[通话结束] 00:00"), records())
    }

    @Test
    fun aVideoCallAsksForAVideoChannelAndHangingUpUnansweredCancelsIt() {
        run.startAs(MEI)
        TIMBoss.chat(run.id(JIE))
        run.tap(run.expect<TUIC2CChatActivity>().chatView.videoCall)
        val screen = run.expect<VideoCallActivity>()
        // Type 1 is the video channel kind, as opposed to 2 for voice.
        assertEquals(1, run.backend.chat.calls.single().type)
        run.tap(screen.binding<CallScreenBinding>().btnHangUp)
        assertTrue(screen.isFinishing)
        // Hanging up before any answer adds a second video entry. The newest message's custom data
        // carries actionType 5, the same action the invitation test sends to cancel a ringing
        // call.
        assertEquals(listOf("[视频通话]", "[视频通话]"), records())
        assertEquals(5, JSONObject(String(lastMessage().customElem.data)).getInt("actionType"))
    }

    @Test
    fun leavingTheChatWhileTheCallIsAskedForStartsNoCall() {
        run.startAs(MEI)
        TIMBoss.chat(run.id(JIE))
        val chat = run.expect<TUIC2CChatActivity>()
        // Clicks without idling, so the chat screen is destroyed while the call is still being
        // asked for.
        chat.chatView.voiceCall.performClick()
        // Finds the controller that built this chat activity and takes it through pause, stop and
        // destroy, as leaving the chat would.
        run.built.first { it.get() === chat }.pause().stop().destroy()
        // Twenty rounds of a 25 ms sleep and an idle give a late server answer about half a second
        // to arrive and, wrongly, start a call.
        repeat(20) { Thread.sleep(25); run.idle() }
        // Drains every activity that was started; none of them may be the audio call screen.
        assertNull(generateSequence { run.nextStarted() }.firstOrNull { it is AudioCallActivity })
        assertEquals("", CallManager.currentCallId())
    }

    @Test
    fun theCalleesOwnPriceRefusesACallerShortOfIt() {
        run.loginAs(MEI)  // 小美 asks 60 a minute for video
        val prices = run.open<VipPage>().binding<ActivityPriceSettingBinding>()
        // Waits for the five video price rows, then taps the fourth one (index 3). The test relies
        // on that row being the 60-a-minute price named above.
        run.waitFor("the prices") { prices.videoRecyclerView.childCount == 5 }
        run.tap(prices.videoRecyclerView.getChildAt(3))
        run.waitFor("the saved price") { run.toastText() == "设置成功" }
        // 阿杰 gets 45 gold, which is short of one minute at 60, so his video call to 小美 has to be
        // refused.
        run.backend.users.getValue(run.id(JIE)).entity.addProperty("goldCoin", 45)
        run.startAs(JIE)
        TIMBoss.chat(run.id(MEI))
        run.tap(run.expect<TUIC2CChatActivity>().chatView.videoCall)
        run.waitFor("the refusal") { run.toastText() == "金币不足，无法发起通话" }
        // The refusal comes before any channel is requested.
        assertEquals(0, run.backend.chat.calls.size)
    }

    /**
     * Relies on the same synchronous callback as records(). A page of one returns only the newest
     * message, and last!! fails if the callback has not run.
     */
    private fun lastMessage(): V2TIMMessage {
        var last: V2TIMMessage? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(run.id(JIE), 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { last = t.first() }
            override fun onError(code: Int, desc: String) = error(desc)
        })
        return last!!
    }

    @Test
    fun anInvitationRingsUntilAnsweredHungUpCancelledOrTooOld() {
        run.startAs(MEI)
        // A stored invitation with call_type 1 makes the app open the video screen in the ringing
        // state, with the accept button shown.
        run.imSend(JIE, MEI, signal(1, "call-1", callType = 1))
        val screen = run.expect<VideoCallActivity>()
        val b = screen.binding<CallScreenBinding>()
        assertEquals("邀请你视频通话", b.tvState.text)
        run.tap(b.btnAccept)
        run.waitFor("the talk") { b.tvState.text.startsWith("通话中") }
        // A stored custom_call message with action_type 2 and a duration, sent while the two are
        // talking, ends the call: the screen finishes and no call id is left.
        run.imSend(JIE, MEI, """{"businessID":"custom_call","action_type":2,"call_type":1,"duration":5}""")
        assertTrue(screen.isFinishing)
        assertEquals("", CallManager.currentCallId())

        // The second invitation uses the default type 2, so it rings on the audio screen. The
        // action-5 signal for the same invite id closes that screen and leaves a missed-call
        // record.
        run.imSend(JIE, MEI, signal(1, "call-2"))
        val ringing = run.expect<AudioCallActivity>()
        run.imSend(JIE, MEI, signal(5, "call-2"))
        assertTrue(ringing.isFinishing)
        assertEquals("[未接通]", records().last())

        // The invitation's timestamp is set 61 seconds in the past, which is old enough that no
        // screen starts and no call becomes current.
        run.imSend(JIE, MEI, signal(1, "call-3"), secondsAgo = 61)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", CallManager.currentCallId())
    }
}

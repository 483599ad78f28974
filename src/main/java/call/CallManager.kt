/*
 * The one call in progress, outgoing or incoming: the peer, audio or video, the invitation id
 * and the media channel's token and name the backend issued. launchCall invites the peer
 * (signalling 1) and opens the call screen; showInvite opens it for an invitation received. The
 * peer's accept (3) joins the channel, their reject (4) or cancel (5) ends the call. endCall is
 * this side's hang-up: a hang-up record once talking, else a cancel (caller) or reject (callee);
 * hangUp ends the call here without telling the peer (they hung up). currentCallId is "" when
 * there is no call.
 */
package call

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.signaling.SignalingInfo
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCallMessage
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import java.lang.ref.WeakReference
import java.util.UUID

object CallManager {
    private const val INVITE = 1
    private const val ACCEPT = 3
    private const val REJECT = 4
    private const val CANCEL = 5

    private var token = ""
    private var channelName = ""
    private var inviteId = ""
    private var engine: RtcEngine? = null
    private var screen: WeakReference<Activity>? = null

    var peerId = ""
        private set
    var isAudio = true
        private set
    var isCaller = false
        private set

    /** When this side joined the talk (ms), 0 before. */
    var talkingSince = 0L
        private set

    /** Told when the call's state changes (the screen redraws). */
    var onChanged: (() -> Unit)? = null

    fun inviteId() = inviteId

    fun currentCallId() = inviteId

    fun setInviteId(id: String) {
        inviteId = id
    }

    fun setToken(token: String) {
        this.token = token
    }

    fun setChannelName(name: String) {
        channelName = name
    }

    private val signals = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            val data = msg?.customElem?.data?.let { String(it) } ?: return
            val info = runCatching { GsonUtils.fromJson(data, SignalingInfo::class.java) }.getOrNull() ?: return
            if (inviteId.isEmpty() || info.businessID != 1 || info.inviteID != inviteId) return
            when (info.actionType) {
                ACCEPT -> join()
                REJECT, CANCEL -> hangUp()
            }
        }
    }

    fun launchCall(activity: Activity, userId: String, caller: Boolean, isAudio: Boolean) {
        begin(userId, caller, isAudio)
        inviteId = UUID.randomUUID().toString()
        signal(INVITE)
        activity.startActivity(screenIntent(activity))
    }

    fun showInvite(context: Context, inviter: String, caller: Boolean, isVideo: Boolean) {
        begin(inviter, caller, !isVideo)
        context.startActivity(screenIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The screen showing the call, which hangUp closes. */
    fun attach(activity: Activity): Boolean {
        screen = WeakReference(activity)
        return peerId.isNotEmpty()
    }

    fun accept() {
        signal(ACCEPT, onlineOnly = true)
        join()
    }

    fun endCall() {
        if (talkingSince > 0) send(GsonUtils.toJson(CustomCallMessage().apply {
            action_type = CustomCallMessage.ACTION_HANG_UP
            call_type = if (isAudio) 2 else 1
            duration = ((System.currentTimeMillis() - talkingSince) / 1000).toInt()
        }), false)
        else signal(if (isCaller) CANCEL else REJECT, onlineOnly = !isCaller)
        hangUp()
    }

    fun hangUp() {
        engine?.leaveChannel()
        engine = null
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(signals)
        inviteId = ""
        token = ""
        channelName = ""
        peerId = ""
        talkingSince = 0
        onChanged = null
        screen?.get()?.finish()
        screen = null
    }

    private fun begin(peer: String, caller: Boolean, audio: Boolean) {
        peerId = peer
        isCaller = caller
        isAudio = audio
        talkingSince = 0
        V2TIMManager.getMessageManager().addAdvancedMsgListener(signals)
    }

    private fun screenIntent(context: Context) =
        Intent(context, if (isAudio) AudioCallActivity::class.java else VideoCallActivity::class.java)

    private fun join() {
        val me = V2TIMManager.getInstance().getLoginUser()
        engine = RtcEngine.create(Utils.getApp(), "", object : IRtcEngineEventHandler() {
            override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
                talkingSince = System.currentTimeMillis()
                onChanged?.invoke()
            }
        }).also { if (it.joinChannel(token, channelName, null, me.toIntOrNull() ?: 0) != 0) endCall() }
    }

    private fun signal(action: Int, onlineOnly: Boolean = false) {
        val me = V2TIMManager.getInstance().getLoginUser()
        val call = CustomCallMessage().apply {
            call_type = if (isAudio) 2 else 1
            token = this@CallManager.token
            channelName = this@CallManager.channelName
        }
        val info = SignalingInfo(1, action, inviteId, if (isCaller) me else peerId, listOf(if (isCaller) peerId else me), GsonUtils.toJson(call))
        send(GsonUtils.toJson(info), onlineOnly)
    }

    private fun send(json: String, onlineOnly: Boolean) {
        val manager = V2TIMManager.getMessageManager()
        manager.sendMessage(manager.createCustomMessage(json.toByteArray()), peerId, null, 0, onlineOnly, null, null)
    }
}

/*
 * Stand-in for the Agora RTC engine behind the calls (a native media SDK, not served): joins and
 * leaves a channel with the token the backend issued. It carries no audio or video; the engines
 * of this process in one channel hear of each other joining and leaving.
 */
package io.agora.rtc2

import android.content.Context

abstract class IRtcEngineEventHandler {
    open fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    open fun onUserJoined(uid: Int, elapsed: Int) {}

    open fun onUserOffline(uid: Int, reason: Int) {}
}

class RtcEngine private constructor(private val handler: IRtcEngineEventHandler) {
    private var channel: String? = null
    private var uid = 0

    /** 0 when joined; -2 without a token or channel. */
    fun joinChannel(token: String?, channelName: String, optionalInfo: String?, uid: Int): Int {
        if (token.isNullOrEmpty() || channelName.isEmpty()) return ERR_INVALID_ARGUMENT
        leaveChannel()
        channel = channelName
        this.uid = uid
        val members = channels.getOrPut(channelName) { mutableListOf() }
        members.forEach { it.handler.onUserJoined(uid, 0); handler.onUserJoined(it.uid, 0) }
        members += this
        handler.onJoinChannelSuccess(channelName, uid, 0)
        return 0
    }

    fun leaveChannel(): Int {
        val members = channels[channel ?: return 0] ?: return 0
        members -= this
        members.forEach { it.handler.onUserOffline(uid, 0) }
        channel = null
        return 0
    }

    companion object {
        const val ERR_INVALID_ARGUMENT = -2
        private val channels = HashMap<String, MutableList<RtcEngine>>()

        @JvmStatic
        fun create(context: Context, appId: String, handler: IRtcEngineEventHandler) = RtcEngine(handler)
    }
}

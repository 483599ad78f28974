/*
 * Stand-in for TUIKit's message bean: an IM message as the chat shows it, with the text that
 * stands for it in the chat and the conversation list.
 */
package com.tencent.qcloud.tuikit.timcommon.bean

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCallMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTruthDareInviteMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTruthDareResultMessage
import org.json.JSONObject

/**
 * Unlike TUIKit's abstract TUIMessageBean, which has a subclass for each message type, this one
 * class wraps every message and works out its shown text itself.
 */
class TUIMessageBean(val v2TIMMessage: V2TIMMessage) {
    val isSelf: Boolean get() = v2TIMMessage.isSelf
    val sender: String get() = v2TIMMessage.sender
    val userId: String get() = v2TIMMessage.sender

    /** The custom payload, or "" for a plain message. */
    val customData: String get() = v2TIMMessage.customElem?.data?.let { String(it) }.orEmpty()

    val extra: String
        get() = v2TIMMessage.textElem?.text ?: when {
            v2TIMMessage.imageElem != null -> "[图片]"
            v2TIMMessage.videoElem != null -> "[视频]"
            else -> customText(customData)
        }

    private fun customText(data: String): String {
        val json = runCatching { JSONObject(data) }.getOrNull() ?: return "[消息]"
        return when (json.optString("businessID")) {
            "custom_gift" -> "[礼物] ${json.optString("giftName")}"
            "custom_guard" -> "[守护] ${json.optString("sendName")} 守护了 ${json.optString("receName")}"
            "custom_call" -> callText(CustomCallMessage.parseData(data))
            "1" -> callText(CustomCallMessage.parseData(json.optString("data")))
            "custom_truth_dare_invite" -> "[真心话大冒险] 邀请你一起玩" + when (CustomTruthDareInviteMessage.parseData(data)?.status) {
                1 -> "（已接受）"
                2 -> "（已拒绝）"
                else -> ""
            }
            "custom_truth_dare_result" -> CustomTruthDareResultMessage.parseData(data)!!.let {
                "[真心话大冒险] ${it.loserName} 输了" + if (it.status == 1) "，惩罚：${it.punishContent}" else ""
            }
            else -> "[消息]"
        }
    }

    private fun callText(call: CustomCallMessage?): String = when (call?.action_type) {
        CustomCallMessage.ACTION_HANG_UP -> "[通话结束] %02d:%02d".format(call.duration / 60, call.duration % 60)
        CustomCallMessage.ACTION_MISSED -> "[未接通]"
        else -> if (call?.call_type == 1) "[视频通话]" else "[语音通话]"
    }
}

/*
 * Stand-in for the app's customised TUIChat CustomUtils: the anti-fraud tip that the chat screen
 * shows above a conversation, kept in TUIKit's settings, and the clean-up of call messages that
 * only carried call signals (a chat keeps a call's record only once it is hung up or missed).
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.util.SPUtils
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCallMessage

object CustomUtils {
    private const val KEY_ANTI_FRAUD_TIPS = "anti_fraud_tips"

    @JvmStatic
    fun updateAntiFraudTips(tips: String) = SPUtils.getInstance().put(KEY_ANTI_FRAUD_TIPS, tips)

    @JvmStatic
    fun antiFraudTips(): String = SPUtils.getInstance().getString(KEY_ANTI_FRAUD_TIPS)

    /** Deletes [msg] when it is a call message that is neither a hang-up nor a missed call. */
    @JvmStatic
    fun delCallMsg(msg: V2TIMMessage?) {
        val data = msg?.customElem?.data?.let { String(it) } ?: return
        val call = CustomCallMessage.parseData(data) ?: return
        if (call.businessID == "custom_call" && call.action_type != CustomCallMessage.ACTION_HANG_UP &&
            call.action_type != CustomCallMessage.ACTION_MISSED
        ) V2TIMManager.getMessageManager().deleteMessages(listOf(msg), null)
    }
}

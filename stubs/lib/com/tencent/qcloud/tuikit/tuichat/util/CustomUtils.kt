/*
 * Stand-in for the app's customised TUIChat CustomUtils: the anti-fraud tip that the chat screen
 * shows above a conversation, kept in TUIKit's settings.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.qcloud.tuicore.util.SPUtils

object CustomUtils {
    private const val KEY_ANTI_FRAUD_TIPS = "anti_fraud_tips"

    @JvmStatic
    fun updateAntiFraudTips(tips: String) = SPUtils.getInstance().put(KEY_ANTI_FRAUD_TIPS, tips)

    @JvmStatic
    fun antiFraudTips(): String = SPUtils.getInstance().getString(KEY_ANTI_FRAUD_TIPS)
}

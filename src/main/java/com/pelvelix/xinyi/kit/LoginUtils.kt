/*
 * The login session: the token every request carries, the IM sign and the phone, stored in
 * DataStoreUtils next to the user UserBoss keeps. checkLogin tells whether a session exists;
 * handleLoginSkip logs in to IM (and sets one's stealth status there) and leads on to the first
 * profile or the main screen; loginOut ends the session everywhere (its notifications too) and
 * goes back to the login screen.
 */
package com.pelvelix.xinyi.kit

import app.main.MainActivity
import app.userinfo.LoginActivity
import app.userinfo.UserInfoEditActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import com.pelvelix.xinyi.boss.DialogBoss
import com.pelvelix.xinyi.boss.GiftPlayBoss
import com.pelvelix.xinyi.boss.MsgCountBoss
import com.pelvelix.xinyi.boss.NotifyBoss
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.incident.sendTag
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

object LoginUtils {
    private const val KEY_TOKEN = "token"
    private const val KEY_IM_SIGN = "imSign"
    private const val KEY_PHONE = "phone"

    val token: String get() = DataStoreUtils.getSyncData(KEY_TOKEN, "")

    val imSign: String get() = DataStoreUtils.getSyncData(KEY_IM_SIGN, "")

    val phone: String get() = DataStoreUtils.getSyncData(KEY_PHONE, "")

    fun putToken(token: String) = DataStoreUtils.putSyncData(KEY_TOKEN, token)

    fun putImSign(sign: String) = DataStoreUtils.putSyncData(KEY_IM_SIGN, sign)

    fun putPhone(phone: String) = DataStoreUtils.putSyncData(KEY_PHONE, phone)

    fun checkLogin(): Boolean = token.isNotEmpty() && UserBoss.userEntity != null

    /** A user without a nickname has not created a profile yet. */
    private fun hasProfile(): Boolean = !UserBoss.userEntity?.userNickname.isNullOrEmpty()

    fun handleLoginSkip() {
        V2TIMManager.getInstance().login(UserBoss.getUserId(), imSign, object : V2TIMCallback {
            override fun onSuccess() = CommonBridge().resetSelfUserStatus()

            override fun onError(code: Int, desc: String?) = LogUtils.e("IM login failed: $code $desc")
        })
        TIMBoss.handleEventListener(Utils.getApp())
        sendTag("event_login")
        if (hasProfile()) {
            ActivityUtils.startActivity(MainActivity::class.java)
        } else {
            ActivityUtils.startActivity(UserInfoEditActivity::class.java)
        }
    }

    fun loginOut() {
        putToken("")
        putImSign("")
        UserBoss.setUserEntity(null)
        V2TIMManager.getInstance().logout(null)
        MsgCountBoss.clearCount()
        GiftPlayBoss.handleLogout()
        DialogBoss.clear()
        NotifyBoss.curChatId = ""
        NotificationUtils.cancelAll()
        sendTag("event_login")
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(LoginActivity::class.java)
    }
}

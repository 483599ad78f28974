/*
 * The login session: the token every request carries, the IM sign and the phone, stored in
 * DataStoreUtils next to the user UserBoss keeps. checkLogin tells whether a session exists, and
 * handleLoginSkip leads a logged-in user on to the main screen.
 */
package com.pelvelix.xinyi.kit

import app.main.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.pelvelix.xinyi.boss.UserBoss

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

    fun handleLoginSkip() {
        ActivityUtils.startActivity(MainActivity::class.java)
    }
}

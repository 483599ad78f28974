/*
 * Stand-in for TUICore's SPUtils (TUIKit is not served here): key-value settings in the app's
 * shared preferences.
 */
package com.tencent.qcloud.tuicore.util

import android.content.Context
import com.blankj.utilcode.util.Utils

class SPUtils private constructor(name: String) {
    private val sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    companion object {
        @JvmStatic
        fun getInstance(): SPUtils = SPUtils("tuikit")
    }
}

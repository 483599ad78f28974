/*
 * Wraps synchronous DataStoreUtils reads and writes for three stored values: the login tip text,
 * whether the protocol was agreed, and the day the young-model prompt was last shown.
 */
package com.pelvelix.xinyi.boss

import com.blankj.utilcode.util.TimeUtils
import com.pelvelix.xinyi.kit.DataStoreUtils

object DataStoreBoss {
    private const val KEY_LAST_SHOW_YOUNG_MODEL_TIME = "lastShowYoungModelTime"
    private const val KEY_HAS_AGREE_PROTOCOL = "hasAgreeProtocol"
    private const val KEY_LOGIN_TIP_CONTENT = "login_tip_content"

    fun loginTipContent(): String {
        return DataStoreUtils.getSyncData(KEY_LOGIN_TIP_CONTENT, "")
    }

    /**
     * This check and updateLastShowYoungModel both format the current time as yyyy-MM-dd. Once the
     * update runs, this returns false until the local date changes, which limits the prompt to
     * once per day.
     */
    val isCanShowYoungModel: Boolean
        get() = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") != DataStoreUtils.getSyncData(KEY_LAST_SHOW_YOUNG_MODEL_TIME, "")

    fun hasAgreeProtocol(): Boolean {
        return DataStoreUtils.getSyncData(KEY_HAS_AGREE_PROTOCOL, false)
    }

    fun updateLoginTipContent(content: String) {
        DataStoreUtils.putSyncData(KEY_LOGIN_TIP_CONTENT, content)
    }

    fun updateLastShowYoungModel() {
        val currentDay = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        DataStoreUtils.putSyncData(KEY_LAST_SHOW_YOUNG_MODEL_TIME, currentDay)
    }

    fun updateHasAgreeProtocol(hasAgree: Boolean) {
        DataStoreUtils.putSyncData(KEY_HAS_AGREE_PROTOCOL, hasAgree)
    }
}

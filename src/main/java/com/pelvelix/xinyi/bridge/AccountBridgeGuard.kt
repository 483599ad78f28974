/*
 * Guards another user: a self-target gets a localized error and no repository call, and otherwise
 * the result of guard goes to onSuccess.
 */
package com.pelvelix.xinyi.bridge

import com.blankj.utilcode.util.StringUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss

/**
 * <pre>
 * 描述：给指定用户加入守护方法
 * </pre>
 */
suspend fun guardUser(
    userId: String,
    onError: (String) -> Unit,
    bridge: AccountBridge,
    onSuccess: (String) -> Unit
) {
    if (UserBoss.isSelf(userId)) {
        // 不能守护自己
        onError(StringUtils.getString(R.string.cant_guard_self))
    } else {
        // If guard throws, onSuccess is skipped.
        val result = bridge.mRepository.guard(userId)
        onSuccess(result)
    }
}

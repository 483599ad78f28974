/*
 * Blacklists another user: a self-target gets a localized error and no repository call, and
 * otherwise the result of pullBlack goes to onSuccess.
 */
package com.pelvelix.xinyi.bridge

import com.blankj.utilcode.util.StringUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss

/**
 * <pre>
 * 描述：移入黑名单
 * </pre>
 */
suspend fun pullBlackUser(
    userId: String,
    onError: (String) -> Unit,
    bridge: AccountBridge,
    onSuccess: (String) -> Unit
) {
    if (UserBoss.isSelf(userId)) {
        onError(StringUtils.getString(R.string.cant_pull_black_self))
    } else {
        // If pullBlack throws, onSuccess is skipped.
        val result = bridge.mRepository.pullBlack(userId)
        onSuccess(result)
    }
}

/*
 * Follows the given user unless it is the current user, then posts an event and passes the
 * repository result to onSuccess.
 */
package com.pelvelix.xinyi.bridge

import com.blankj.utilcode.util.StringUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.incident.sendEvent

internal suspend fun AccountBridge.focusUserAction(
    userId: String,
    onError: (String) -> Unit,
    onSuccess: (String) -> Unit,
) = when {
    UserBoss.isSelf(userId) -> onError(StringUtils.getString(R.string.message_focus_self))
    else -> {
        // If focusUser throws, neither the event nor onSuccess runs, and the exception reaches the
        // caller.
        val result = mRepository.focusUser(userId)
        sendEvent(userId, "event_focus")
        onSuccess(result)
    }
}

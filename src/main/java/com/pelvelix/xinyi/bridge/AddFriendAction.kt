/*
 * Adds userId as a friend through the repository, rejecting self-adds with a localized error, then
 * posts a friend event and passes the server result to onSuccess.
 */
package com.pelvelix.xinyi.bridge

import com.blankj.utilcode.util.StringUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.incident.sendEvent

class AddFriendAction(
    private val userId: String,
    private val onError: (msg: String) -> Unit,
    private val bridge: AccountBridge,
    private val onSuccess: (result: String) -> Unit
) {
    suspend fun run() {
        if (UserBoss.isSelf(userId)) {
            onError(StringUtils.getString(R.string.user_dont_add_self_to_friend))
            return
        }
        val result = bridge.mRepository.addFriend(userId)
        // Sent only after addFriend returns, so a thrown failure skips both the event and
        // onSuccess.
        sendEvent(userId, "event_friend")
        onSuccess(result)
    }
}

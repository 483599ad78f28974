/*
 * Gives a gift to another user, rejecting self-targets with a localized message before any
 * repository call; on success it sends an event and then passes the result to onSuccess.
 */
package com.pelvelix.xinyi.bridge

import com.blankj.utilcode.util.StringUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.incident.sendEvent

/**
 * <pre>
 * 描述：赠送礼物
 * </pre>
 */
suspend fun giveGiftAndNotify(
    userId: String,
    onError: (String) -> Unit,
    bridge: AccountBridge,
    giftId: String,
    onSuccess: (String) -> Unit
) {
    when {
        // The self check runs first, so no request is made for one's own id.
        UserBoss.isSelf(userId) -> {
            onError(StringUtils.getString(R.string.cant_give_gift_self))
        }

        else -> {
            // If giveGift throws, neither the event nor onSuccess runs.
            val result = bridge.mRepository.giveGift(userId, giftId)

            // 发送赠送礼物的事件
            sendEvent(userId, "event_give_gift")

            onSuccess(result)
        }
    }
}

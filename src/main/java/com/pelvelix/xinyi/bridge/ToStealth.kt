/*
 * Requests stealth mode for a user, rejecting it through onError when UserBoss.isSelf matches,
 * then fires event_to_stealth.
 */
package com.pelvelix.xinyi.bridge

import com.blankj.utilcode.util.StringUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.incident.sendEvent

/**
 * 进入隐身模式
 */
suspend fun AccountBridge.toStealthUser(userId: String, onError: (String) -> Unit, onSuccess: (String) -> Unit){
    if (UserBoss.isSelf(userId)) {
        onError(StringUtils.getString(R.string.self_no_stealth))
        return
    }

    val result = mRepository.toStealth(userId)
    // Only reached if mRepository.toStealth returns, so a thrown error sends no event.
    sendEvent(userId, "event_to_stealth")
    onSuccess(result)
}

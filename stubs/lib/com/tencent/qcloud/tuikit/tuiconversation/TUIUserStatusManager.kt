/*
 * Stand-in for the app's customised TUIConversation status manager: each user's custom status
 * (stealth) as the IM service keeps it; the logged-in user changes their own, anyone reads it.
 */
package com.tencent.qcloud.tuikit.tuiconversation

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuiconversation.bean.UserCustomStatus

object TUIUserStatusManager {
    private val statuses = java.util.concurrent.ConcurrentHashMap<String, UserCustomStatus>()

    fun changeSelfStatus(status: UserCustomStatus, onSuccess: () -> Unit, onError: (String) -> Unit) {
        val me = V2TIMManager.getInstance().getLoginUser()
        if (me.isEmpty()) return onError("not logged in")
        statuses[me] = status
        onSuccess()
    }

    fun getUserStatus(userId: String, onSuccess: (UserCustomStatus) -> Unit) = onSuccess(statuses[userId] ?: UserCustomStatus())
}

/*
 * Stand-in for the app's customised TUIConversation status manager: the logged-in user's custom
 * status (stealth), which other users' status lookups read.
 */
package com.tencent.qcloud.tuikit.tuiconversation

import com.tencent.qcloud.tuikit.tuiconversation.bean.UserCustomStatus

object TUIUserStatusManager {
    var selfStatus = UserCustomStatus()
        private set

    fun changeSelfStatus(status: UserCustomStatus, onSuccess: () -> Unit, onError: (String) -> Unit) {
        selfStatus = status
        onSuccess()
    }
}

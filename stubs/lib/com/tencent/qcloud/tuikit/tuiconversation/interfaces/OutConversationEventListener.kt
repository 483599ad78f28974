/*
 * Stand-in for the app's customised TUIConversation listener: a tap on a conversation.
 */
package com.tencent.qcloud.tuikit.tuiconversation.interfaces

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

interface OutConversationEventListener {
    fun onConversationClicked(conversationInfo: ConversationInfo)
}

/*
 * Stand-in for TUIConversation's conversation bean: the other user's id, the title, the last
 * message's text and the unread count.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean

class ConversationInfo(val id: String, val conversationId: String, var title: String, val lastMessage: String, val unRead: Int)

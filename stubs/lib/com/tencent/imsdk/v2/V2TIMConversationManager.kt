/*
 * Stand-in for the IM SDK's conversation manager: the logged-in user's one-to-one conversations
 * in ImServer (newest first), deleting them with their messages, and the listeners of changes.
 */
package com.tencent.imsdk.v2

class V2TIMConversationManager internal constructor() {

    fun addConversationListener(listener: V2TIMConversationListener) {
        ImServer.conversationListeners.addIfAbsent(listener)
    }

    fun removeConversationListener(listener: V2TIMConversationListener) {
        ImServer.conversationListeners.remove(listener)
    }

    fun getConversationList(nextSeq: Long, count: Int, callback: V2TIMValueCallback<V2TIMConversationResult>) {
        if (V2TIMManager.getInstance().getLoginUser().isEmpty()) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            return
        }
        val list = synchronized(ImServer) {
            ImServer.box().filterValues { it.isNotEmpty() }
                .map { (peer, msgs) -> V2TIMConversation(peer, msgs.last(), ImServer.unreadCount(peer)) }
        }.sortedByDescending { it.lastMessage.timestamp }
        // nextSeq is taken as an offset into the list sorted newest first, and the next page
        // starts at nextSeq plus the page size, whereas the SDK treats nextSeq as an opaque
        // cursor.
        val page = list.drop(nextSeq.toInt()).take(count)
        callback.onSuccess(V2TIMConversationResult(page, nextSeq + page.size, nextSeq + page.size >= list.size))
    }

    /** Deletes the conversations [conversationIDList] ("c2c_<userID>") of the logged-in user. */
    fun deleteConversationList(
        conversationIDList: List<String>, clearMessage: Boolean,
        callback: V2TIMValueCallback<List<V2TIMConversationOperationResult>>?,
    ) {
        if (V2TIMManager.getInstance().getLoginUser().isEmpty()) {
            callback?.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            return
        }
        // clearMessage is not read: each listed conversation loses its messages and gets result
        // code 0, whereas the SDK keeps the messages when clearMessage is false.
        val results = conversationIDList.map { id ->
            val peer = id.removePrefix("c2c_")
            synchronized(ImServer) { ImServer.box().remove(peer) }
            ImServer.markRead(peer)
            V2TIMConversationOperationResult(id, 0)
        }
        ImServer.changed(V2TIMManager.getInstance().getLoginUser(), conversationIDList)
        callback?.onSuccess(results)
    }
}

abstract class V2TIMConversationListener {
    open fun onConversationDeleted(conversationIDList: List<String>) {}

    open fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {}
}

class V2TIMConversation(val userID: String, val lastMessage: V2TIMMessage, val unreadCount: Int) {
    val conversationID: String get() = "c2c_$userID"
}

class V2TIMConversationResult(val conversationList: List<V2TIMConversation>, val nextSeq: Long, val isFinished: Boolean)

class V2TIMConversationOperationResult(val conversationID: String, val resultCode: Int)

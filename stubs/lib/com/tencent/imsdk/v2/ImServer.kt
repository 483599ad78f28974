/*
 * Stand-in for the Tencent IM service: one message store per process. A C2C message lands in the
 * conversations of both its sender and its receiver (each keeps and deletes its own copy list) and
 * reaches the advanced-message listeners when the receiver is the user logged in here (or the
 * sender, for a message the backend sends on a user's behalf); the conversation listeners hear of
 * the logged-in user's unread total and deleted conversations. The backend stand-in sends through
 * it, as the real backend does through the IM REST API, and tells it who blocked whom.
 */
package com.tencent.imsdk.v2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

object ImServer {
    private val boxes = HashMap<String, LinkedHashMap<String, MutableList<V2TIMMessage>>>()
    private val unread = HashMap<String, MutableSet<V2TIMMessage>>()  // each user's unread messages
    internal val listeners = CopyOnWriteArrayList<V2TIMAdvancedMsgListener>()
    internal val conversationListeners = CopyOnWriteArrayList<V2TIMConversationListener>()
    internal val main = Handler(Looper.getMainLooper())

    /** Where user profiles come from (the backend stand-in points it at its users). */
    var profiles: (String) -> V2TIMUserFullInfo? = { null }

    internal fun profile(userID: String) = profiles(userID)

    /** Whether a receiver has blocked a sender, (receiver, sender): the service refuses their messages (the backend stand-in points it at its blocks). */
    var blocked: (String, String) -> Boolean = { _, _ -> false }

    private val me get() = V2TIMManager.getInstance().getLoginUser()

    internal fun box(owner: String = me) = boxes.getOrPut(owner) { LinkedHashMap() }

    /**
     * Delivers [msg] from [from] to [to]; [toSender] also hands it to the sender's listeners (a
     * message sent for them); a message not to [store] only reaches listeners.
     */
    @Synchronized
    fun send(from: String, to: String, msg: V2TIMMessage, toSender: Boolean = true, store: Boolean = true): V2TIMMessage {
        msg.sender = from
        msg.receiver = to
        if (msg.timestamp == 0L) msg.timestamp = System.currentTimeMillis() / 1000
        if (store) {
            box(from).getOrPut(to) { mutableListOf() } += msg
            box(to).getOrPut(from) { mutableListOf() } += msg
            unread.getOrPut(to) { mutableSetOf() } += msg
            changed(to)
        }
        main.post { if (me == to || (toSender && me == from)) listeners.forEach { it.onRecvNewMessage(msg) } }
        return msg
    }

    /** A custom message whose payload is [json], sent by the service (as the backend does). */
    fun sendCustom(from: String, to: String, json: String): V2TIMMessage =
        send(from, to, V2TIMMessage().apply { customElem = V2TIMCustomElem().apply { data = json.toByteArray() } })

    @Synchronized
    internal fun find(msgID: String) = boxes.values.asSequence().flatMap { it.values.asSequence().flatten() }.firstOrNull { it.msgID == msgID }

    internal fun modified(msg: V2TIMMessage) = main.post { listeners.forEach { it.onRecvMessageModified(msg) } }

    @Synchronized
    internal fun unreadCount(peer: String) = unread[me]?.count { it.sender == peer } ?: 0

    @Synchronized
    internal fun markRead(peer: String) = read { it.sender == peer }

    /** Takes the logged-in user's unread messages that [which] picks as read. */
    @Synchronized
    internal fun read(which: (V2TIMMessage) -> Boolean) {
        unread[me]?.removeAll(which)
        changed(me)
    }

    /** Tells the conversation listeners, when [owner] is logged in here, of [deleted] conversations and the unread total. */
    internal fun changed(owner: String, deleted: List<String> = emptyList()) = main.post {
        if (owner != me) return@post
        val total = synchronized(this) { unread[owner]?.size ?: 0 }.toLong()
        conversationListeners.forEach { if (deleted.isNotEmpty()) it.onConversationDeleted(deleted); it.onTotalUnreadMessageCountChanged(total) }
    }

    /** Forgets every message and conversation (a fresh service). */
    @Synchronized
    fun reset() {
        boxes.clear()
        unread.clear()
        listeners.clear()
        conversationListeners.clear()
    }
}

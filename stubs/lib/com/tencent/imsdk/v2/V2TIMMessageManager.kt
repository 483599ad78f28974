/*
 * Stand-in for the IM SDK's message manager: create, send, list, delete and modify one-to-one
 * messages of the logged-in user through ImServer, and the listeners that hear of new and
 * modified messages (on the main thread).
 */
package com.tencent.imsdk.v2

class V2TIMMessageManager internal constructor() {

    fun addAdvancedMsgListener(listener: V2TIMAdvancedMsgListener) {
        ImServer.listeners.addIfAbsent(listener)
    }

    fun removeAdvancedMsgListener(listener: V2TIMAdvancedMsgListener) {
        ImServer.listeners.remove(listener)
    }

    fun createTextMessage(text: String) = V2TIMMessage().apply { textElem = V2TIMTextElem(text) }

    fun createCustomMessage(data: ByteArray) = V2TIMMessage().apply { customElem = V2TIMCustomElem().also { it.data = data } }

    fun createImageMessage(imagePath: String) = V2TIMMessage().apply { imageElem = V2TIMImageElem(imagePath) }

    fun createVideoMessage(videoFilePath: String, type: String, duration: Int, snapshotPath: String) =
        V2TIMMessage().apply { videoElem = V2TIMVideoElem(videoFilePath, snapshotPath, duration) }

    /**
     * Sends [message] from the logged-in user to [receiver] (one-to-one; no groups here). An
     * [onlineUserOnly] message is not stored: only a receiver logged in now hears of it. The
     * sender's listeners are not told of it. A receiver who blocked the sender refuses it.
     */
    fun sendMessage(
        message: V2TIMMessage, receiver: String, groupID: String?, priority: Int, onlineUserOnly: Boolean,
        offlinePushInfo: Any?, callback: V2TIMValueCallback<V2TIMMessage>?,
    ) {
        val me = V2TIMManager.getInstance().getLoginUser()
        when {
            me.isEmpty() -> callback?.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in")
            receiver.isEmpty() -> callback?.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "receiver is empty")
            ImServer.blocked(receiver, me) -> callback?.onError(ERR_SVR_MSG_IN_PEER_BLACKLIST, "发送单聊消息，被对方拉黑，禁止发送")
            else -> ImServer.send(me, receiver, message, toSender = false, store = !onlineUserOnly).let { callback?.onSuccess(it) }
        }
    }

    /** The logged-in user's messages with [userID], newest first, at most [count]. */
    fun getC2CHistoryMessageList(userID: String, count: Int, lastMsg: V2TIMMessage?, callback: V2TIMValueCallback<List<V2TIMMessage>>) =
        callback.onSuccess(synchronized(ImServer) { ImServer.box()[userID].orEmpty().reversed().take(count) })

    fun markC2CMessageAsRead(userID: String, callback: V2TIMCallback?) {
        ImServer.markRead(userID)
        callback?.onSuccess()
    }

    /** Removes [messages] from the logged-in user's conversations (the other side keeps its copy). */
    fun deleteMessages(messages: List<V2TIMMessage>, callback: V2TIMCallback?) {
        synchronized(ImServer) { ImServer.box().values.forEach { it.removeAll(messages) } }
        ImServer.read { it in messages }
        callback?.onSuccess()
    }

    /**
     * Stores [message]'s new content; the listeners hear of it through onRecvMessageModified. The
     * callback answers on a later turn of the main thread, as the SDK's does.
     */
    fun modifyMessage(message: V2TIMMessage, callback: V2TIMCompleteCallback<V2TIMMessage>?) {
        val stored = ImServer.find(message.msgID)
        if (stored == null) {
            ImServer.main.post { callback?.onComplete(ERR_MSG_NOT_FOUND, "message not found", message) }
            return
        }
        stored.customElem = message.customElem
        stored.textElem = message.textElem
        ImServer.modified(stored)
        ImServer.main.post { callback?.onComplete(0, "", stored) }
    }

    companion object {
        const val ERR_MSG_NOT_FOUND = 6223
        const val ERR_SVR_MSG_IN_PEER_BLACKLIST = 20007
    }
}

abstract class V2TIMAdvancedMsgListener {
    open fun onRecvNewMessage(msg: V2TIMMessage?) {}

    open fun onRecvMessageModified(msg: V2TIMMessage?) {}
}

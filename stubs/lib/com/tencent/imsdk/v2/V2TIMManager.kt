/*
 * Stand-in for the Tencent IM SDK (imsdk-plus is not served; the served imsdk is native-only):
 * an in-process IM client over ImServer. One user is logged in at a time; the login needs the
 * user's sign. Callbacks come as the SDK's interfaces.
 */
package com.tencent.imsdk.v2

open class V2TIMManager protected constructor() {
    private var loginUser: String = ""

    fun login(userID: String, userSig: String, callback: V2TIMCallback?) {
        if (userID.isEmpty() || userSig.isEmpty()) {
            callback?.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty")
            return
        }
        loginUser = userID
        callback?.onSuccess()
        ImServer.changed(userID)
    }

    fun logout(callback: V2TIMCallback?) {
        loginUser = ""
        callback?.onSuccess()
    }

    /** The logged-in user's id, or "" when nobody is logged in. */
    fun getLoginUser(): String = loginUser

    /** The profiles (nickname, avatar) the IM service keeps for [userIDList]; unknown users are left out. */
    fun getUsersInfo(userIDList: List<String>, callback: V2TIMValueCallback<List<V2TIMUserFullInfo>>) =
        callback.onSuccess(userIDList.mapNotNull { ImServer.profile(it) })

    companion object {
        const val ERR_INVALID_PARAMETERS = 6017
        const val ERR_SDK_NOT_LOGGED_IN = 6014

        private val instance = V2TIMManager()
        private val messageManager = V2TIMMessageManager()
        private val conversationManager = V2TIMConversationManager()

        @JvmStatic
        fun getInstance(): V2TIMManager = instance

        @JvmStatic
        fun getMessageManager(): V2TIMMessageManager = messageManager

        @JvmStatic
        fun getConversationManager(): V2TIMConversationManager = conversationManager
    }
}

interface V2TIMCallback {
    fun onSuccess()

    fun onError(code: Int, desc: String?)
}

fun interface V2TIMCompleteCallback<T> {
    fun onComplete(code: Int, desc: String?, t: T?)
}

class V2TIMUserFullInfo(val userID: String, val nickName: String, val faceUrl: String)

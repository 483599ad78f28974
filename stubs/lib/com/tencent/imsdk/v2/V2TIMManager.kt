/*
 * Stand-in for the Tencent IM SDK (imsdk-plus is not served; the served imsdk is native-only):
 * an in-process IM service. One user is logged in at a time; the login needs the user's sign.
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
    }

    fun logout(callback: V2TIMCallback?) {
        loginUser = ""
        callback?.onSuccess()
    }

    /** The logged-in user's id, or "" when nobody is logged in. */
    fun getLoginUser(): String = loginUser

    companion object {
        const val ERR_INVALID_PARAMETERS = 6017

        private val instance = V2TIMManager()

        @JvmStatic
        fun getInstance(): V2TIMManager = instance
    }
}

interface V2TIMCallback {
    fun onSuccess()

    fun onError(code: Int, desc: String?)
}

/*
 * Stand-in for the FaceUnity SDK's render registration (closed native library, not served here).
 * Registration is where the SDK checks the licence; this stand-in has no licence server, so every
 * registration is refused and the beauty render stays off.
 */
package com.faceunity.core.faceunity

import android.content.Context
import com.faceunity.core.callback.OperateCallback

object FURenderManager {
    const val AUTH_FAILED = 10001

    @JvmStatic
    fun registerFURender(context: Context, auth: ByteArray, callback: OperateCallback) {
        callback.onFail(AUTH_FAILED, "license refused")
    }
}

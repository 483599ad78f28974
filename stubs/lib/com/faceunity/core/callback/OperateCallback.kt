/*
 * Stand-in for the FaceUnity SDK (closed native library, not served here): the result of an SDK
 * operation.
 */
package com.faceunity.core.callback

interface OperateCallback {
    fun onSuccess(code: Int, msg: String)

    fun onFail(errCode: Int, errMsg: String)
}

/*
 * Starts the FaceUnity beauty render with the app's licence key. isInit tells the beauty and call
 * screens whether the render may be used; a refused licence leaves it false.
 */
package com.pelvelix.xinyi.ps

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.faceunity.FURenderManager

object FaceUnityBeautySDK {
    var isInit = false
        private set

    fun initBeauty(context: Context, key: ByteArray) {
        FURenderManager.registerFURender(context, key, object : OperateCallback {
            override fun onSuccess(code: Int, msg: String) {
                isInit = true
            }

            override fun onFail(errCode: Int, errMsg: String) {
                isInit = false
                LogUtils.e("beauty off: $errCode $errMsg")
            }
        })
    }
}

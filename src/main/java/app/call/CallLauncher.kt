/*
 * Builds the runtime permission list a call needs and starts an outgoing audio or video call.
 * startCall refuses when CallManager already holds a call id, then requests permissions and, once
 * they are granted, shows a loading dialog. It fetches the call config for the peer on an IO
 * coroutine, stores the token and channel name in CallManager on the main thread, and only then
 * calls launchCall. The dialog is dismissed on every exit path: self-call, success or failure.
 */
package app.call

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.common.LoadingDialogFragment
import call.CallManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PermissionsCheckUtils
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.ps.BeautyConfig
import com.pelvelix.xinyi.storeroom.CommonR
import com.faceunity.core.enumeration.FUAITypeEnum
import com.faceunity.core.faceunity.FUAIKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CallLauncher {

    /**
     * The list grows with API level: on API 34 it is RECORD_AUDIO, READ_PHONE_STATE and
     * FOREGROUND_SERVICE_MICROPHONE, while below API 31 it is RECORD_AUDIO alone.
     */
    fun audioPermissions(): List<String> {
        val list = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list.add(Manifest.permission.RECORD_AUDIO)
            list.add(Manifest.permission.READ_PHONE_STATE)
        } else {
            list.add(Manifest.permission.RECORD_AUDIO)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            list.add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
        }

        return list
    }

    /**
     * This follows the same layering as audioPermissions, adding CAMERA and, on API 34 and up,
     * FOREGROUND_SERVICE_CAMERA, so API 34 yields five entries and API 30 yields two.
     */
    fun audioVideoPermissions(): List<String> {
        val neededPermissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            neededPermissions.add(Manifest.permission.RECORD_AUDIO)
            neededPermissions.add(Manifest.permission.CAMERA)
            neededPermissions.add(Manifest.permission.READ_PHONE_STATE)
        } else {
            neededPermissions.add(Manifest.permission.RECORD_AUDIO)
            neededPermissions.add(Manifest.permission.CAMERA)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            neededPermissions.add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
            neededPermissions.add(Manifest.permission.FOREGROUND_SERVICE_CAMERA)
        }
        return neededPermissions
    }

    fun startCall(activity: FragmentActivity, userId: String, isAudio: Boolean) {
        // A non-empty current call id means a call is already in progress, so a second one is
        // refused with a hint rather than queued.
        if (CallManager.currentCallId().isNotEmpty()) {
            ToastUtils.showShort(R.string.comm_call_current_request_hint)
            return
        }
        // The permission request and the dialog shown below both use this activity, so nothing is
        // started once it is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        PermissionsCheckUtils.requestPermissions(
            activity,
            if (isAudio) audioPermissions() else audioVideoPermissions(),
            {
                // The dialog appears only after permissions are granted, and each branch below
                // must dismiss it or it stays on screen.
                val loadingDialog = LoadingDialogFragment.newInstance(false)
                loadingDialog.show(activity.supportFragmentManager, "")
                // The network request runs on IO, and every UI change and CallManager update
                // switches back to Main. The work is the activity's, so it ends if the activity goes.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    withScopeLaunch({
                        //不能呼叫本人
                        if (UserBoss.isSelf(userId)) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort(StringUtils.getString(R.string.group_who_is_group_member_msg))
                                loadingDialog.dismiss()
                            }
                            return@withScopeLaunch
                        }
                        // This is reached only after the self check, so no config is requested for
                        // one's own id; the returned item supplies the token and channelName.
                        val resultItem = CommonR().getCallConfig(userId, !isAudio)
                        // 启动对应场景的美颜打开
                        if (!isAudio) FUAIKit.getInstance().loadAIProcessor(
                            BeautyConfig.BUNDLE_AI_FACE,
                            FUAITypeEnum.FUAITYPE_FACEPROCESSOR
                        )
                        // The token and channel name are stored before launchCall in the same Main
                        // block, so the launched call already sees them; caller = true marks this
                        // side as the one placing the call.
                        withContext(Dispatchers.Main) {
                            CallManager.setToken(resultItem.token)
                            CallManager.setChannelName(resultItem.channelName)
                            LogUtils.i(
                                """
                                音视频通话信息
                                channelName--${resultItem.channelName}
                                """.trimIndent()
                            )
                            CallManager.launchCall(
                                activity, userId,
                                caller = true,
                                isAudio = isAudio
                            )
                            loadingDialog.dismiss()
                        }
                    }, {
                        // On failure the error text from getErrorMsg is shown and the dialog
                        // closed, and neither the token nor the channel name is stored.
                        ToastUtils.showShort(it.getErrorMsg())
                        loadingDialog.dismiss()
                    })
                }
            }
        )
    }
}

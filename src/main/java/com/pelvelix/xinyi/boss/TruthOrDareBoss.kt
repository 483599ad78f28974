/*
 * Runs a truth-or-dare game inside Tencent IM chat: it starts a game with another user, answers an
 * invite message, and picks a punishment on a result message. The invite and result handlers
 * decode the message's custom element bytes as UTF-8 JSON, set its status, re-encode it and write
 * it back with modifyMessage, so the chat message holds the game state. Server calls run through
 * TruthDareR on an IO coroutine wrapped by withScopeLaunch, whose second lambda receives any
 * failure.
 */
package com.pelvelix.xinyi.boss

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.storeroom.TruthDareR
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTruthDareInviteMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTruthDareResultMessage
import app.common.LoadingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import punish.ChoosePunishDialog

object TruthOrDareBoss {
    fun handleStartGame(activity: FragmentActivity, userId: String) {
        val loading = LoadingDialogFragment.newInstance()
        loading.show(activity.supportFragmentManager, "")
        CoroutineScope(Dispatchers.IO).launch {
            withScopeLaunch({
                // A user cannot start a game with their own id, so this case ends with no server
                // call, and the dialog is dismissed on the main thread.
                if (UserBoss.isSelf(userId)) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(StringUtils.getString(R.string.init_failed))
                        loading.dismiss()
                    }
                } else {
                    TruthDareR().startGame(userId)
                    withContext(Dispatchers.Main) {
                        loading.dismiss()
                    }
                }
            }, {
                ToastUtils.showShort(it.getErrorMsg())
                loading.dismiss()
            })
        }
    }

    fun handleAccept(activity: FragmentActivity, v2TIMMessage: V2TIMMessage?) {
        // A null message or an invite payload that fails to parse returns before any dialog is
        // shown, so the user sees nothing.
        val msg = v2TIMMessage ?: return
        val inviteData = CustomTruthDareInviteMessage.parseData(
            String(
                msg.customElem.data, Charsets.UTF_8
            )
        ) ?: return
        val loading = LoadingDialogFragment.newInstance()
        loading.show(activity.supportFragmentManager, "")
        CoroutineScope(Dispatchers.IO).launch {
            withScopeLaunch({
                val gameId = inviteData.gameId
                // The server accept runs before the message is edited. If it throws, control goes
                // to the failure lambda and the message keeps its old status.
                TruthDareR().acceptGame(gameId)
                try {
                    // Accept writes status 1 and handleReject writes status 2, so the stored
                    // message records which answer was given.
                    inviteData.status = 1
                    msg.customElem.data = GsonUtils.toJson(inviteData).toByteArray(Charsets.UTF_8)
                    // The loading dialog closes only in this callback. Code 0 counts as success,
                    // and any other code shows the SDK's description.
                    V2TIMManager.getMessageManager()
                        .modifyMessage(msg) { code: Int, desc: String?, _: V2TIMMessage? ->
                            loading.dismiss()
                            ToastUtils.showShort(if (code == 0) "操作成功" else desc)
                        }
                } catch (e: Exception) {
                    loading.dismiss()
                    ToastUtils.showShort("好像出错了!")
                }
            }, {
                ToastUtils.showShort(it.getErrorMsg())
                loading.dismiss()
            })
        }
    }

    fun handleReject(activity: FragmentActivity, v2TIMMessage: V2TIMMessage?) {
        val msg = v2TIMMessage ?: return
        val inviteData = CustomTruthDareInviteMessage.parseData(
            String(
                msg.customElem.data, Charsets.UTF_8
            )
        ) ?: return
        val loading = LoadingDialogFragment.newInstance()
        loading.show(activity.supportFragmentManager, "")
        // Rejecting needs no server call, so the edit runs on the calling thread with no
        // coroutine.
        try {
            inviteData.status = 2
            msg.customElem.data = GsonUtils.toJson(inviteData).toByteArray(Charsets.UTF_8)
            V2TIMManager.getMessageManager()
                .modifyMessage(msg) { code: Int, desc: String?, _: V2TIMMessage? ->
                    loading.dismiss()
                    ToastUtils.showShort(if (code == 0) "操作成功" else desc)
                }
        } catch (e: Exception) {
            loading.dismiss()
            ToastUtils.showShort("好像出错了!")
        }
    }


    fun handleChoosePunish(activity: FragmentActivity, v2TIMMessage: V2TIMMessage?) {
        val msg = v2TIMMessage ?: return
        // There is no early return on a failed parse. The chooser still opens with an empty game
        // id, and the null check waits until a punishment is chosen.
        val resultData = CustomTruthDareResultMessage.parseData(
            String(
                msg.customElem.data, Charsets.UTF_8
            )
        )
        val punishDialog = ChoosePunishDialog.newInstance(resultData?.gameId ?: "")
        // This runs after the user picks. It stores the punishment text, the gift flag and status
        // 1 in one payload write.
        punishDialog.setOnPunishChosen { content: String, isGift: Boolean ->
            try {
                if (resultData == null) {
                    ToastUtils.showShort("消息为空!")
                } else {
                    resultData.status = 1
                    resultData.punishContent = content
                    resultData.isGift = isGift
                    msg.customElem.data = GsonUtils.toJson(resultData).toByteArray(Charsets.UTF_8)
                    // No loading dialog is shown on this path, so the callback only reports the
                    // result code.
                    V2TIMManager.getMessageManager()
                        .modifyMessage(msg) { code: Int, desc: String?, _: V2TIMMessage? ->
                            ToastUtils.showShort(if (code == 0) "操作成功" else desc)
                        }
                }
            } catch (e: Exception) {
                ToastUtils.showShort("好像出错了!")
            }
        }
        punishDialog.show(activity.supportFragmentManager, "")
    }
}

/*
 * Stand-in for the app's customised TUIChat event listener: the chat screen's buttons and taps
 * hand over to the app through it.
 */
package com.tencent.qcloud.tuikit.tuichat.interfaces

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

interface ChatEventListener {
    /** The chat with [userId] is open; "" when it closes. */
    fun onChatting(userId: String) {}

    fun onUserIconClicked(view: View, messageBean: TUIMessageBean, isServer: Boolean): Boolean = false

    fun onPhotoClicked(activity: FragmentActivity, chatView: ChatView) {}

    fun onVoiceCallClicked(activity: FragmentActivity, chatView: ChatView) {}

    fun onVideoCallClicked(activity: FragmentActivity, chatView: ChatView) {}

    fun onTitleRightClicked(fragmentManager: FragmentManager, view: View, userId: String) {}

    fun onPhrasesClicked(fragmentManager: FragmentManager, inputView: InputView) {}

    fun onProblemClick(chatView: ChatView, question: String, answer: String) {}

    fun onGiftClicked(fragmentManager: FragmentManager, userId: String) {}

    /** 0 start a game, 1 accept, 2 reject an invitation, 3 choose a punishment, 4 give the gift of a result. */
    fun onTruthOrDareClick(activity: FragmentActivity, type: Int, chatId: String?, msg: TUIMessageBean?) {}
}

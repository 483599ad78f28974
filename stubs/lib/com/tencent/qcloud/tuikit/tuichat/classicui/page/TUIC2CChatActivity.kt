/*
 * Stand-in for TUIChat's one-to-one chat screen, opened with the extras chatType (1), chatId and
 * isServer: it shows a ChatView with the other user's name, and tells the app which chat is open.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs

class TUIC2CChatActivity : AppCompatActivity() {
    lateinit var chatView: ChatView
        private set

    private val chatId get() = chatView.chatInfo.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatView = ChatView(this, ChatInfo(intent.getStringExtra("chatId").orEmpty(), intent.getBooleanExtra("isServer", false)))
        // This stub sets the ChatView straight as its content view, unlike TUIChat, which hosts
        // its chat screen in a chat fragment.
        setContentView(chatView)
        V2TIMManager.getInstance().getUsersInfo(listOf(chatId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>) {
                t.firstOrNull()?.nickName?.takeIf { it.isNotEmpty() }?.let { chatView.titleView.text = it }
            }

            override fun onError(code: Int, desc: String) {}
        })
    }

    override fun onResume() {
        super.onResume()
        chatView.reload()
        TUIChatConfigs.getChatEventConfig().getChatEventListener()?.onChatting(chatId)
    }

    override fun onPause() {
        TUIChatConfigs.getChatEventConfig().getChatEventListener()?.onChatting("")
        super.onPause()
    }
}

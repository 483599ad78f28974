/*
 * Stand-in for TUIChat's configuration: where the app registers its chat event listener.
 */
package com.tencent.qcloud.tuikit.tuichat.config

import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener

object TUIChatConfigs {
    private val chatEventConfig = ChatEventConfig()

    @JvmStatic
    fun getChatEventConfig() = chatEventConfig

    class ChatEventConfig {
        private var listener: ChatEventListener? = null

        fun setChatEventListener(listener: ChatEventListener?) {
            this.listener = listener
        }

        fun getChatEventListener() = listener
    }
}

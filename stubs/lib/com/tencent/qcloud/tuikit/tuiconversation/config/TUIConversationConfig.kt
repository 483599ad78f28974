/*
 * Stand-in for TUIConversation's configuration: where the app registers its conversation listener.
 */
package com.tencent.qcloud.tuikit.tuiconversation.config

import com.tencent.qcloud.tuikit.tuiconversation.interfaces.OutConversationEventListener

/**
 * Holds one shared listener slot; only setChatEventListener writes it.
 */
class TUIConversationConfig private constructor() {
    var chatEventListener: OutConversationEventListener? = null
        private set

    fun setChatEventListener(listener: OutConversationEventListener?) {
        chatEventListener = listener
    }

    companion object {
        private val instance = TUIConversationConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

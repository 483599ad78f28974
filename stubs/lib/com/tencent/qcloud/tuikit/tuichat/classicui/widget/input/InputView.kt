/*
 * Stand-in for TUIChat's input bar: a text field and a send button that sends the text through
 * the chat it belongs to.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

@SuppressLint("ViewConstructor")
class InputView(context: Context, onSend: (com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean) -> Unit) : LinearLayout(context) {
    val editText = EditText(context).apply { hint = "说点什么…" }
    val sendButton = Button(context).apply { text = "发送" }

    init {
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton)
        sendButton.setOnClickListener {
            val text = editText.text.toString().trim()
            if (text.isNotEmpty()) {
                onSend(ChatMessageBuilder.buildTextMessage(text))
                editText.setText("")
            }
        }
    }

    fun appendText(text: String) = editText.append(text)
}

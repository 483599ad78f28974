/*
 * Stand-in for TUIChat's chat view: the title with its menu button, the messages of one
 * conversation (live through the IM listeners), the action buttons (photo, voice and video call,
 * quick phrases, gift, truth-or-dare) and the input bar. Buttons, avatar taps and the actions on
 * truth-or-dare messages go to the app's ChatEventListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTruthDareInviteMessage
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTruthDareResultMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs

/** The conversation a chat view shows: the other user's id, and whether it is the customer service. */
class ChatInfo(val id: String, val isServer: Boolean)

@SuppressLint("ViewConstructor", "NotifyDataSetChanged")
class ChatView(private val activity: FragmentActivity, val chatInfo: ChatInfo) : LinearLayout(activity) {
    private val listener get() = TUIChatConfigs.getChatEventConfig().getChatEventListener()
    private val fm get() = activity.supportFragmentManager
    private val dp = resources.displayMetrics.density

    val titleView = TextView(activity).apply { text = chatInfo.id; textSize = 17f; gravity = Gravity.CENTER }
    val titleRight = button("更多") { listener?.onTitleRightClicked(fm, it, chatInfo.id) }
    val messages = mutableListOf<TUIMessageBean>()
    val recyclerView = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true } }
    val inputView = InputView(activity) { sendMessage(it, false) }
    val photo = button("相册") { listener?.onPhotoClicked(activity, this) }
    val voiceCall = button("语音") { listener?.onVoiceCallClicked(activity, this) }
    val videoCall = button("视频") { listener?.onVideoCallClicked(activity, this) }
    val phrases = button("常用语") { listener?.onPhrasesClicked(fm, inputView) }
    val gift = button("礼物") { listener?.onGiftClicked(fm, chatInfo.id) }
    val truthOrDare = button("真心话") { listener?.onTruthOrDareClick(activity, 0, chatInfo.id, null) }

    private val imListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg?.userID == chatInfo.id) reload()
        }

        override fun onRecvMessageModified(msg: V2TIMMessage?) = reload()
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#F2F2F2"))
        addView(LinearLayout(activity).apply {
            setBackgroundColor(Color.WHITE)
            addView(titleView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            addView(titleRight)
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val actions = if (chatInfo.isServer) listOf(photo, phrases) else listOf(photo, voiceCall, videoCall, phrases, gift, truthOrDare)
        addView(HorizontalScrollView(activity).apply { addView(LinearLayout(activity).apply { actions.forEach { addView(it) } }) })
        addView(inputView)
        recyclerView.adapter = Adapter()
        reload()
    }

    private fun button(label: String, onClick: (View) -> Unit) = Button(activity).apply {
        text = label
        setOnClickListener(onClick)
    }

    /** Reads the conversation again and, while the screen is shown, marks it read. */
    fun reload() {
        val manager = V2TIMManager.getMessageManager()
        // This stub reads the whole history in one call, with Int.MAX_VALUE as the count, unlike
        // TUIChat, which loads messages a page at a time as the list scrolls back.
        manager.getC2CHistoryMessageList(chatInfo.id, Int.MAX_VALUE, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) {
                messages.clear()
                t.asReversed().mapTo(messages) { TUIMessageBean(it) }
                recyclerView.adapter?.notifyDataSetChanged()
                if (messages.isNotEmpty()) recyclerView.scrollToPosition(messages.size - 1)
            }

            override fun onError(code: Int, desc: String) {}
        })
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) manager.markC2CMessageAsRead(chatInfo.id, null)
    }

    /** Sends [message] to this chat's user and shows it. */
    fun sendMessage(message: TUIMessageBean?, retry: Boolean) {
        V2TIMManager.getMessageManager().sendMessage(message?.v2TIMMessage ?: return, chatInfo.id, null, 0, false, null, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage) = reload()

            override fun onError(code: Int, desc: String) = Toast.makeText(context, "发送失败: $desc", Toast.LENGTH_SHORT).show()
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener)
    }

    override fun onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener)
        super.onDetachedFromWindow()
    }

    /** The buttons a message offers: answering a truth-or-dare invitation, choosing a punishment, giving the gift. */
    private fun actionsOf(bean: TUIMessageBean): List<Pair<String, Int>> {
        if (bean.isSelf) return emptyList()
        CustomTruthDareInviteMessage.parseData(bean.customData)?.let { return if (it.status == 0) listOf("接受" to 1, "拒绝" to 2) else emptyList() }
        val result = CustomTruthDareResultMessage.parseData(bean.customData) ?: return emptyList()
        return when {
            result.status == 0 -> listOf("选择惩罚" to 3)
            result.isGift -> listOf("送礼物" to 4)
            else -> emptyList()
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(LinearLayout(activity).apply {
            layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding((8 * dp).toInt(), (6 * dp).toInt(), (8 * dp).toInt(), (6 * dp).toInt())
            // The avatar in this stub is only a coloured square, never the user's picture, which
            // TUIChat shows.
            addView(ImageView(activity).apply { setBackgroundColor(Color.parseColor("#B7A6F7")) }, LayoutParams((40 * dp).toInt(), (40 * dp).toInt()))
            addView(LinearLayout(activity).apply {
                orientation = VERTICAL
                addView(TextView(activity).apply { setBackgroundColor(Color.WHITE); setTextColor(Color.BLACK); setPadding(16, 12, 16, 12) })
                addView(LinearLayout(activity))
            })
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = messages[position]
            val row = holder.itemView as LinearLayout
            row.layoutDirection = if (bean.isSelf) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            row.getChildAt(0).setOnClickListener { listener?.onUserIconClicked(it, bean, chatInfo.isServer) }
            val column = row.getChildAt(1) as LinearLayout
            (column.getChildAt(0) as TextView).text = bean.extra
            val buttons = column.getChildAt(1) as LinearLayout
            buttons.removeAllViews()
            actionsOf(bean).forEach { (label, type) ->
                buttons.addView(button(label) { listener?.onTruthOrDareClick(activity, type, chatInfo.id, bean) })
            }
        }
    }
}

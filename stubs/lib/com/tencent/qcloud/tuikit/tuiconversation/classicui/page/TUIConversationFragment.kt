/*
 * Stand-in for TUIConversation's conversation list: the logged-in user's conversations from the
 * IM SDK, newest first, each with the other user's name, the last message and the unread count;
 * it follows new messages and deleted conversations, and a tap goes to the app's
 * OutConversationEventListener.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.config.TUIConversationConfig

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class TUIConversationFragment : Fragment() {
    val conversations = mutableListOf<ConversationInfo>()
    private lateinit var list: RecyclerView

    private val imListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) = refresh()
    }
    /**
     * This stub follows only deleted conversations, unlike TUIConversation, which also updates its
     * list when a conversation is added or changed.
     */
    private val conversationListener = object : V2TIMConversationListener() {
        override fun onConversationDeleted(conversationIDList: List<String>) = refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = Adapter() }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        return list
    }

    override fun onDestroyView() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /** Reads the conversation list again. */
    fun refresh() {
        // This stub reads the whole list in one call, where TUIConversation loads conversations in
        // pages.
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) {
                conversations.clear()
                t.conversationList.mapTo(conversations) {
                    ConversationInfo(it.userID, it.conversationID, it.userID, TUIMessageBean(it.lastMessage).extra, it.unreadCount)
                }
                V2TIMManager.getInstance().getUsersInfo(conversations.map { it.id }, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(t: List<V2TIMUserFullInfo>) =
                        t.forEach { info -> conversations.filter { it.id == info.userID }.forEach { it.title = info.nickName } }

                    override fun onError(code: Int, desc: String) {}
                })
                if (::list.isInitialized) list.adapter?.notifyDataSetChanged()
            }

            override fun onError(code: Int, desc: String) {}
        })
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = conversations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            setPadding(32, 24, 32, 24)
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val info = conversations[position]
            (holder.itemView as TextView).text = info.title + (if (info.unRead > 0) " (${info.unRead})" else "") + "\n" + info.lastMessage
            holder.itemView.setOnClickListener { TUIConversationConfig.getInstance().chatEventListener?.onConversationClicked(info) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = TUIConversationFragment()
    }
}

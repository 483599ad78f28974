/*
 * The CHAT tab: the conversation list (a tap opens that chat), clearing all chats, the friends and
 * notices pages (the notices' unread badge is refreshed whenever the tab shows), and customer
 * service.
 */
package app.message

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.BaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.MsgCountBoss
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.MessageListBinding
import com.pelvelix.xinyi.incident.receiveTag
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.tencent.qcloud.tuikit.tuiconversation.config.TUIConversationConfig
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.OutConversationEventListener
import dialog.ConfirmDialog
import java.lang.ref.WeakReference

class MessageListFragment : BaseBindingFragment<MessageListBinding>() {
    private val bridge by viewModels<CommonBridge>()
    private lateinit var conversationFragment: Fragment

    companion object {
        fun create(): MessageListFragment {
            return WeakReference(MessageListFragment()).get()!!
        }
    }

    class ConversationClickListener : OutConversationEventListener {
        override fun onConversationClicked(conversationInfo: ConversationInfo) {
            TIMBoss.chat(conversationInfo.id)
        }
    }

    private fun showClearHistoryDialog() {
        val dialog = ConfirmDialog.newInstance(
            content = getString(R.string.clear_msg_history)
        )
        dialog.onConfirm {
            bridge.clearChatMsg()
            showLoadingDialog(false)
            TIMBoss.clearHistoryMsg {
                cancelLoadingDialog()
                ToastUtils.showShort(it)
            }
        }
        dialog.show(childFragmentManager, "")
    }

    private fun updateSysBadge() {
        val count = MsgCountBoss.sysMsgCount
        if (count > 0) {
            mDataBinding.sysBadgeText.visibility = View.VISIBLE
            mDataBinding.sysBadgeText.text = count.coerceAtMost(99L).toString()
        } else {
            mDataBinding.sysBadgeText.visibility = View.INVISIBLE
        }
    }

    private fun loadServerConfig() {
        showLoadingDialog(false)
        bridge.getServerConfig({ user ->
            cancelLoadingDialog()
            TIMBoss.chat(user.userId ?: user.id, true)
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    override fun bindListener() {
        mDataBinding.ivClear.setOnSingleClickListener { showClearHistoryDialog() }
        mDataBinding.llFriend.setOnSingleClickListener { ActivityUtils.startActivity(FriendPage::class.java) }
        mDataBinding.llNotify.setOnSingleClickListener { ActivityUtils.startActivity(NotifyPage::class.java) }
        mDataBinding.llServer.setOnSingleClickListener { loadServerConfig() }
    }

    override fun getLayoutId(): Int {
        return R.layout.message_list
    }

    override fun initView(view: View) {
        BarUtils.setStatusBarColor(mDataBinding.titleBar, Color.TRANSPARENT)
        updateSysBadge()
        TUIConversationConfig.getInstance()
            .setChatEventListener(ConversationClickListener())
        //聊天会话界面
        conversationFragment = TUIConversationFragment.newInstance()
        FragmentUtils.add(
            childFragmentManager, conversationFragment, R.id.tui_container, false
        )
        receiveTag("event_badge_msg_sys") { tag ->
            if (tag == "event_badge_msg_sys") {
                updateSysBadge()
            }
        }
    }

    override fun onDestroy() {
        val config = TUIConversationConfig.getInstance()
        config.setChatEventListener(null)
        if (::conversationFragment.isInitialized) {
            FragmentUtils.remove(conversationFragment)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            bridge.getNotifyInfo()
        }
    }
}

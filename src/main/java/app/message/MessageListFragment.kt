package app.message

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.BaseBindingFragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.f_2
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
            val weak = WeakReference(MessageListFragment())
            return weak.get()!!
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
                ToastUtils.D(it)
            }
        }
        dialog.show(childFragmentManager, "")
    }

    private fun updateSysBadge() {
        val count = MsgCountBoss.getSysMsgCount()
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
            TIMBoss.chat(user.userId, true)
        }, {
            cancelLoadingDialog()
            ToastUtils.D(it)
        })
    }

    override fun bindListener() {
        mDataBinding.ivClear.setOnSingleClickListener { showClearHistoryDialog() }
        mDataBinding.llFriend.setOnSingleClickListener { a_2.r(FriendPage::class.java) }
        mDataBinding.llNotify.setOnSingleClickListener { a_2.r(NotifyPage::class.java) }
        mDataBinding.llServer.setOnSingleClickListener { loadServerConfig() }
    }

    override fun getLayoutId(): Int {
        return R.layout.message_list
    }

    override fun initView(view: View) {
        f_2.d(mDataBinding.titleBar, 0)
        updateSysBadge()
        TUIConversationConfig.getInstance()
            .setChatEventListener(ConversationClickListener())
        //聊天会话界面
        conversationFragment = TUIConversationFragment.newInstance()
        FragmentUtils.add(
            childFragmentManager, conversationFragment, R.id.tui_container, false
        )
        receiveTag("event_badge_msg_sys") { _, tag ->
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

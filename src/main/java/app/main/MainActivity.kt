/*
 * The main screen a logged-in user lands on: the four tabs of MainTabE (recommend, square, chat,
 * mine) in a bottom bar, each showing its page; the chat tab carries the unread badge that
 * event_badge_total asks to refresh. Announcements and greetings pushed over IM show here.
 */
package app.main

import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.common.BaseBindingActivity
import app.dynamic.DynamicFragment
import app.home.HomeFragment
import app.message.MessageListFragment
import app.mine.MineFragment
import com.pelvelix.xinyi.R
import app.user.model.SayHelloData
import app.user.model.SysNoticeData
import com.pelvelix.xinyi.boss.DialogBoss
import com.pelvelix.xinyi.boss.MsgCountBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.correct.IUpdateUtils
import com.pelvelix.xinyi.databinding.ActivityMainBinding
import com.pelvelix.xinyi.databinding.ItemMainTabBinding
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.incident.receiveTag

class MainActivity : BaseBindingActivity<ActivityMainBinding>(R.layout.happy_activity_main) {

    private val bridge by viewModels<CommonBridge>()
    private val tabViews = LinkedHashMap<MainTabE, ItemMainTabBinding>()

    var currentTab: MainTabE? = null
        private set

    override fun initView() {
        MainTabE.values().forEach { tab ->
            val item = DataBindingUtil.inflate<ItemMainTabBinding>(layoutInflater, R.layout.happy_item_main_tab, binding.llTab, false)
            item.tvName.setText(TAB_NAMES[tab.ordinal])
            binding.llTab.addView(item.root, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            item.root.setOnClickListener { select(tab) }
            tabViews[tab] = item
        }
        select(MainTabE.RECOMMEND)
        updateBadge()
        // the unread notices count in the badge before the chat tab is first opened
        bridge.getNotifyInfo()
    }

    override fun bindListener() {
        // the backend's update message: offer a newer version, quietly when the check fails
        receiveTag("event_update") { IUpdateUtils.update(supportFragmentManager, this@MainActivity, false) }
        receiveEvent<MainTabE>("event_badge_total") { _, _ -> updateBadge() }
        receiveEvent<SysNoticeData>("event_sys_notice") { notice, _ -> DialogBoss.showNotice(supportFragmentManager, notice.title, notice.content) }
        receiveEvent<SayHelloData>("event_say_hello") { data, _ -> DialogBoss.showSayHello(supportFragmentManager, data) }
        receiveEvent<String>("event_to_stealth") { _, _ -> bridge.resetSelfUserStatus() }
    }

    /** Shows [tab]'s page, creating it the first time. */
    fun select(tab: MainTabE) {
        if (tab == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val page = supportFragmentManager.findFragmentByTag(tab.name)
        if (page == null) transaction.add(R.id.flContent, createPage(tab), tab.name) else transaction.show(page)
        transaction.commitNow()
        tabViews.forEach { (t, item) -> item.root.isSelected = t == tab }
        currentTab = tab
    }

    private fun createPage(tab: MainTabE): Fragment = when (tab) {
        MainTabE.RECOMMEND -> HomeFragment.newInstance()
        MainTabE.SQUARE -> DynamicFragment.newInstance()
        MainTabE.CHAT -> MessageListFragment.create()
        MainTabE.MINE -> MineFragment.getInstance()
    }

    private fun updateBadge() {
        val count = MsgCountBoss.msgTotalCount()
        tabViews[MainTabE.CHAT]?.tvBadge?.apply {
            isVisible = count > 0
            text = if (count > 99) "99+" else count.toString()
        }
    }

    companion object {
        private val TAB_NAMES = intArrayOf(R.string.tab_recommend, R.string.tab_square, R.string.tab_chat, R.string.tab_mine)
    }
}

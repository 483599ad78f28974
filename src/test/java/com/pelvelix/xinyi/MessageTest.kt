/*
 * The CHAT tab and the notices: conversations with the tab's badges (a chat reads only while
 * shown), clearing all chats, customer service, friends, the notice hub with unread counts that
 * fall once a list is read, system notices, feed notices made by likes and comments, and
 * announcements.
 */
package com.pelvelix.xinyi

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dynamic.DynamicDetailActivity
import backend.square
import app.main.MainActivity
import app.message.FriendPage
import app.message.MessageListFragment
import app.message.NotifyPage
import calnelor.AnnouncementActivity
import calnelor.CalneLorActivity
import calnelor.SysNotifyDetailActivity
import calnelor.SysNotifyFragment
import com.drake.statelayout.Status
import com.pelvelix.xinyi.boss.MsgCountBoss
import com.pelvelix.xinyi.boss.NotifyBoss
import com.pelvelix.xinyi.bridge.DynamicBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ActivityMainBinding
import com.pelvelix.xinyi.databinding.ActivityNotifyDescBinding
import com.pelvelix.xinyi.databinding.MessageListBinding
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.enums.NotifyMsgE
import com.tencent.imsdk.v2.ImServer
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    /**
     * Counts in MsgCountBoss outlive each AppRun, so they are cleared before each test and again
     * in tearDown, keeping badge numbers from leaking between tests.
     */
    private val run = AppRun().also { MsgCountBoss.clearCount() }

    @After
    fun tearDown() {
        MsgCountBoss.clearCount()
        run.close()
    }

    /**
     * Text of the TextView with this id in each row; the !! fails at once if a row lacks that
     * view.
     */
    private fun List<View>.texts(id: Int) = map { it.findViewById<TextView>(id)!!.text.toString() }

    /**
     * The refresh layout's state status, such as CONTENT or EMPTY, which the tests poll to know
     * when a list has loaded.
     */
    private val AbstractPageRefreshBinding.status get() = refreshLayout.state.status

    /** [phone]'s user logged in with JIE's message waiting. */
    private fun messaged(phone: String): MainActivity = run.startAs(phone).also {
        // The message goes from JIE's IM id to the user's IM id, and idle lets it arrive before
        // the screen is used.
        ImServer.send(run.id(JIE), run.id(phone), textMessage("你好"))
        run.idle()
    }

    /** [phone]'s user logged in, JIE's message waiting, and the CHAT tab open. */
    private fun chatTab(phone: String = MEI, main: MainActivity = messaged(phone)): Pair<MainActivity, MessageListFragment> {
        // The tab's child index is its MainTabE ordinal, and the fragment is found by a tag equal
        // to the enum's name.
        run.tap(main.binding<ActivityMainBinding>().llTab.getChildAt(MainTabE.CHAT.ordinal))
        return main to main.supportFragmentManager.findFragmentByTag(MainTabE.CHAT.name) as MessageListFragment
    }

    /**
     * The conversation list is the root view of the tab's single child fragment; single() fails if
     * more than one child fragment is attached.
     */
    private fun MessageListFragment.conversations() = (childFragmentManager.fragments.single() as TUIConversationFragment).view as RecyclerView

    /** The confirm dialog [fm] shows, answered with confirm or cancel. */
    private fun answer(fm: androidx.fragment.app.FragmentManager, confirm: Boolean) {
        var dialog: ConfirmDialog? = null
        // Only a showing ConfirmDialog counts, so one already dismissed but still attached to fm
        // is skipped.
        run.waitFor("the confirm dialog") { dialog = fm.fragments.filterIsInstance<ConfirmDialog>().firstOrNull { it.dialog?.isShowing == true }; dialog != null }
        run.tap(if (confirm) dialog!!.mDataBinding.btnConfirm else dialog!!.mDataBinding.btnCancel)
    }

    /** [phone] likes MEI's post and comments on it, through the app's square calls. */
    private fun likeAndComment(phone: String): String {
        run.loginAs(phone)
        // The like and comment go on MEI's first post, and its id is returned so tests can match
        // the post opened later.
        val post = run.backend.square.posts.first { it.userId == run.id(MEI) }.id
        var done = 0
        // Each failure callback throws with the server's message instead of counting up.
        DynamicBridge().dynamicLike(post, { done++ }, { error(it) })
        run.waitFor("the like") { done == 1 }  // before the comment: notices are newest first
        DynamicBridge().pushDynamicComment(mapOf("userDynamicId" to post, "content" to "好看"), { done++ }, { error(it) })
        run.waitFor("the like and comment") { done == 2 }
        return post
    }

    @Test
    fun chatTabListsConversationsWithTheUnreadBadgesAndATapOpensTheChat() {
        val main = messaged(MEI)
        val badge = main.binding<ActivityMainBinding>().llTab.getChildAt(MainTabE.CHAT.ordinal).findViewById<TextView>(R.id.tvBadge)!!
        run.waitFor("the badge of the message and the 3 unread notices, before the tab opens") { badge.text.toString() == "4" }
        val (_, tab) = chatTab(main = main)
        val b = tab.bound<MessageListBinding>()
        run.waitFor("the notice badge") { b.sysBadgeText.isVisible && b.sysBadgeText.text.toString() == "3" }
        assertEquals("4", badge.text.toString())
        val row = run.rows(tab.conversations()).single()
        // A row reads as the sender's name with the unread count in brackets, then the last
        // message on the next line.
        assertEquals("阿杰 (1)\n你好", (row as TextView).text.toString())
        run.tap(row)
        assertEquals(run.id(JIE), run.expect<TUIC2CChatActivity>().intent.getStringExtra("chatId"))
        run.idle()
        // Opening the chat read JIE's one message, so the badge falls from 4 to 3.
        assertEquals("3", badge.text.toString())
        run.built.last().pause().stop()  // the chat left under another screen reads nothing
        ImServer.send(run.id(JIE), run.id(MEI), textMessage("还在吗"))
        run.idle()
        assertEquals("4", badge.text.toString())
    }

    @Test
    fun clearingAllChatsAsksFirstThenEmptiesTheListHereAndOnTheServer() {
        val (_, tab) = chatTab()
        val b = tab.bound<MessageListBinding>()
        // Loads the list first so the row is there before clear is tapped, and the cancel check
        // below compares against it.
        run.rows(tab.conversations())
        run.tap(b.ivClear)
        answer(tab.childFragmentManager, confirm = false)
        assertEquals(1, run.rows(tab.conversations()).size)
        run.tap(b.ivClear)
        answer(tab.childFragmentManager, confirm = true)
        run.waitFor("the clear") { run.toastText() == "操作成功" }
        run.rows(tab.conversations()) { it.isEmpty() }
        // The clear is also checked on the server, through the request it logged.
        run.waitFor("the server's clear") { "GET /app/userInfo/clear/equipmentInfo" in run.backend.log }
    }

    @Test
    fun customerServiceOpensTheServiceAccountsChat() {
        val (_, tab) = chatTab()
        run.tap(tab.bound<MessageListBinding>().llServer)
        val chat = run.expect<TUIC2CChatActivity>()
        // Customer service opens a chat with the account 100000 and marks the intent with
        // isServer.
        assertEquals("100000", chat.intent.getStringExtra("chatId"))
        assertEquals(true, chat.intent.getBooleanExtra("isServer", false))
    }

    @Test
    fun friendsAreTheUsersWhoFollowEachOtherAndATapOpensTheChat() {
        run.loginAs(MEI)
        val (mei, jie) = run.id(MEI) to run.id(JIE)
        // MEI and JIE follow each other, while MEI's follow of QING is one-way, so JIE is the only
        // friend listed.
        run.backend.square.follows += listOf(mei to jie, jie to mei, mei to run.id(QING))
        val list = run.open<FriendPage>().binding<AbstractPageRefreshBinding>().recyclerView
        val row = run.rows(list).single()
        assertEquals("阿杰", row.findViewById<TextView>(R.id.tvName)!!.text.toString())
        run.tap(row)
        assertEquals(jie, run.expect<TUIC2CChatActivity>().intent.getStringExtra("chatId"))
    }

    @Test
    fun noticeHubShowsUnreadCountsThatFallOnceAListIsRead() {
        // JIE's like and comment on MEI's post give MEI two feed notices.
        likeAndComment(JIE)
        run.loginAs(MEI)
        // Built directly so the test keeps the controller to pause and resume it later; adding it
        // to run.built keeps it with the other built screens.
        val hub = Robolectric.buildActivity(NotifyPage::class.java).also { run.built += it }.setup()
        val list = hub.get().binding<AbstractPageRefreshBinding>().recyclerView
        // A hidden tvCount reads as "", so a list with nothing unread shows as an empty string.
        fun counts() = run.rows(list).map { row -> row.findViewById<TextView>(R.id.tvCount)!!.let { if (it.isVisible) it.text.toString() else "" } }
        assertEquals(listOf("公告", "系统通知", "动态通知"), run.rows(list).texts(R.id.tvName))
        // The counts are 1 announcement, 2 system notices and 2 feed notices, and sysMsgCount is
        // their sum, 5.
        assertEquals(listOf("1", "2", "2"), counts())
        assertEquals(5L, MsgCountBoss.sysMsgCount)
        run.tap(run.rows(list)[1])
        val notices = run.expect<SysNotifyFragment>().binding<AbstractPageRefreshBinding>()
        run.waitFor("the notices") { notices.status == Status.CONTENT }
        // Pausing and resuming the hub makes it reload the counts after the system list was read.
        hub.pause().resume()
        // Reading the two system notices drops the total from 5 to 3, and that row's count is then
        // hidden.
        run.waitFor("the new counts") { MsgCountBoss.sysMsgCount == 3L }
        assertEquals(listOf("1", "", "2"), counts())
    }

    @Test
    fun systemNoticesClearTheirNotificationAndViewOpensTheHtmlDetail() {
        val app = RuntimeEnvironment.getApplication()
        // Granting POST_NOTIFICATIONS lets NotifyBoss post the notification on Android versions
        // that require this permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotifyBoss.notify(app, NotifyMsgE.TYPE_SYS_TIP, false, false, "系统通知", "实名认证上线")
        val shade = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notice is posted before login, so exactly one notification is shown before the list
        // opens.
        assertEquals(1, shade.size())
        run.loginAs(MEI)
        val list = run.open<SysNotifyFragment>().binding<AbstractPageRefreshBinding>().recyclerView
        // Opening the system notice list removes the posted notification, so getNotification(1001)
        // now returns null.
        assertNull(shade.getNotification(1001))
        val rows = run.rows(list)
        // The notice posted here comes first, ahead of the notice already on the backend.
        assertEquals(listOf("实名认证上线", "欢迎来到心意"), rows.texts(R.id.tvTitle))
        run.tap(rows[0].findViewById(R.id.btnView)!!)
        val detail = run.expect<SysNotifyDetailActivity>().binding<ActivityNotifyDescBinding>()
        assertEquals("实名认证上线 2026-01-06 10:00:00", "${detail.tvTitle.text} ${detail.tvTime.text}")
        assertEquals("完成实名认证即可获得专属标识。", detail.tvContent.text.toString())
    }

    @Test
    fun feedNoticesListLikesAndCommentsOpenThePostAndClearOnlyAfterConfirm() {
        val post = likeAndComment(JIE)
        // MEI's own like and comment come second; the page is then viewed as MEI, and only JIE's
        // two notices appear, newest first.
        likeAndComment(MEI)
        val page = run.open<CalneLorActivity>()
        val b = page.binding<AbstractPageRefreshBinding>()
        val rows = run.rows(b.recyclerView)
        assertEquals(listOf("阿杰 评论了你的动态：好看", "阿杰 赞了你的动态"), rows.map { "${it.findViewById<TextView>(R.id.tvNickname)!!.text} ${it.findViewById<TextView>(R.id.tv_content)!!.text}" })
        // Tapping the like row's text opens the liked post, found by its dynamicId.
        run.tap(rows[1].findViewById(R.id.tv_content)!!)
        assertEquals(post, run.expect<DynamicDetailActivity>().intent.getStringExtra("dynamicId"))
        // The clear button is taken as the title bar's third child, so this lookup depends on the
        // title bar's child order.
        val clear = (b.titleBar.titleBar as android.view.ViewGroup).getChildAt(2)
        run.tap(clear)
        answer(page.supportFragmentManager, confirm = false)
        // Cancelling leaves both notices in the list.
        assertEquals(2, run.rows(b.recyclerView).size)
        run.tap(clear)
        answer(page.supportFragmentManager, confirm = true)
        // After confirming, the list loads as empty and the page shows the EMPTY state.
        run.waitFor("the empty state") { b.status == Status.EMPTY }
    }

    @Test
    fun announcementsListTheSeededOnes() {
        run.loginAs(QING)
        val rows = run.rows(run.open<AnnouncementActivity>().binding<AbstractPageRefreshBinding>().recyclerView)
        // QING sees exactly one announcement, and both its title and its content are checked.
        assertEquals(listOf("春节活动"), rows.texts(R.id.tvTitle))
        assertEquals(listOf("春节期间充值送双倍金币。"), rows.texts(R.id.tvContent))
    }
}

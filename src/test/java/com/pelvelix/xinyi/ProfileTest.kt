/*
 * A user's home page against the backend stand-in: the header and its two tabs (info fields,
 * album), the actions on another user's page (chat, calls, gifts, report; following twice toggles
 * back) and none on one's own, the gift wall and its reload on a gift, and the profile's error
 * state with retry.
 */
package com.pelvelix.xinyi

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.report.ReportActivity
import app.user.model.InfoRow
import app.userprofile.GiftWallActivity
import app.userprofile.UserAlbumFragment
import app.userprofile.UserDetailFragment
import app.userprofile.UserProfileActivity
import backend.Backend
import backend.chat
import backend.square
import call.AudioCallActivity
import call.CallManager
import com.drake.brv.BindingAdapter
import com.drake.statelayout.Status
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractMainPageBinding
import com.pelvelix.xinyi.databinding.ActivityGiftWallBinding
import com.pelvelix.xinyi.enums.ReportE
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import main.GiftDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Each test gets a fresh Robolectric application.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val run = AppRun()

    @After
    fun tearDown() {
        // Ends any call a test left open before the run is closed.
        CallManager.hangUp()
        run.close()
    }

    /**
     * Shorthand for the page's binding.
     */
    private val UserProfileActivity.b get() = binding<AbstractMainPageBinding>()

    /** [phone]'s home page as 阿杰, logged in through the app, sees it, once it is loaded. */
    private fun page(phone: String, self: Boolean = false, from: Activity? = null): UserProfileActivity {
        // Starts the page from the given activity, or else from a fresh activity logged in as JIE.
        // run.id turns the phone number into the user id the page expects.
        UserProfileActivity.start(from ?: run.startAs(JIE), run.id(phone), self)
        // The name label fills in only when the profile has loaded, so an empty label means still
        // loading.
        return run.expect<UserProfileActivity>().also { p -> run.waitFor("the profile") { p.b.nameLabel.text.isNotEmpty() } }
    }

    /** The list of the tab [T] of [page], once it shows [count] rows. */
    private inline fun <reified T> tabList(page: UserProfileActivity, count: Int): RecyclerView {
        // T is not bound to Fragment, so the found instance is cast to Fragment to reach its view.
        var list: RecyclerView? = null
        run.waitFor("$count rows") {
            list = page.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
                ?.let { (it as androidx.fragment.app.Fragment).view }?.findViewById(R.id.recyclerView)
            // The wait ends only at exactly count items, so a page that loads more or fewer rows
            // fails by timing out.
            list?.adapter?.itemCount == count
        }
        return list!!
    }

    @Test
    fun aUsersPageShowsTheHeaderAndTheAlbumTab() {
        val p = page(MEI)
        with(p.b) {
            // The header's second child shows sex and age together.
            assertEquals("♀ 24", (headerView.getChildAt(1) as TextView).text)
            assertEquals("ID：${run.id(MEI)}", titleLabel.text)
            assertEquals("关注 0 · 粉丝 0", countLabel.text)
            assertEquals("喜欢旅行和摄影", descLabel.text)
            assertTrue(badgeIcon.isVisible)
            // MEI is neither a VIP nor shown with the footer.
            assertFalse(vipIcon.isVisible || footerView.isVisible)
            assertEquals(Status.CONTENT, listStateLayout.status)
            // The second tab is the album, whose list is expected to have three items.
            run.tap(tabLayout.getChildAt(1))
        }
        tabList<UserAlbumFragment>(p, 3)
    }

    @Test
    fun anotherUsersPageChatsCallsGivesAndReports() {
        // The audio call needs these permissions granted before the call row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            "android.permission.FOREGROUND_SERVICE_MICROPHONE")
        val p = page(MEI)
        val b = p.b
        // The chat row opens the C2C chat with MEI's id.
        run.tap(b.row2Layout)
        assertEquals(run.id(MEI), run.expect<TUIC2CChatActivity>().chatView.chatInfo.id)
        // The call row starts an audio call, and the backend records exactly one call, addressed
        // to MEI.
        run.tap(b.row3Layout)
        run.expect<AudioCallActivity>()
        assertEquals(run.id(MEI), run.backend.chat.calls.single().to)
        // The call is ended before the next action. tearDown hangs up again in case a test stops
        // early.
        CallManager.hangUp()
        // The gift row attaches the gift dialog with MEI's id as its userId argument.
        run.tap(b.row5Layout)
        assertEquals(run.id(MEI), p.supportFragmentManager.fragments.filterIsInstance<GiftDialogFragment>().single().arguments?.getString("userId"))

        // The settings icon opens a menu in its own window, so it is searched among the window
        // manager's root views.
        run.tap(b.settingIcon)
        var item: View? = null
        run.waitFor("the menu") {
            // withText is wrapped in runCatching because a root view without the text may fail and
            // not return null.
            item = Shadow.extract<ShadowWindowManagerImpl>(p.windowManager).views.firstNotNullOfOrNull { runCatching { it.withText("举报") }.getOrNull() }
            item != null
        }
        // The parent of the text view is the menu item that takes the tap.
        run.tap(item!!.parent as View)
        // A report from a home page carries the HOME report type.
        assertEquals(ReportE.HOME, run.expect<ReportActivity>().intent.getSerializableExtra("type"))
    }

    @Test
    fun theInfoTabShowsFilledFieldsAsTextAndTheAddressOnlyWhenShown() {
        val mei = page(MEI)
        // All ten of MEI's fields, in display order, starting with the id and ending with the
        // address.
        assertEquals(listOf(InfoRow("ID", run.id(MEI)), InfoRow("情感", "单身"), InfoRow("星座", "狮子座"), InfoRow("爱好", "旅行、摄影"),
            InfoRow("身高", "165cm"), InfoRow("体重", "48kg"), InfoRow("血型", "A型"), InfoRow("职业", "自由职业"), InfoRow("学历", "本科"),
            InfoRow("地址", "广东省 广州市 天河区")), (tabList<UserDetailFragment>(mei, 10).adapter as BindingAdapter).models)
        // QING's page is started from MEI's page. Only the id row is listed, since the other
        // fields are not filled in.
        val rows = tabList<UserDetailFragment>(page(QING, from = mei), 1)
        assertEquals(listOf(InfoRow("ID", run.id(QING))), (rows.adapter as BindingAdapter).models)
        // The model holds "ID", and the bound row renders it with a colon.
        assertEquals("ID:", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle)!!.text)
    }

    @Test
    fun theGiftWallShowsReceivedGiftsAndReloadsWhenOneIsGiven() {
        // The seventh row opens the gift wall.
        run.tap(page(QING).b.row7Layout)
        val wall = run.expect<GiftWallActivity>().binding<ActivityGiftWallBinding>()
        // The wall loads asynchronously and starts empty for QING.
        run.waitFor("the empty wall") { wall.stateLayout.status == Status.EMPTY }
        wall.stateLayout.withText("暂无数据")
        assertEquals("x 0", wall.totalText.text)
        var given = 0
        listOf("1", "1", "2").forEachIndexed { i, gift ->  // one after the other: the wall lists gifts in the order first given
            AccountBridge().giveGift(run.id(QING), gift, { given++ }, { error(it) })
            run.waitFor("the gift") { given == i + 1 }  // a fast answer may land before giveGift returns
        }
        val list = wall.recyclerView
        // The first tile's title and value. This is null while no tile is bound.
        fun tile() = list.findViewHolderForAdapterPosition(0)?.itemView?.let { t -> listOf(R.id.titleText, R.id.valueText).map { t.findViewById<TextView>(it)!!.text.toString() } }
        run.waitFor("three gifts in two tiles, the last reload done") {
            // Gifts "1", "1" and "2" give a total of x 3 in two tiles. Gift "1" was given first
            // and twice, so it leads as x 2. All four conditions must hold at once, so the check
            // waits for the reload that follows the last gift.
            wall.totalText.text == "x 3" && wall.stateLayout.status == Status.CONTENT && list.adapter?.itemCount == 2 && tile() == listOf("玫瑰", "x 2")
        }
    }

    @Test
    fun followingFollowsAndASecondTapUnfollows() {
        val b = page(MEI).b
        run.tap(b.actionLabel)
        // Following raises MEI's fans to 1, and the button switches to the followed text.
        run.waitFor("the follow") { b.countLabel.text == "关注 0 · 粉丝 1" }
        assertEquals(listOf("已关注", "关注成功"), listOf(b.actionLabel.text, run.toastText()))
        // The backend stores each follow as a follower-to-followed pair of ids.
        assertEquals(setOf(run.id(JIE) to run.id(MEI)), run.backend.square.follows)
        // Tapping again on a followed user unfollows, which removes the pair.
        run.tap(b.actionLabel)
        run.waitFor("the unfollow") { b.countLabel.text == "关注 0 · 粉丝 0" }
        assertEquals("关注", b.actionLabel.text)
        assertEquals("已取消关注", run.toastText())
        assertTrue(run.backend.square.follows.isEmpty())
    }

    @Test
    fun onesOwnPageOffersNoActions() {
        // self = true marks the page as the viewer's own.
        val b = page(JIE, self = true).b
        assertEquals("阿杰", b.nameLabel.text)
        assertFalse(b.actionLabel.isVisible || b.row1Layout.isVisible || b.settingIcon.isVisible)
    }

    @Test
    fun aServerErrorOnTheProfileShowsItsMessageWithRetry() {
        // The backend has no user with this id, so loading fails with its message.
        UserProfileActivity.start(run.startAs(JIE), "900001")
        val b = run.expect<UserProfileActivity>().b
        run.waitFor("the error") { b.listStateLayout.status == Status.ERROR }
        val retry = b.listStateLayout.findViewById<View>(R.id.btnRetry)!!
        assertEquals("用户不存在", b.listStateLayout.findViewById<TextView>(R.id.tvState)!!.text)
        assertTrue(retry.isVisible)
        // Adds the missing user to the backend, so that retrying loads the profile.
        run.backend.users["900001"] = Backend.User("900001", "13900000001").apply { entity.addProperty("userNickname", "新人") }
        run.tap(retry)
        run.waitFor("the profile") { b.listStateLayout.status == Status.CONTENT }
        assertEquals("新人", b.nameLabel.text)
    }
}

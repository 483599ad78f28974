/*
 * The Mine tab and what it opens, against the backend stand-in: youth mode, certification,
 * visitors and footprints, fans and following, editing my profile and my album.
 */
package com.pelvelix.xinyi

import app.dialog.AuthDialogProvider
import app.dialog.DialogProvider
import app.main.MainActivity
import app.album.AlbumEditActivity
import app.album.ChangeInfoPage
import app.dialog.ChooseDialog
import app.dialog.InputDialog
import app.dialog.VoiceRecordDialog
import app.dialog.VoiceSignDialog
import app.user.model.UserEntity
import com.google.gson.Gson
import com.pelvelix.xinyi.databinding.ActivityEditUserInfoBinding
import app.mine.CertifyPage
import app.mine.MineFragment
import app.userinfo.LoginActivity
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.pelvelix.xinyi.databinding.ActivityMainBinding
import com.pelvelix.xinyi.databinding.MineFragmentBinding
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.kit.LoginUtils
import payout.PayoutPage
import recharge.RechargePage
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.pelvelix.xinyi.databinding.AlbumEditBinding
import dialog.ConfirmDialog
import ui.dialog.ChoiceDialog
import app.mine.FollowListPage
import backend.settings
import backend.square
import app.mine.VisitorListPage
import app.userprofile.UserProfileActivity
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import org.robolectric.Shadows.shadowOf
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.pelvelix.xinyi.databinding.ActivityRealNameAuthBinding
import org.robolectric.RuntimeEnvironment
import java.io.File
import com.pelvelix.xinyi.boss.UserBoss
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import backend.albums
import backend.mine
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val run = AppRun()

    /**
     * The field is static, so it is set through reflection on a null target. Doing this in init
     * runs it before every test, and the negative value puts the last open far enough back that
     * the first open in a test passes the check.
     */
    init {
        // the picker ignores a second open within 600 ms of the clock, which each test starts anew
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, -600_000)
    }

    @After
    fun tearDown() = run.close()

    @Test
    fun youthModeOpensWithAPasswordAndClosesOnlyWithTheSameOne() {
        val (main, b) = mineTab(JIE, "阿杰")
        // Waits until the first menu list has laid out both of its rows.
        run.waitFor("the menus") { b.recyclerView1.childCount == 2 }
        // withText finds the title's text view, and its parent is the tappable row.
        val row = b.recyclerView1.withText("青少年模式").parent as View
        run.tap(row)
        // The notice dialog's open button leads on to the password dialog.
        run.tap(run.dialogIn<AuthDialogProvider>(main).mDataBinding.btnOpen)
        val open = run.dialogIn<DialogProvider>(main).mDataBinding
        assertEquals("开启青少年模式", open.tvTitle.text.toString())
        run.tap(open.btnConfirm)
        // Confirming an empty password is refused.
        run.waitFor("the refusal") { run.toastText() == "请输入4位数字密码" }
        open.etPwd.setText("1234")
        run.tap(open.btnConfirm)
        // UserBoss.isYoungModel is the process-wide flag that the dialog sets.
        run.waitFor("youth mode on") { UserBoss.isYoungModel }
        assertEquals("已开启青少年模式", run.toastText())

        // While the mode is on, the same row goes straight to the closing dialog.
        run.tap(row)
        val close = run.dialogIn<DialogProvider>(main).mDataBinding
        assertEquals("关闭青少年模式", close.tvTitle.text.toString())
        // A password other than the one set is refused, and the mode stays on.
        close.etPwd.setText("4321")
        run.tap(close.btnConfirm)
        run.waitFor("the wrong password") { run.toastText() == "密码错误" }
        close.etPwd.setText("1234")
        run.tap(close.btnConfirm)
        run.waitFor("youth mode off") { !UserBoss.isYoungModel }
    }

    @Test
    fun certificationNamesWhatIsMissingThenStaysPending() {
        run.loginAs(MEI)
        val page = run.open<CertifyPage>()
        val b = page.binding<ActivityRealNameAuthBinding>()
        run.waitFor("the review state") { b.tvStatus.text == "未认证" }
        b.etName.setText("王小美")
        b.etCardId.setText("44010619980101002X")
        // Each tap opens the picker, and picks hands the file to its result callback.
        run.tap(b.ivFront); picks(file("front.png"))
        run.tap(b.ivBack); picks(file("back.png"))
        // The half-length photo and the video are still missing. The toast is checked without
        // waiting, so the refusal happens before any request.
        run.tap(b.btnSubmit)
        assertEquals("请上传半身照", run.toastText())
        run.tap(b.ivPhoto); picks(file("half.png"))
        // The video is handed over with a video MIME type.
        run.tap(b.ivVideo); picks(file("me.mp4"), mime = "video/mp4")
        run.tap(b.btnSubmit)
        run.waitFor("the review state") { b.tvStatus.text == "审核中，请耐心等待" }
        assertEquals("提交成功，请等待审核", run.toastText())
        val record = run.backend.mine.realNames.values.single()
        assertEquals("王小美", record["cardName"].asString)
        // The video was uploaded, so the record holds a backend file address.
        assertTrue(record["userVideoUrl"].asString.startsWith(run.backend.baseUrl + "/files/"))
        // While the review is pending, the submit button stays disabled.
        assertFalse(b.btnSubmit.isEnabled)
    }

    /** The list page [page] shows, once it holds [n] rows. */
    private fun rows(page: android.app.Activity, n: Int) = page.binding<AbstractPageRefreshBinding>().recyclerView.also { list ->
        run.waitFor("$n rows") { list.adapter!!.itemCount == n && list.childCount == n }
    }

    @Test
    fun openingAProfileShowsMeAsItsVisitorAndItAsMyFootprint() {
        run.loginAs(JIE)
        var opened: String? = null
        // Fetching the other profile records the visit. Both callbacks set opened.
        AccountBridge().getOtherUserInfo(run.id(MEI), { opened = it.userNickname }, { opened = it })
        run.waitFor("the profile") { opened == "小美" }
        // Passing false from an open visitor page starts the footprint list, which expect picks
        // up.
        VisitorListPage.start(run.open<VisitorListPage>(), false)
        val footprints = rows(run.expect<VisitorListPage>(), 1)
        assertEquals(listOf("小美"), footprints.texts(R.id.tvNickname))

        // Switching the login to the visited user shows the same visit from the other side.
        run.loginAs(MEI)
        val visitors = run.open<VisitorListPage>()
        // Opened plainly, the page shows visitors under this title.
        assertEquals("谁看过我", visitors.binding<AbstractPageRefreshBinding>().titleBar.titleBar.title)
        val list = rows(visitors, 1)
        assertEquals(listOf("阿杰"), list.texts(R.id.tvNickname))
        // Tapping a visitor opens their profile with their id as the extra.
        run.tap(list.getChildAt(0))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(run.id(JIE), intent.getStringExtra(UserProfileActivity.EXTRA_USER_ID))
    }

    @Test
    fun aFanIsFollowedBackInTheRowAndUnfollowedFromTheFollowingList() {
        run.loginAs(JIE)
        var done: String? = null
        // The follow makes JIE a fan of MEI.
        AccountBridge().focusUser(run.id(MEI), { done = it }, { done = it })
        run.waitFor("the follow") { done == "关注成功" }

        run.loginAs(MEI)
        val fans = run.open<FollowListPage>()
        val list = rows(fans, 1)
        assertEquals(listOf("阿杰"), list.texts(R.id.tvNickname))
        // The fan row offers a follow, because MEI does not follow JIE yet.
        assertEquals(listOf("关注"), list.texts(R.id.tvFocus))
        run.tap(list.getChildAt(0).findViewById<android.view.View>(R.id.tvFocus)!!)
        run.waitFor("followed back") { list.texts(R.id.tvFocus) == listOf("已关注") }
        // Follows are stored as pairs of follower and followed.
        assertTrue((run.id(MEI) to run.id(JIE)) in run.backend.square.follows)

        // Passing false from the fan list opens the following list.
        FollowListPage.start(fans, false)
        val following = run.expect<FollowListPage>()
        assertEquals("我的关注", following.binding<AbstractPageRefreshBinding>().titleBar.titleBar.title)
        val rows = rows(following, 1)
        run.tap(rows.getChildAt(0).findViewById<android.view.View>(R.id.tvFocus)!!)
        run.waitFor("unfollowed") { rows.texts(R.id.tvFocus) == listOf("关注") }
        // Unfollowing from the row removes the pair from the backend.
        assertFalse((run.id(MEI) to run.id(JIE)) in run.backend.square.follows)
        // The row itself still opens the profile.
        run.tap(rows.getChildAt(0))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(run.id(JIE), intent.getStringExtra(UserProfileActivity.EXTRA_USER_ID))
    }

    /** The cells of [grid] once it holds [n]. */
    private fun cells(grid: RecyclerView, n: Int): List<View> {
        // Waits up to 30 000 ms, the second argument, for exactly n children, then returns them in
        // layout order.
        run.waitFor("$n cells", 30_000) { grid.childCount == n }
        return (0 until n).map { grid.getChildAt(it) }
    }

    /**
     * A non-null findViewById with the type inferred at the call site.
     */
    private fun <V : View> View.view(id: Int): V = findViewById<V>(id)!!

    /**
     * Turns each saved item into its file extension joined to its type. For example, a url ending
     * ".jpg" with type "1" gives "jpg1". The result is null when the user has no album.
     */
    private fun albumOf(phone: String) = run.backend.albums[run.id(phone)]
        ?.map { it.asJsonObject["url"].asString.substringAfterLast('.') + it.asJsonObject["type"].asString }

    /** Opens my album holding [had] items and adds [files] as pictures through the add tile. */
    private fun albumWith(vararg files: String, had: Int = 0): AlbumEditActivity {
        // The grid shows the items first, then the add tile.
        val page = run.open<AlbumEditActivity>()
        val grid = page.binding<AlbumEditBinding>().recyclerView
        // With had items the add tile sits at index had, so 0 on an empty album.
        run.tap(cells(grid, had + 1)[had].view(R.id.ivAdd))
        // The first option opens the picture picker, which picks then answers.
        run.tap(run.dialogIn<ChoiceDialog>(page).mDataBinding.btnFirstOption)
        picks(*files)
        // Waits for the old and new items plus the add tile.
        cells(grid, had + files.size + 1)
        return page
    }

    @Test
    fun myAlbumTakesPicturesInTheOrderDraggedAndSavesThemForReview() {
        run.loginAs(QING)
        val page = albumWith(file("a.png"), file("b.jpg"), file("c.gif"))
        val grid = page.binding<AlbumEditBinding>().recyclerView
        // Deletes the third cell, the gif. That leaves the png, the jpg and the add tile: 3 cells.
        run.tap(cells(grid, 4)[2].view(R.id.ivDelete))
        val cells = cells(grid, 3)
        // Sends a touch to the grid at the centre of [on], moved [past] pixels to the right.
        fun touch(on: View, action: Int, past: Float = 0f) = grid.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, on.left + on.width / 2f + past, on.top + on.height / 2f, 0))
        touch(cells[0], MotionEvent.ACTION_DOWN)
        // The drag is started through the adapter's ItemTouchHelper, as a long press would.
        grid.bindingAdapter.itemTouchHelper!!.startDrag(grid.getChildViewHolder(cells[0]))
        touch(cells[0], MotionEvent.ACTION_MOVE)
        // Moving 20 px past the centre of the second cell makes the helper swap the two cells, so
        // the jpg comes first.
        touch(cells[1], MotionEvent.ACTION_MOVE, past = 20f)
        touch(cells[1], MotionEvent.ACTION_UP, past = 20f)

        run.tap(page.binding<AlbumEditBinding>().btnSave)
        run.waitFor("the album saved") { page.isFinishing }
        assertEquals("提交成功，请等待审核", run.toastText())
        // Both files are saved in the dragged order as type 1, and the deleted gif is gone.
        assertEquals(listOf("jpg1", "png1"), albumOf(QING))
        // One save adds one audit for this user.
        assertEquals(1, run.backend.mine.audits[run.id(QING)])
        // the saved album comes back as it was saved
        val again = run.open<AlbumEditActivity>().binding<AlbumEditBinding>().recyclerView
        cells(again, 3)
        // Reopening loads the models in the saved order, jpg then png.
        assertEquals(listOf("jpg", "png"), again.bindingAdapter.models!!.map { (it as app.user.model.MediaItem).url.substringAfterLast('.') })
    }

    @Test
    fun aFailedUploadKeepsTheOldAlbumAndLeavingUnsavedAsksFirst() {
        run.loginAs(QING)
        // First saves an album holding only old.png.
        albumWith(file("old.png")).also { run.tap(it.binding<AlbumEditBinding>().btnSave); run.waitFor("saved") { it.isFinishing } }
        // Adds new.jpg and a zero-byte file after the saved item.
        val page = albumWith(file("new.jpg"), file("empty.png", 0), had = 1)
        run.tap(page.binding<AlbumEditBinding>().btnSave)
        // The zero-byte file stops the save.
        run.waitFor("the refusal") { run.toastText() == "文件为空，请重新选择" }
        // The backend still holds only the first album.
        assertEquals(listOf("png1"), albumOf(QING))
        assertFalse(page.isFinishing)

        // Going back with unsaved changes asks first, and idle lets the confirm dialog show.
        page.onBackPressed()
        run.idle()
        run.tap(run.dialogIn<ConfirmDialog>(page).mDataBinding.btnConfirm)
        // Confirming leaves the page without saving.
        assertTrue(page.isFinishing)
    }

    /** [phone]'s main screen turned to the Mine tab, once the tab shows [name]. */
    private fun mineTab(phone: String, name: String): Pair<MainActivity, MineFragmentBinding> {
        // Logs in as [phone] and opens the main screen.
        val main = run.startAs(phone)
        // The tab bar's children follow MainTabE's order, so the ordinal picks the Mine tab.
        run.tap(main.binding<ActivityMainBinding>().llTab.getChildAt(MainTabE.MINE.ordinal))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The fragment's binding is recovered from its root view.
        val b = DataBindingUtil.getBinding<MineFragmentBinding>(mine.requireView())!!
        // Waits until the header shows [name] and the initial refresh has ended.
        run.waitFor("the Mine tab") { b.tvNickname.text == name && !b.refreshLayout.isRefreshing }
        return main to b
    }

    /**
     * Each call takes the next started activity off Robolectric's queue, so each tap is matched to
     * one call.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theMineTabShowsMeRefreshesByPullAndItsHeaderAndCountsOpenTheirPages() {
        run.loginAs(JIE)
        var done: String? = null
        // JIE follows QING, so QING has one fan and follows no one.
        AccountBridge().focusUser(run.id(QING), { done = it }, { done = it })
        run.waitFor("the follow") { done != null }
        run.backend.settings.stealth += run.id(QING) to run.id(JIE)  // the login sets it in the IM service
        val (_, b) = mineTab(QING, "晴天")
        // Shows my id, 1 fan, 0 following and 5000 coins.
        assertEquals(listOf(run.id(QING), "1", "0", "5000"), listOf(b.tvUserId, b.tvFansNum, b.tvFocusNum, b.tvGoldCoin).map { it.text.toString() })
        assertEquals(View.VISIBLE to View.GONE, b.vipBadge.visibility to b.tvConsumeLevel.visibility)

        // Changes the nickname in the backend only, so it can show up only after a refresh.
        run.backend.users[run.id(QING)]!!.entity.addProperty("userNickname", "晴天天")
        b.refreshLayout.refreshing()
        // The stealth pair added above shows only after the refresh.
        run.waitFor("the refreshed header") { b.tvNickname.text == "晴天天" && b.tvStealth.text == "隐身中" }

        run.tap(b.ivHead)
        // Tapping my avatar opens my own profile, with the self flag set.
        started().let { assertEquals(run.id(QING) to true, it.getStringExtra(UserProfileActivity.EXTRA_USER_ID) to it.getBooleanExtra(UserProfileActivity.EXTRA_IS_SELF, false)) }
        run.tap(b.llFans)
        assertEquals(FollowListPage::class.java.name, started().component!!.className)
        run.tap(b.llFootprint)
        assertEquals(VisitorListPage::class.java.name, started().component!!.className)
    }

    @Test
    fun copyingMyIdCopiesTheIdShown() {
        val (_, b) = mineTab(MEI, "小美")
        run.tap(b.llId)
        // The clipboard holds exactly the id text the header shows.
        assertEquals(b.tvUserId.text.toString(), ClipboardUtils.getText().toString())
        assertEquals("复制成功", run.toastText())
    }

    @Test
    fun aCertifiedWomanWithdrawsAndAManRecharges() {
        // The same view is labelled and routed by who is logged in: the payout page for MEI, the
        // recharge page for JIE.
        mineTab(MEI, "小美").second.tvRechargeOrPayouts.let { assertEquals("提现", it.text.toString()); run.tap(it) }
        assertEquals(PayoutPage::class.java.name, started().component!!.className)
        mineTab(JIE, "阿杰").second.tvRechargeOrPayouts.let { assertEquals("充值", it.text.toString()); run.tap(it) }
        assertEquals(RechargePage::class.java.name, started().component!!.className)
    }

    private fun RecyclerView.titles() = texts(R.id.tvTitle)

    @Test
    fun theMenusFollowWhoIAmAndOpenTheirPages() {
        mineTab(QING, "晴天").second.let { b ->
            run.waitFor("the menus") { b.recyclerView3.childCount == 4 }
            assertEquals(listOf("主播认证", "青少年模式", "公会中心"), b.recyclerView1.titles())
            assertEquals(listOf("访客记录", "常用语", "我的守护", "我的钱包"), b.recyclerView2.titles())
        }
        val b = mineTab(MEI, "小美").second
        run.waitFor("the menus") { b.recyclerView2.childCount == 6 }
        assertEquals(listOf("收支明细", "会员中心", "联系客服", "合作推广"), b.centerRecyclerView.titles())
        assertEquals(listOf("搭讪设置", "青少年模式"), b.recyclerView1.titles())
        assertEquals(listOf("我的订单", "设置", "退出登录", "注销账号"), b.recyclerView3.titles())
        // Taps every row except youth mode and logout, which open a dialog and end the session,
        // and collects the simple class names in list order.
        val opened = listOf(b.centerRecyclerView, b.recyclerView1, b.recyclerView2, b.recyclerView3).flatMap { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvTitle)!!.text !in listOf("青少年模式", "退出登录") }
                .map { run.tap(it); started().component!!.className.substringAfterLast('.') }
        }
        // 14 pages: 4 from the centre list, 1 from the first, 6 from the second and 3 from the
        // last. Both remaining rows of the last list open SettingActivity.
        assertEquals(listOf("AccountDetailsActivity", "VipActivity", "AboutPage", "ContactPage", "AuthPage",
            "VisitorListPage", "MessagePage", "CollectPage", "PayoutPage", "PrivacyPage", "VipPage",
            "OrderPage", "SettingActivity", "SettingActivity"), opened)
    }

    @Test
    fun loggingOutEndsTheSessionAndOpensTheLoginScreen() {
        val b = mineTab(JIE, "阿杰").second
        run.waitFor("the menus") { b.recyclerView3.childCount == 4 }
        run.tap(b.recyclerView3.withText("退出登录").parent as View)
        run.expect<LoginActivity>()
        // Logout leaves an empty token and no current user.
        assertEquals("", LoginUtils.token)
        assertTrue(UserBoss.userEntity == null)
    }

    /** The form row of [page] labelled [label]. */
    private fun row(page: ChangeInfoPage, label: String) = page.binding<ActivityEditUserInfoBinding>().llForm.withText(label).parent as View

    /**
     * Parses the backend's stored entity for [phone] with Gson. It fails if no user has that
     * phone.
     */
    private fun profileOf(phone: String) = Gson().fromJson(run.backend.users.values.first { it.phone == phone }.entity, UserEntity::class.java)

    @Test
    fun editingMyProfileSavesTheFieldsAndTheMineTabShowsThem() {
        val (main, tab) = mineTab(JIE, "阿杰")
        run.tap(tab.llChangeInfo)
        val page = run.expect<ChangeInfoPage>()
        run.tap(row(page, "昵称"))
        // Sets the new nickname through the input dialog.
        run.dialogIn<InputDialog>(page).mDataBinding.apply { etInput.setText("阿杰哥"); run.tap(btnConfirm) }
        run.tap(row(page, "血型"))
        val options = run.dialogIn<ChooseDialog>(page).mDataBinding.recyclerView
        // The blood-group dialog lists four options.
        run.waitFor("the options") { options.childCount == 4 }
        run.tap(options.withText("AB型"))
        // The row's last text shows the choice before anything is saved.
        assertEquals("AB型", (row(page, "血型") as android.view.ViewGroup).texts().last())
        run.tap(row(page, "生日"))
        val picker = run.dialogIn<app.common.DatePickerDialog>(page).bound<com.pelvelix.xinyi.databinding.DialogDatePickerBinding>()
        // Sets the picker's date directly, then confirms.
        picker.datePicker.selectedDate = java.util.GregorianCalendar(2000, 0, 1).time
        run.tap(picker.btnConfirm)
        run.tap(page.binding<ActivityEditUserInfoBinding>().btnSave)
        run.waitFor("the profile saved") { page.isFinishing }
        assertEquals("资料修改成功", run.toastText())
        // The AB option is stored as 3.
        assertEquals("阿杰哥" to 3, UserBoss.userEntity!!.let { it.userNickname to it.bloodGroup })
        // Fields that were not edited keep what the backend held.
        assertEquals("程序员，爱健身", profileOf(JIE).userDescribe)
        // back on the Mine tab
        val tabs = main.binding<ActivityMainBinding>().llTab
        // Leaving the Mine tab and coming back reloads it.
        run.tap(tabs.getChildAt(MainTabE.CHAT.ordinal))
        run.tap(tabs.getChildAt(MainTabE.MINE.ordinal))
        // The age is whole years from the chosen birthday to today, so the check holds whichever
        // day it runs.
        val age = java.time.Period.between(java.time.LocalDate.of(2000, 1, 1), java.time.LocalDate.now()).years
        run.waitFor("the new name and age") { tab.tvNickname.text == "阿杰哥" && tab.sexAgeView.text.toString() == "♂ $age" }
    }

    @Test
    fun myVoiceSignIsRecordedLongEnoughThenUploadedAndKept() {
        run.loginAs(MEI)
        val page = run.open<ChangeInfoPage>()
        run.tap(row(page, "语音签名"))
        val button = run.dialogIn<VoiceRecordDialog>(page).requireView().findViewById<View>(R.id.ivRecord)!!
        // The permission is granted before the button is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // Holds the record button for [seconds] of main-looper time, then releases it.
        fun hold(seconds: Long) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            run.idle()
        }
        // Two seconds is refused as too short.
        hold(2)
        assertEquals("录音时间太短", run.toastText())
        // Four seconds opens the sign dialog.
        hold(4)
        val sign = run.dialogIn<VoiceSignDialog>(page)
        // Writes 64 bytes into the recording's path so that there is a file to upload.
        java.io.File(sign.requireArguments().getString("voicePath")!!).writeBytes(ByteArray(64))
        run.tap(sign.requireView().findViewById(R.id.ivUpload)!!)
        run.waitFor("the voice sign") { (row(page, "语音签名") as android.view.ViewGroup).texts().last() == "4秒" }
        // The length reaches the backend when the file is uploaded, before the profile is saved.
        assertEquals(4, profileOf(MEI).userCallSoundsLong)
        run.tap(page.binding<ActivityEditUserInfoBinding>().btnSave)
        run.waitFor("the profile saved") { page.isFinishing }
        // After the save, the sign is a backend file address.
        assertTrue(profileOf(MEI).userCallSpeechSounds.startsWith(run.backend.baseUrl + "/files/"))
    }

    @Test
    fun savingAnUnchangedProfileChangesNothingAndUploadsNothing() {
        run.loginAs(MEI)
        val before = profileOf(MEI)
        // The number of files the backend holds before saving.
        val files = run.backend.files.size
        val page = run.open<ChangeInfoPage>()
        run.tap(page.binding<ActivityEditUserInfoBinding>().btnSave)
        run.waitFor("the profile saved") { page.isFinishing }
        // Compares the profiles as parsed before and after saving with no changes.
        assertEquals(before, profileOf(MEI))
        // No upload happened.
        assertEquals(files, run.backend.files.size)
    }
}

/** The texts of the text views under [this]. */
fun android.view.ViewGroup.texts(): List<String> =
    (0 until childCount).map { getChildAt(it) }.filterIsInstance<android.widget.TextView>().map { it.text.toString() }

/** A local file of [name] as the picker would hand back. */
fun file(name: String, bytes: Int = 3) =
    File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(bytes) { 1 }) }.path

/** Hands [paths] to the open PictureSelector's result callback, as picking them does. */
fun picks(vararg paths: String, mime: String = "image/png") {
    // Calls the result listener in the selector config of the picker a tap has just opened, with
    // one LocalMedia built from each path and [mime].
    SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(ArrayList(paths.map { LocalMedia.generateLocalMedia(it, mime) }))
}

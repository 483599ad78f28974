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
import app.user.model.UserEntity
import com.google.gson.Gson
import com.pelvelix.xinyi.databinding.ActivityEditUserInfoBinding
import app.mine.CertifyPage
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.pelvelix.xinyi.databinding.AlbumEditBinding
import dialog.ConfirmDialog
import ui.dialog.ChoiceDialog
import app.mine.FollowListPage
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
import backend.mine
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val run = AppRun()

    init {
        // the picker ignores a second open within 600 ms of the clock, which each test starts anew
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, -600_000)
    }

    @After
    fun tearDown() = run.close()

    private inline fun <reified T> androidx.fragment.app.FragmentActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun youthModeOpensWithAPasswordAndClosesOnlyWithTheSameOne() {
        run.loginAs("13800000002")
        val host = run.open<MainActivity>()
        AuthDialogProvider.newInstance().show(host.supportFragmentManager, "")
        run.idle()
        run.tap(host.dialog<AuthDialogProvider>().mDataBinding.btnOpen)
        val open = host.dialog<DialogProvider>().mDataBinding
        assertEquals("开启青少年模式", open.tvTitle.text.toString())
        run.tap(open.btnConfirm)
        run.waitFor("the refusal") { run.toastText() == "请输入4位数字密码" }
        open.etPwd.setText("1234")
        run.tap(open.btnConfirm)
        run.waitFor("youth mode on") { UserBoss.isYoungModel }
        assertEquals("已开启青少年模式", run.toastText())

        DialogProvider.newInstance(false).show(host.supportFragmentManager, "")
        run.idle()
        val close = host.dialog<DialogProvider>().mDataBinding
        close.etPwd.setText("4321")
        run.tap(close.btnConfirm)
        run.waitFor("the wrong password") { run.toastText() == "密码错误" }
        close.etPwd.setText("1234")
        run.tap(close.btnConfirm)
        run.waitFor("youth mode off") { !UserBoss.isYoungModel }
    }

    @Test
    fun certificationNamesWhatIsMissingThenStaysPending() {
        run.loginAs("13800000001")
        val page = run.open<CertifyPage>()
        val b = page.binding<ActivityRealNameAuthBinding>()
        run.waitFor("the review state") { b.tvStatus.text == "未认证" }
        b.etName.setText("王小美")
        b.etCardId.setText("44010619980101002X")
        run.tap(b.ivFront); picks(file("front.png"))
        run.tap(b.ivBack); picks(file("back.png"))
        run.tap(b.btnSubmit)
        assertEquals("请上传半身照", run.toastText())
        run.tap(b.ivPhoto); picks(file("half.png"))
        run.tap(b.ivVideo); picks(file("me.mp4"), mime = "video/mp4")
        run.tap(b.btnSubmit)
        run.waitFor("the review state") { b.tvStatus.text == "审核中，请耐心等待" }
        assertEquals("提交成功，请等待审核", run.toastText())
        val record = run.backend.mine.realNames.values.single()
        assertEquals("王小美", record["cardName"].asString)
        assertTrue(record["userVideoUrl"].asString.startsWith(run.backend.baseUrl + "/files/"))
        assertFalse(b.btnSubmit.isEnabled)
    }

    private fun idOf(phone: String) = run.backend.users.values.first { it.phone == phone }.id

    /** The list page [page] shows, once it holds [n] rows. */
    private fun rows(page: android.app.Activity, n: Int) = page.binding<AbstractPageRefreshBinding>().recyclerView.also { list ->
        run.waitFor("$n rows") { list.adapter!!.itemCount == n && list.childCount == n }
    }

    @Test
    fun openingAProfileShowsMeAsItsVisitorAndItAsMyFootprint() {
        run.loginAs("13800000002")
        var opened: String? = null
        AccountBridge().getOtherUserInfo(idOf("13800000001"), { opened = it.userNickname }, { opened = it })
        run.waitFor("the profile") { opened == "小美" }
        VisitorListPage.start(run.open<VisitorListPage>(), false)
        val footprints = rows(run.expect<VisitorListPage>(), 1)
        assertEquals(listOf("小美"), footprints.texts(R.id.tvNickname))

        run.loginAs("13800000001")
        val visitors = run.open<VisitorListPage>()
        assertEquals("谁看过我", visitors.binding<AbstractPageRefreshBinding>().titleBar.titleBar.title)
        val list = rows(visitors, 1)
        assertEquals(listOf("阿杰"), list.texts(R.id.tvNickname))
        run.tap(list.getChildAt(0))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(idOf("13800000002"), intent.getStringExtra(UserProfileActivity.EXTRA_USER_ID))
    }

    @Test
    fun aFanIsFollowedBackInTheRowAndUnfollowedFromTheFollowingList() {
        run.loginAs("13800000002")
        var done: String? = null
        AccountBridge().focusUser(idOf("13800000001"), { done = it }, { done = it })
        run.waitFor("the follow") { done == "关注成功" }

        run.loginAs("13800000001")
        val fans = run.open<FollowListPage>()
        val list = rows(fans, 1)
        assertEquals(listOf("阿杰"), list.texts(R.id.tvNickname))
        assertEquals(listOf("关注"), list.texts(R.id.tvFocus))
        run.tap(list.getChildAt(0).findViewById<android.view.View>(R.id.tvFocus)!!)
        run.waitFor("followed back") { list.texts(R.id.tvFocus) == listOf("已关注") }
        assertTrue((idOf("13800000001") to idOf("13800000002")) in run.backend.square.follows)

        FollowListPage.start(fans, false)
        val following = run.expect<FollowListPage>()
        assertEquals("我的关注", following.binding<AbstractPageRefreshBinding>().titleBar.titleBar.title)
        val rows = rows(following, 1)
        run.tap(rows.getChildAt(0).findViewById<android.view.View>(R.id.tvFocus)!!)
        run.waitFor("unfollowed") { rows.texts(R.id.tvFocus) == listOf("关注") }
        assertFalse((idOf("13800000001") to idOf("13800000002")) in run.backend.square.follows)
        run.tap(rows.getChildAt(0))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(idOf("13800000002"), intent.getStringExtra(UserProfileActivity.EXTRA_USER_ID))
    }

    /** The cells of [grid] once it holds [n]. */
    private fun cells(grid: RecyclerView, n: Int): List<View> {
        run.waitFor("$n cells", 30_000) { grid.childCount == n }
        return (0 until n).map { grid.getChildAt(it) }
    }

    private fun <V : View> View.view(id: Int): V = findViewById<V>(id)!!

    private fun albumOf(phone: String) = run.backend.mine.albums[idOf(phone)]?.getAsJsonArray("imgEntityList")
        ?.map { it.asJsonObject["url"].asString.substringAfterLast('.') + it.asJsonObject["type"].asString }

    /** Opens my album holding [had] items and adds [files] as pictures through the add tile. */
    private fun albumWith(vararg files: String, had: Int = 0): AlbumEditActivity {
        val page = run.open<AlbumEditActivity>()
        val grid = page.binding<AlbumEditBinding>().recyclerView
        run.tap(cells(grid, had + 1)[had].view(R.id.ivAdd))
        run.tap(page.dialog<ChoiceDialog>().mDataBinding.btnFirstOption)
        picks(*files)
        cells(grid, had + files.size + 1)
        return page
    }

    @Test
    fun myAlbumTakesPicturesInTheOrderDraggedAndSavesThemForReview() {
        run.loginAs("13800000001")
        val page = albumWith(file("a.png"), file("b.jpg"), file("c.gif"))
        val grid = page.binding<AlbumEditBinding>().recyclerView
        run.tap(cells(grid, 4)[2].view(R.id.ivDelete))
        val cells = cells(grid, 3)
        fun touch(on: View, action: Int, past: Float = 0f) = grid.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, on.left + on.width / 2f + past, on.top + on.height / 2f, 0))
        touch(cells[0], MotionEvent.ACTION_DOWN)
        grid.bindingAdapter.itemTouchHelper!!.startDrag(grid.getChildViewHolder(cells[0]))
        touch(cells[0], MotionEvent.ACTION_MOVE)
        touch(cells[1], MotionEvent.ACTION_MOVE, past = 20f)
        touch(cells[1], MotionEvent.ACTION_UP, past = 20f)

        run.tap(page.binding<AlbumEditBinding>().btnSave)
        run.waitFor("the album saved") { page.isFinishing }
        assertEquals("提交成功，请等待审核", run.toastText())
        assertEquals(listOf("jpg1", "png1"), albumOf("13800000001"))
        assertEquals(1, run.backend.mine.albums.values.single()["auditStatus"].asInt)
        // the saved album comes back as it was saved
        val again = run.open<AlbumEditActivity>().binding<AlbumEditBinding>().recyclerView
        cells(again, 3)
        assertEquals(listOf("jpg", "png"), again.bindingAdapter.models!!.map { (it as app.user.model.MediaItem).url.substringAfterLast('.') })
    }

    @Test
    fun aFailedUploadKeepsTheOldAlbumAndLeavingUnsavedAsksFirst() {
        run.loginAs("13800000001")
        albumWith(file("old.png")).also { run.tap(it.binding<AlbumEditBinding>().btnSave); run.waitFor("saved") { it.isFinishing } }
        val page = albumWith(file("new.jpg"), file("empty.png", 0), had = 1)
        run.tap(page.binding<AlbumEditBinding>().btnSave)
        run.waitFor("the refusal") { run.toastText() == "文件为空，请重新选择" }
        assertEquals(listOf("png1"), albumOf("13800000001"))
        assertFalse(page.isFinishing)

        page.onBackPressed()
        run.idle()
        run.tap(page.dialog<ConfirmDialog>().mDataBinding.btnConfirm)
        assertTrue(page.isFinishing)
    }

    /** The form row of [page] labelled [label]. */
    private fun row(page: ChangeInfoPage, label: String) = page.binding<ActivityEditUserInfoBinding>().llForm.withText(label).parent as View

    private fun profileOf(phone: String) = Gson().fromJson(run.backend.users.values.first { it.phone == phone }.entity, UserEntity::class.java)

    @Test
    fun editingMyProfileSavesTheFieldsAndTheStoredUserFollows() {
        run.loginAs("13800000002")
        val page = run.open<ChangeInfoPage>()
        run.tap(row(page, "昵称"))
        page.dialog<InputDialog>().mDataBinding.apply { etInput.setText("阿杰哥"); run.tap(btnConfirm) }
        run.tap(row(page, "血型"))
        val options = page.dialog<ChooseDialog>().mDataBinding.recyclerView
        run.waitFor("the options") { options.childCount == 5 }
        run.tap(options.withText("AB型"))
        assertEquals("AB型", (row(page, "血型") as android.view.ViewGroup).texts().last())
        run.tap(page.binding<ActivityEditUserInfoBinding>().btnSave)
        run.waitFor("the profile saved") { page.isFinishing }
        assertEquals("资料修改成功", run.toastText())
        assertEquals("阿杰哥" to 3, UserBoss.userEntity!!.let { it.userNickname to it.bloodGroup })
        assertEquals("程序员，爱健身", profileOf("13800000002").userDescribe)
    }

    @Test
    fun savingAnUnchangedProfileChangesNothingAndUploadsNothing() {
        run.loginAs("13800000001")
        val before = profileOf("13800000001")
        val files = run.backend.files.size
        val page = run.open<ChangeInfoPage>()
        run.tap(page.binding<ActivityEditUserInfoBinding>().btnSave)
        run.waitFor("the profile saved") { page.isFinishing }
        assertEquals(before, profileOf("13800000001"))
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
    SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(ArrayList(paths.map { LocalMedia.generateLocalMedia(it, mime) }))
}

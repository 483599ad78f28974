/*
 * The Mine tab and what it opens, against the backend stand-in: youth mode, certification,
 * visitors and footprints, fans and following, editing my profile and my album.
 */
package com.pelvelix.xinyi

import app.dialog.AuthDialogProvider
import app.dialog.DialogProvider
import app.main.MainActivity
import app.mine.CertifyPage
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
}

/** A local file of [name] as the picker would hand back. */
fun file(name: String, bytes: Int = 3) =
    File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(bytes) { 1 }) }.path

/** Hands [paths] to the open PictureSelector's result callback, as picking them does. */
fun picks(vararg paths: String, mime: String = "image/png") {
    SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(ArrayList(paths.map { LocalMedia.generateLocalMedia(it, mime) }))
}

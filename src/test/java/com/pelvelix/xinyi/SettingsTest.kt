/*
 * Settings: version, cache size and clearing, agreements, the service email, logout and account
 * cancelling behind a confirm (a later sign-up keeps the other users); the update check with its
 * dialog, ignore and forced updates.
 */
package com.pelvelix.xinyi

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import app.common.WebActivity
import app.userinfo.LoginActivity
import backend.codeFor
import backend.release
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.correct.UpdateDialog
import com.pelvelix.xinyi.databinding.SettingBinding
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.DataStoreUtils
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.kit.TrafficMonitor
import dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import setting.SettingActivity
import java.io.File

/**
 * Each test gets a fresh Robolectric application.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val run = AppRun()
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = run.close()

    /**
     * Every settings test starts as the same logged-in user.
     */
    private fun open(): Pair<SettingActivity, SettingBinding> {
        run.loginAs("13800000001")
        val page = run.open<SettingActivity>()
        return page to page.binding()
    }

    @Test
    fun settingsShowVersionCacheAndEmailClearTheCacheOpenAgreementsAndLogOut() {
        // Puts 2048 bytes into the cache before the page reads its size.
        File(app.cacheDir, "pic.jpg").writeBytes(ByteArray(2048))
        val (page, b) = open()
        assertEquals("v 1.0.0", b.tvVersion.text.toString())
        assertTrue(BaseUtils.getCacheSize(app) >= 2048)
        // The label uses the same formatting as TrafficMonitor, applied to the measured size.
        assertEquals(TrafficMonitor.formatTraffic(BaseUtils.getCacheSize(app)), b.tvCacheSize.text.toString())
        // The email arrives asynchronously from the backend.
        run.waitFor("the email") { b.tvServerEmail.text.toString() == "service@xinyi.example" }
        // Tapping the email row copies the address to the clipboard.
        run.tap(b.llServerEmail)
        assertEquals("service@xinyi.example", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // Clearing empties the cache directory, after which both the label and the measured size
        // are zero.
        run.tap(b.llClearCache)
        run.waitFor("the cache cleared") { run.toastText() == "清除成功" }
        assertEquals("0B", b.tvCacheSize.text.toString())
        assertEquals(0L, BaseUtils.getCacheSize(app))

        run.tap(b.llPrivacyPolicy)
        // The privacy policy opens in the web page at a URL ending in /appprivacy/.
        assertTrue(run.expect<WebActivity>().intent.getStringExtra("url")!!.endsWith("/appprivacy/"))

        // Logging out first asks for confirmation.
        run.tap(b.tvExitLogin)
        run.tap(run.dialogIn<ConfirmDialog>(page).mDataBinding.btnConfirm)
        run.expect<LoginActivity>()
        assertEquals("", LoginUtils.token)
    }

    @Test
    fun cancelAccountOnlyAfterConfirmThenTheServerForgetsTheUser() {
        val (page, b) = open()
        // Records every other user's id and phone number before cancelling, to compare them after
        // a new sign-up.
        val others = run.backend.users.values.filter { it.phone != "13800000001" }.associate { it.id to it.phone }
        run.tap(b.llCancelAccount)
        // Declining the confirmation keeps the session.
        run.tap(run.dialogIn<ConfirmDialog>(page).mDataBinding.btnCancel)
        assertTrue(LoginUtils.token.isNotEmpty())

        run.tap(b.llCancelAccount)
        // Confirming removes the user from the backend and returns to login with the token
        // cleared.
        run.tap(run.dialogIn<ConfirmDialog>(page).mDataBinding.btnConfirm)
        run.expect<LoginActivity>()
        assertEquals("", LoginUtils.token)
        assertFalse(run.backend.users.values.any { it.phone == "13800000001" })
        assertEquals(1, run.backend.log.count { it.endsWith("/account/cancel") })  // the cancelled one asked nothing

        val phone = "13900000009"  // a new user signs up with a code
        // Signing up a new number after the cancellation must not disturb any user who remained.
        AccountBridge().getVerifyCode(mapOf("phone" to phone), {}, {})
        run.waitFor("the code") { run.backend.codeFor(phone) != null }
        var done = false
        AccountBridge().codeLogin(mutableMapOf("phone" to phone, "code" to run.backend.codeFor(phone)!!), { done = true }, { error(it) })
        run.waitFor("the sign-up") { done }
        // Each remaining user keeps the same id and phone number.
        assertEquals(others, run.backend.users.values.filter { it.phone != phone }.associate { it.id to it.phone })
    }

    @Test
    fun updateCheckOffersANewerVersionUntilIgnored() {
        val (page, b) = open()
        run.tap(b.llCheckUpdate)
        // No release is seeded yet, so the check reports that the app is up to date.
        run.waitFor("nothing newer") { run.toastText() == "已是最新版本" }

        // Seeds release code 2, version 1.1.0, with its notes.
        run.backend.release(2, "1.1.0", "修复已知问题")
        run.tap(b.llCheckUpdate)
        val dialog = run.dialogIn<UpdateDialog>(page)
        assertEquals("发现新版本 v1.1.0", dialog.mDataBinding.tvTitle.text.toString())
        assertEquals("修复已知问题", dialog.mDataBinding.tvContent.text.toString())
        run.tap(dialog.mDataBinding.btnIgnore)
        // Ignoring stores the release code, here "2", under updateIgnoreCode.
        assertEquals("2", DataStoreUtils.getSyncData("updateIgnoreCode", ""))

        // Clears earlier toasts so the same text from the first check cannot satisfy the wait
        // below.
        ShadowToast.reset()
        run.tap(b.llCheckUpdate)
        // With code 2 ignored, the check toasts "up to date" and adds no dialog.
        run.waitFor("the ignored version not offered") { run.toastText() == "已是最新版本" && page.supportFragmentManager.fragments.none { it is UpdateDialog } }
    }

    @Test
    fun aForcedUpdateCannotBeIgnoredAndAFailedCheckSaysWhy() {
        val (page, b) = open()
        // A forced release, code 3.
        run.backend.release(3, "2.0.0", "重要更新", force = true)
        // Code 3 is marked as ignored beforehand. The forced release is still offered.
        DataStoreUtils.putSyncData("updateIgnoreCode", "3")
        run.tap(b.llCheckUpdate)
        val dialog = run.dialogIn<UpdateDialog>(page)
        // A forced update hides Ignore and cannot be cancelled.
        assertEquals(View.GONE, dialog.mDataBinding.btnIgnore.visibility)
        assertFalse(dialog.isCancelable)
        run.tap(dialog.mDataBinding.btnUpdate)
        // Update opens the release's apk URL with a VIEW intent.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.dataString!!.endsWith("/download/xinyi-2.0.0.apk"))
        // The dialog stays open after Update is tapped.
        assertTrue(dialog.dialog!!.isShowing)

        // Empties the seeded releases, so the check fails with the server's message.
        run.backend.seed.getAsJsonArray("releases").apply { while (size() > 0) remove(0) }
        run.tap(b.llCheckUpdate)
        run.waitFor("the server's message") { run.toastText() == "暂无版本信息" }
    }

    @Test
    fun theBackendsUpdateMessageOffersTheNewVersionOnTheMainScreen() {
        run.loginAs("13800000001")
        val main = run.open<app.main.MainActivity>()
        run.backend.release(2, "1.1.0", "新功能")
        // Sending the event_update tag is expected to run the update check on the main screen,
        // which shows the dialog there.
        com.pelvelix.xinyi.incident.sendTag("event_update")
        assertEquals("发现新版本 v1.1.0", run.dialogIn<UpdateDialog>(main).mDataBinding.tvTitle.text.toString())
    }
}

/*
 * The start path: launcher, splash (also left and returned to during its delay), the agreement
 * on first run, then the login screen; and the config the splash fetches from the backend.
 */
package com.pelvelix.xinyi

import account.AgreementDialog
import app.common.WebActivity
import app.main.MainActivity
import app.main.SplashActivity
import app.userinfo.LoginActivity
import backend.Backend
import backend.codeFor
import com.pelvelix.xinyi.databinding.ActivityLoginBinding
import com.pelvelix.xinyi.boss.DataStoreBoss
import com.pelvelix.xinyi.boss.SysAccountBoss
import com.pelvelix.xinyi.ordinary.Url
import com.tencent.qcloud.tuikit.tuichat.util.CustomUtils
import android.os.Bundle
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    /**
     * JUnit builds a new StartTest for each test method, so each test gets its own AppRun, and
     * tearDown closes it afterwards.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * Returns the AgreementDialog on the splash, but only once its Dialog is actually showing.
     * Callers need dialog.dialog's window and the bound views, so it is not enough that the
     * fragment is merely attached.
     */
    private fun agreementDialog(splash: SplashActivity): AgreementDialog {
        var dialog: AgreementDialog? = null
        run.waitFor("the agreement dialog") {
            // The fragment list is read again on every check because the dialog may not have been
            // added yet. firstOrNull keeps the check from throwing while it is absent.
            dialog = splash.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // The !! holds because the wait only ends when the check has found a showing dialog, which
        // also set dialog to non-null.
        return dialog!!
    }

    /** The start command: walks the first start and writes a screenshot of each screen. */
    @Test
    fun firstLaunchAgreeOpensLoginAndRemembersAgreement() {
        run.launch()
        val splash = run.expect<SplashActivity>()
        run.screenshot(splash.window.decorView, "01-splash")
        val dialog = agreementDialog(splash)
        // The agreement dialog has its own window, so its decor view is shot apart from the
        // splash's.
        run.screenshot(dialog.dialog!!.window!!.decorView, "02-agreement")

        run.tap(dialog.mDataBinding.btnAgree)

        val login = run.expect<LoginActivity>()
        // Agreeing must both finish the splash and store the agreement flag. That is the same flag
        // the later-launch tests set before launching.
        assertTrue(splash.isFinishing)
        assertTrue(DataStoreBoss.hasAgreeProtocol())
        run.screenshot(login.window.decorView, "03-login")

        // a seeded user logs in with a code and reaches the main screen
        val b = login.binding<ActivityLoginBinding>()
        b.etPhone.setText("13800000001")
        run.tap(b.tvGetCode)
        // The code is read back from run.backend. codeFor stays null until the request sent by the
        // tap has arrived, hence the wait.
        run.waitFor("the code") { run.backend.codeFor("13800000001") != null }
        b.etCode.setText(run.backend.codeFor("13800000001"))
        // The login screen has its own agreement checkbox, separate from the splash agreement, and
        // it is ticked before logging in.
        b.cbAgree.isChecked = true
        run.tap(b.btnLogin)
        val main = run.expect<MainActivity>()
        // The main looper is idled after MainActivity opens, so its posted work has run before the
        // screenshot.
        run.idle()
        run.screenshot(main.window.decorView, "04-main")
    }

    @Test
    fun declineExitsAndLeavesAgreementUnset() {
        run.launch()
        val splash = run.expect<SplashActivity>()
        // runCatching keeps the failure as a value. The next line expects it to be an
        // ExitTrap.Exit with status 0, so a click that returns normally fails the cast on null.
        val exit = runCatching { withExitTrap { agreementDialog(splash).mDataBinding.btnDisagree.performClick() } }
        assertEquals(0, (exit.exceptionOrNull() as ExitTrap.Exit).status)
        assertTrue(splash.isFinishing)
        assertFalse(DataStoreBoss.hasAgreeProtocol())
    }

    @Test
    fun laterLaunchSkipsTheDialogAndStoresTheConfig() {
        // Setting the flag before launch acts as an earlier agreed run, so the splash must go to
        // login with no dialog.
        DataStoreBoss.updateHasAgreeProtocol(true)
        run.launch()
        val splash = run.expect<SplashActivity>()
        run.expect<LoginActivity>()
        assertTrue(splash.supportFragmentManager.fragments.none { it is AgreementDialog })
        // Expected values are read from the backend seed JSON rather than written as literals, so
        // both sides come from the same data.
        val configs = run.backend.seed.getAsJsonObject("configs")
        assertEquals(configs["login_tip_content"].asString, DataStoreBoss.loginTipContent())
        assertEquals(configs["anti_fraud_tips"].asString, CustomUtils.antiFraudTips())
        // The tripartite config is waited for, while the configs above are compared at once.
        run.waitFor("the tripartite config") { SysAccountBoss.geSysAccount().wxpay_APPID.isNotEmpty() }
        assertEquals(run.backend.seed.getAsJsonObject("tripartite")["wxpay_APPID"].asString,
            SysAccountBoss.geSysAccount().wxpay_APPID)
        // the started app still checks that an HTTPS peer is the host asked for
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("gifts.example", SSLContext.getDefault().createSSLEngine().session))
    }

    @Test
    fun leavingTheSplashBeforeItsDelayShowsTheAgreementOnReturn() {
        run.launch()
        val splash = run.expect<SplashActivity>()
        // built.last() is the controller of the most recently built activity, here the splash, so
        // its lifecycle can be driven by hand.
        val controller = run.built.last()
        // Pausing, saving state and stopping leaves the splash. Two seconds of main-looper time
        // then pass while it is stopped, and no agreement dialog may appear during that time.
        controller.pause().saveInstanceState(Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.supportFragmentManager.fragments.none { it is AgreementDialog })
        // Restarting and resuming brings the splash back, and only then must the dialog appear.
        controller.restart().resume()
        run.tap(agreementDialog(splash).mDataBinding.btnAgree)
        run.expect<LoginActivity>()
    }

    @Test
    fun backendErrorShowsItsMessageAndStillReachesLogin() {
        // Only the tripartite config route fails, with status 500 and a message. That message must
        // reach a toast while login still opens.
        run.backend.route("GET /app/common/project/tripartite/config") { throw Backend.Fail(500, "配置服务繁忙") }
        DataStoreBoss.updateHasAgreeProtocol(true)
        run.launch()
        run.expect<LoginActivity>()
        run.waitFor("the error toast") { run.toastText() == "配置服务繁忙" }
    }

    @Test
    fun backendDownStillReachesLogin() {
        // With the backend closed and Url.baseUrl pointed at its address, requests go to a closed
        // server. Login must still open, with the login tip left as an empty string.
        run.backend.close()
        Url.baseUrl = run.backend.baseUrl
        DataStoreBoss.updateHasAgreeProtocol(true)
        run.launch()
        run.expect<LoginActivity>()
        assertEquals("", DataStoreBoss.loginTipContent())
    }

    @Test
    fun agreementLinkOpensTheWebPage() {
        run.launch()
        val splash = run.expect<SplashActivity>()
        // The link is a ClickableSpan inside the agreement text, so it is clicked by calling
        // onClick on the first span rather than by tapping the view.
        val text = agreementDialog(splash).mDataBinding.tvAgreement.text as android.text.Spanned
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
            .first().onClick(agreementDialog(splash).mDataBinding.tvAgreement)
        val web = run.expect<WebActivity>()
        // The WebView's last loaded URL must be the agreement page under the current base URL.
        assertEquals("${Url.baseUrl}/usersagree/", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }
}

/*
 * Login: code and password logins against the backend stand-in, the agreement asked before a
 * login, WeChat, the stored session and the token on later requests, logging out.
 */
package com.pelvelix.xinyi

import app.dialog.LoginAgreementDialog
import app.main.MainActivity
import app.main.SplashActivity
import app.userinfo.LoginActivity
import app.userinfo.UserInfoEditActivity
import backend.codeFor
import com.pelvelix.xinyi.boss.DataStoreBoss
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.ActivityLoginBinding
import com.pelvelix.xinyi.kit.LoginUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * JUnit makes a new LoginTest instance for each test, so each test gets its own AppRun from this
 * initializer, and tearDown closes it afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val run = AppRun()
    /**
     * The phone number used by the code and password logins; run.backend.codeFor(phone) reads back
     * the code the backend issued to it.
     */
    private val phone = "13800000001"

    @After
    fun tearDown() = run.close()

    /**
     * Reads the activity's ActivityLoginBinding through the binding helper, so the tests reach its
     * views by field rather than by id lookup.
     */
    private val LoginActivity.b get() = binding<ActivityLoginBinding>()

    /**
     * Answers the agreement dialog that appears when login is tapped with cbAgree unchecked; the
     * first test shows that confirming lets the pending login go through and ticks cbAgree.
     */
    private fun agree(login: LoginActivity) {
        var dialog: LoginAgreementDialog? = null
        run.waitFor("the login agreement") {
            // The dialog is looked up again on every poll because the fragment may not be attached
            // yet; the wait only ends once its Dialog is actually showing.
            dialog = login.supportFragmentManager.fragments.filterIsInstance<LoginAgreementDialog>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // the tip text: the cached one, or else the server's config
        run.waitFor("the tip") { dialog!!.mDataBinding.messageText.text.toString() == "为保障您的权益，请在登录前阅读并同意以下协议。" }
        // Tapped only after the tip text matches, so a dialog still waiting for its text is never
        // confirmed.
        run.tap(dialog!!.mDataBinding.confirmButton)
    }

    /**
     * The code is passed through the code function, so a caller can type the issued code unchanged
     * with { it } or a changed one.
     */
    private fun LoginActivity.codeLogin(code: (String) -> String) {
        val b = this.b
        b.etPhone.setText(phone)
        run.tap(b.tvGetCode)
        // The code request is answered asynchronously, so codeFor stays null until the backend has
        // issued a code; polling avoids typing a null code.
        run.waitFor("the code") { run.backend.codeFor(phone) != null }
        b.etCode.setText(code(run.backend.codeFor(phone)!!))
        run.tap(b.btnLogin)
    }

    @Test
    fun codeLoginAfterAgreeingStoresTheSessionAndOpensTheMainScreen() {
        val login = run.open<LoginActivity>()
        login.codeLogin { it }
        agree(login)
        run.expect<MainActivity>()
        val user = UserBoss.userEntity!!
        assertEquals("小美", user.userNickname)
        assertEquals(phone, LoginUtils.phone)
        assertTrue(LoginUtils.token.isNotEmpty())
        assertEquals(user.id, V2TIMManager.getInstance().getLoginUser())
        assertTrue(login.b.cbAgree.isChecked)
        // a later request carries the token: the backend knows who asks
        var mine: String? = null
        // Success stores the nickname and failure stores the error message, so the wait ends
        // either way and the assert shows which answer came back.
        CommonBridge().getSelfUserInfo({ mine = it.userNickname }, { mine = it })
        run.waitFor("my profile") { mine != null }
        assertEquals("小美", mine)
    }

    @Test
    fun emptyPhoneEmptyOrWrongCodeAndDeclinedAgreementLogNobodyIn() {
        val login = run.open<LoginActivity>()
        login.b.cbAgree.isChecked = true
        run.tap(login.b.btnLogin)
        assertEquals("请输入手机号", run.toastText())
        login.b.etPhone.setText(phone)
        run.tap(login.b.tvGetCode)
        // Waiting for the sent toast means the code request has finished before the empty-code
        // tap.
        run.waitFor("the code") { run.toastText() == "验证码已发送" }
        run.tap(login.b.btnLogin)
        assertEquals("请输入验证码", run.toastText())
        // Picks a code that differs from the issued one: if codeFor returns "000000", takeIf gives
        // null and the elvis falls back to "111111".
        login.b.etCode.setText("000000".takeIf { it != run.backend.codeFor(phone) } ?: "111111")
        run.tap(login.b.btnLogin)
        run.waitFor("the server's answer") { run.toastText() == "验证码错误" }
        assertEquals("", LoginUtils.token)

        login.b.cbAgree.isChecked = false
        run.tap(login.b.btnLogin)
        var dialog: LoginAgreementDialog? = null
        run.waitFor("the login agreement") {
            dialog = login.supportFragmentManager.fragments.filterIsInstance<LoginAgreementDialog>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        run.tap(dialog!!.mDataBinding.cancelButton)
        // Lets the cancel's posted work run before the checkbox and started-activity checks.
        run.idle()
        assertEquals(false, login.b.cbAgree.isChecked)
        // A null nextStartedActivity means cancelling started no screen, MainActivity included.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun passwordLoginShowsTheServersMessageOnAWrongPassword() {
        val login = run.open<LoginActivity>()
        val b = login.b
        b.cbAgree.isChecked = true
        run.tap(b.tvSwitch)
        b.etPhone.setText(phone)
        b.etPwd.setText("654321")
        run.tap(b.btnLogin)
        run.waitFor("the server's answer") { run.toastText() == "账号或密码错误" }
        b.etPwd.setText("123456")
        run.tap(b.btnLogin)
        run.expect<MainActivity>()
        assertEquals("小美", UserBoss.userEntity!!.userNickname)
    }

    @Test
    fun weChatLoginLogsInByWeChatsAnswerANewAccountToItsFirstProfile() {
        // The stored agreement flag is set before launch; the test then expects the splash screen
        // to hand over to LoginActivity.
        DataStoreBoss.updateHasAgreeProtocol(true)
        run.launch()
        run.expect<SplashActivity>()
        val login = run.expect<LoginActivity>()
        login.b.cbAgree.isChecked = true
        run.tap(login.b.tvWxLogin)
        // WeChat is not installed, so the tap only shows a toast and stores no token.
        assertEquals("您还未安装微信客户端", run.toastText())
        assertEquals("", LoginUtils.token)

        // Each answer is handed to WXEntryActivity as WeChat's reply would be; a cancelled reply
        // gives the failure toast and still no token.
        run.weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, "WXEntryActivity")
        assertEquals("微信授权失败" to "", run.toastText() to LoginUtils.token)
        run.weChatAnswers(SendAuth.Resp().apply { code = "wx-code-1" }, "WXEntryActivity")
        // A first login with this WeChat code opens the profile editor and finishes LoginActivity.
        run.expect<UserInfoEditActivity>()
        assertTrue(login.isFinishing)
        val user = UserBoss.getUserId()
        assertEquals(user, V2TIMManager.getInstance().getLoginUser())

        // the same WeChat account again, once it has a profile
        run.backend.users.getValue(user).entity.addProperty("userNickname", "微微")
        LoginUtils.loginOut()
        run.weChatAnswers(SendAuth.Resp().apply { code = "wx-code-1" }, "WXEntryActivity")
        run.expect<MainActivity>()
        // The same user id shows that the same WeChat code leads back to the same account.
        assertEquals(user to "微微", UserBoss.getUserId() to UserBoss.userEntity!!.userNickname)
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val login = run.open<LoginActivity>()
        login.codeLogin { it }
        agree(login)
        run.expect<MainActivity>()
        LoginUtils.loginOut()
        run.expect<LoginActivity>()
        assertEquals("", LoginUtils.token)
        assertNull(UserBoss.userEntity)
        assertEquals("", V2TIMManager.getInstance().getLoginUser())
        assertTrue(!LoginUtils.checkLogin())
    }

    @Test
    fun anExpiredTokenGivesTheServersMessage() {
        LoginUtils.putToken("expired")
        var error: String? = null
        // Success writes "ok", so a token that is wrongly accepted fails the assert rather than
        // timing out.
        CommonBridge().getSelfUserInfo({ error = "ok" }, { error = it })
        run.waitFor("the answer") { error != null }
        assertEquals("登录已过期，请重新登录", error)
    }

    @Test
    fun accountCallsNoScreenMakesReportTheServersAnswer() {
        val bridge = AccountBridge()
        val answers = mutableListOf<String>()
        // Counts the answers before asking, because codeFor can already hold a code from an
        // earlier request for the same phone; waiting for one more answer ties the wait to this
        // request.
        fun code(p: String): String {
            val asked = answers.size
            bridge.getVerifyCode(mapOf("phone" to p), { answers += it }, { answers += it })
            run.waitFor("a code") { run.backend.codeFor(p) != null && answers.size > asked }
            return run.backend.codeFor(p)!!
        }
        bridge.registerAndLogin(mutableMapOf("phone" to "13900000009", "code" to code("13900000009"), "password" to "abcdef"),
            { answers += "registered ${it.user_info.userPhone}" }, { answers += it })
        // Two answers by now: the code sent message and the registration.
        run.waitFor("registration") { answers.size == 2 }
        bridge.findPwd(mapOf("phone" to "13900000009", "code" to code("13900000009"), "password" to "ghijkl"),
            { answers += it }, { answers += it })
        // Four answers: the two above, then the second code message and the recovery message.
        run.waitFor("recovery") { answers.size == 4 }
        bridge.resetPwd(mapOf("oldPassword" to "ghijkl", "password" to "mnopqr"), { answers += it }, { answers += it })
        // resetPwd and oneKeyLogin are sent without a wait between them, so their replies may come
        // in either order and are compared as a set.
        bridge.oneKeyLogin("carrier-token", { answers += "logged in" }, { answers += it })
        run.waitFor("reset and one-key login") { answers.size == 6 }
        assertEquals(listOf("验证码已发送", "registered 13900000009", "验证码已发送", "密码已找回，请使用新密码登录"),
            answers.take(4))
        assertEquals(setOf("密码设置成功", "一键登录暂不可用，请使用验证码登录"), answers.drop(4).toSet())
        // The stored password is mnopqr, not ghijkl, so the reset acted on the account registered
        // above; it names no phone, and the recovered ghijkl serves as its oldPassword.
        assertEquals("mnopqr", run.backend.users.values.first { it.phone == "13900000009" }.password)
    }
}

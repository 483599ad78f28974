/*
 * The login screen: phone with a verification code, or phone with a password (the switch below
 * the button changes the way), or WeChat. Logging in needs the agreements accepted: unticked, the
 * LoginAgreementDialog asks first and ticks them when the user agrees. After a login the session
 * is stored by the bridge and LoginUtils.handleLoginSkip leads on.
 */
package app.userinfo

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.common.BaseBindingActivity
import app.common.BrowserLauncher
import app.dialog.LoginAgreementDialog
import app.user.model.LoginResult
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.WxBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityLoginBinding
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.kit.AgreementUtils
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(R.layout.happy_activity_login) {

    private val viewModel by viewModels<AccountBridge>()

    /** True while the password way is shown, false for the code way. */
    private var isPwdLogin = false

    override fun initView() {
        binding.etPhone.setText(LoginUtils.phone)
        SpanUtils.with(binding.tvAgreement)
            .append(getString(R.string.login_agree_prefix))
            .agreementLink(AgreementE.USER_AGREEMENT)
            .append("和")
            .agreementLink(AgreementE.PRIVACY_POLICY)
            .create()
        showLoginWay()
    }

    /** Appends the agreement's title as a link to its page. */
    private fun SpanUtils.agreementLink(type: AgreementE): SpanUtils {
        val title = AgreementUtils.getAgreementTitleStr(type)
        return append("《$title》").setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                binding.tvAgreement.highlightColor = Color.TRANSPARENT
                BrowserLauncher.open(this@LoginActivity, title, AgreementUtils.getAgreementUrl(type))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }
        })
    }

    override fun bindListener() {
        binding.tvSwitch.setOnClickListener {
            isPwdLogin = !isPwdLogin
            showLoginWay()
        }
        binding.tvGetCode.setOnSingleClickListener { sendCode() }
        binding.btnLogin.setOnSingleClickListener { afterAgreement(::login) }
        binding.tvWxLogin.setOnSingleClickListener { afterAgreement(WxBoss::wxLogin) }
    }

    private fun showLoginWay() {
        binding.llCode.isVisible = !isPwdLogin
        binding.etPwd.isVisible = isPwdLogin
        binding.tvSwitch.setText(if (isPwdLogin) R.string.login_by_code else R.string.login_by_pwd)
    }

    /** Runs [action] once the agreements are accepted, asking first when they are not ticked. */
    private fun afterAgreement(action: () -> Unit) {
        if (binding.cbAgree.isChecked) {
            action()
            return
        }
        LoginAgreementDialog.create().apply {
            setCallback { agreed ->
                if (agreed) {
                    binding.cbAgree.isChecked = true
                    action()
                }
            }
        }.show(supportFragmentManager, "")
    }

    private fun phone(): String? = binding.etPhone.text.toString().trim().ifEmpty {
        ToastUtils.showShort(R.string.login_phone_hint)
        null
    }

    private fun sendCode() {
        val phone = phone() ?: return
        viewModel.getVerifyCode(mapOf("phone" to phone), {
            ToastUtils.showShort(it)
            countDown()
        }, { ToastUtils.showShort(it) })
    }

    /** Keeps the send button off for a minute, showing the seconds left. */
    private fun countDown() {
        binding.tvGetCode.isEnabled = false
        lifecycleScope.launch {
            for (left in CODE_INTERVAL downTo 1) {
                binding.tvGetCode.text = getString(R.string.code_count_down, left)
                delay(1000)
            }
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.setText(R.string.get_code)
        }
    }

    private fun login() {
        val phone = phone() ?: return
        val secret = (if (isPwdLogin) binding.etPwd else binding.etCode).text.toString().trim()
        if (secret.isEmpty()) {
            ToastUtils.showShort(if (isPwdLogin) R.string.login_pwd_hint else R.string.login_code_hint)
            return
        }
        showLoadingDialog()
        val onSuccess = { _: LoginResult ->
            cancelLoadingDialog()
            LoginUtils.handleLoginSkip()
            finish()
        }
        val onError = { msg: String ->
            cancelLoadingDialog()
            ToastUtils.showShort(msg)
        }
        if (isPwdLogin) {
            viewModel.pwdLogin(mutableMapOf("phone" to phone, "password" to secret), onSuccess, onError)
        } else {
            viewModel.codeLogin(mutableMapOf("phone" to phone, "code" to secret), onSuccess, onError)
        }
    }

    companion object {
        private const val CODE_INTERVAL = 60
    }
}

/*
 * The login screen: phone with a verification code, or phone with a password (the switch below
 * the button changes the way), after accepting the agreements; or WeChat.
 */
package app.userinfo

import androidx.core.view.isVisible
import app.common.BaseBindingActivity
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.ActivityLoginBinding

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(R.layout.happy_activity_login) {

    /** True while the password way is shown, false for the code way. */
    private var isPwdLogin = false

    override fun initView() {
        showLoginWay()
    }

    override fun bindListener() {
        binding.tvSwitch.setOnClickListener {
            isPwdLogin = !isPwdLogin
            showLoginWay()
        }
    }

    private fun showLoginWay() {
        binding.llCode.isVisible = !isPwdLogin
        binding.etPwd.isVisible = isPwdLogin
        binding.tvSwitch.setText(if (isPwdLogin) R.string.login_by_code else R.string.login_by_pwd)
    }
}

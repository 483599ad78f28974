/*
 * Splash screen that waits briefly, makes sure the user has agreed to the protocol, sets up
 * third-party SDKs, then routes to the logged-in flow or to login. initView starts the delayed
 * coroutine. checkProtocol either runs its callback at once or shows an agreement dialog that runs
 * it only on agreement. navigateByLoginState then finishes this activity. loadData separately
 * refreshes the system account and config values.
 */
package app.main

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import account.AgreementDialog
import app.common.BaseBindingActivity
import app.userinfo.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.DataStoreBoss
import com.pelvelix.xinyi.boss.SysAccountBoss
import com.pelvelix.xinyi.boss.WxBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.ActivitySplashBinding
import com.pelvelix.xinyi.kit.BuglyUtils
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.ps.FaceUnityBeautySDK
import com.tencent.qcloud.tuikit.tuichat.util.CustomUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity: BaseBindingActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    private val viewModel by viewModels<CommonBridge>()

    override fun initView() {

        BarUtils.transparentStatusBar(this)
        lifecycleScope.launch {
            // Keep the splash screen visible briefly before continuing
            delay(1400)
            // The agreement dialog and the activity starts inside run on the main thread, once the
            // screen is shown again if it was left meanwhile.
            withResumed {
                // SDK setup and navigation run only after agreement, whether stored earlier or
                // given in the dialog; declining never reaches them.
                checkProtocol {
                    WxBoss.initWx(applicationContext)
                    BuglyUtils.initBugly(applicationContext)
                    FaceUnityBeautySDK.initBeauty(applicationContext, BeautyKeyProvider.getKey())
                    navigateByLoginState()
                }
            }
        }
    }

    override fun loadData() {

        SysAccountBoss.updateSysAccount()

        viewModel.getSysConfig(listOf("anti_fraud_tips", "login_tip_content"), {
            CustomUtils.updateAntiFraudTips(it.anti_fraud_tips)
            DataStoreBoss.updateLoginTipContent(it.login_tip_content)
        })
    }

    private fun checkProtocol(onAgree:()->Unit) {

        if (!DataStoreBoss.hasAgreeProtocol()) {
            AgreementDialog.newInstance().apply {
                // Not cancelable, so the dialog can only be left through its callback, by agreeing
                // or declining.
                isCancelable = false
                setCallback { agreed ->
                    if (agreed) {
                        // Storing the agreement before continuing means the dialog is skipped on
                        // later launches.
                        DataStoreBoss.updateHasAgreeProtocol(true)
                        onAgree()
                    } else {
                        AppUtils.exitApp()
                    }
                }
                show(supportFragmentManager, "")
            }
        } else {
            onAgree()
        }
    }

    private fun navigateByLoginState() {

        if (LoginUtils.checkLogin()) {
            LoginUtils.handleLoginSkip()
        } else {
            ActivityUtils.startActivity(this, LoginActivity::class.java)
        }
        // Finishes in both branches, so going back from the next screen does not return to the
        // splash.
        finish()
    }

}

package setting

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.BaseBindingActivity
import app.common.BrowserLauncher
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.correct.IUpdateUtils
import com.pelvelix.xinyi.databinding.SettingBinding
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.kit.AgreementUtils
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.kit.TrafficMonitor
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.networked.getErrorMsg
import dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings screen that shows the version label and current cache size, wires each row to a
 * handler, and loads the service email from the system config; logout and account cancellation
 * both go through a confirm dialog before acting.
 */
class SettingActivity : BaseBindingActivity<SettingBinding>(R.layout.mine_setting) {

    /**
     * Both view models come from viewModels(), so they are scoped to this activity, created on
     * first access and kept across configuration changes.
     */
    private val commonBridgeVm: CommonBridge by viewModels()
    private val accountBridgeVm: AccountBridge by viewModels()

    override fun initView() {

        binding.includeTitle.titleBar.apply {
            bindActivity(this@SettingActivity)
            setTitle(com.tencent.qcloud.tuikit.tuichat.R.string.setting)
        }

        binding.tvVersion.text = "v ${AppUtils.getAppVersionName()}"
        // The cache size is read and formatted on the main thread once, when the view is set up;
        // clearAppCache refreshes it afterwards.
        binding.tvCacheSize.text = TrafficMonitor.formatTraffic(BaseUtils.getCacheSize(this))
    }

    override fun bindListener() {

        // Each row gets a function reference whose signature takes the clicked View, which the
        // handlers receive but do not use.
        binding.tvExitLogin.setOnSingleClickListener(::onExitLoginClick)
        binding.llPrivacyPolicy.setOnSingleClickListener(::onPrivacyPolicyClick)
        binding.llUserAgreement.setOnSingleClickListener(::onUserAgreementClick)
        binding.llCheckUpdate.setOnSingleClickListener(::onCheckUpdateClick)
        binding.llClearCache.setOnSingleClickListener(::onClearCacheClick)
        binding.llCancelAccount.setOnSingleClickListener(::onCancelAccountClick)
    }

    override fun loadData() {
        // 客户邮箱
        commonBridgeVm.getSysConfig(listOf("customer_service_email"), { config ->
            binding.tvServerEmail.text = config.customer_service_email
            binding.llServerEmail.setOnSingleClickListener {
                ClipboardUtils.copyText(config.customer_service_email)
                ToastUtils.showShort(R.string.copy_success)
            }
        }, {
            ToastUtils.showShort(it)
        })
    }

    /**
     * 点击 ： 退出登录
     */
    private fun onExitLoginClick(view: View) {
        exitLogin()
    }

    /**
     * 点击： 隐私政策
     */
    private fun onPrivacyPolicyClick(view: View) {
        val type = AgreementE.PRIVACY_POLICY
        // Both agreement rows open the same launcher and differ only in the AgreementE value,
        // which selects both the title and the URL.
        BrowserLauncher.open(this, AgreementUtils.getAgreementTitleStr(type), AgreementUtils.getAgreementUrl(type))
    }

    /**
     * 点击 ：用户协议
     */
    private fun onUserAgreementClick(view: View) {
        val type = AgreementE.USER_AGREEMENT
        BrowserLauncher.open(this, AgreementUtils.getAgreementTitleStr(type), AgreementUtils.getAgreementUrl(type))
    }

    /**
     * 点击： 检查更新
     */
    private fun onCheckUpdateClick(view: View) {

        // The loading dialog is shown when the request starts and dismissed when it ends; the
        // latest-edition message appears only when onResult reports false.
        IUpdateUtils.update(supportFragmentManager, this, true, requestOnStart = { showLoadingDialog() },
            onRequestError = { ToastUtils.showShort(it.getErrorMsg()) }, onRequestEnd = { cancelLoadingDialog() },
            onResult = {
                if (!it) ToastUtils.showShort(R.string.latest_edition)
            }
        )
    }

    /**
     * 点击 ： 清除缓存
     */
    private fun onClearCacheClick(view: View) {
        clearAppCache()
    }

    /**
     * 点击： 注销用户
     */
    private fun onCancelAccountClick(view: View) {
        cancelAccount()
    }

    /**
     * 显示： 注销用户dialog
     */
    private fun cancelAccount() {

        getString(R.string.sure_for_cancel_account).let { content ->
            ConfirmDialog.newInstance(content, cancelable = true).apply {
                // Nothing happens until the user confirms; because the dialog is cancelable,
                // dismissing it leaves the account untouched.
                onConfirm {
                    showLoadingDialog(false)
                    // Both callbacks dismiss the loading dialog first. Only the success path logs
                    // the user out; on failure the session stays as it was.
                    accountBridgeVm.cancelAccount({
                        cancelLoadingDialog()
                        ToastUtils.showLong(R.string.cancelled__success)
                        // 退出登录
                        LoginUtils.loginOut()
                    }, {
                        cancelLoadingDialog()
                        ToastUtils.showLong(it)
                    })
                }
            }
        }.let {
            // The dialog is shown with an empty fragment tag.
            it.show(supportFragmentManager, "")
        }
    }


    /**
     * 清除缓存
     */
    private fun clearAppCache() {
        showLoadingDialog(false)
        // Clearing runs on the IO dispatcher in lifecycleScope, so it is cancelled if the activity
        // is destroyed. Views are touched only after switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            BaseUtils.clearCache(this@SettingActivity)
            withContext(Dispatchers.Main) {
                cancelLoadingDialog()
                // The size is measured again after clearing, so the label shows whatever remains
                // rather than assuming zero.
                binding.tvCacheSize.text = TrafficMonitor.formatTraffic(BaseUtils.getCacheSize(this@SettingActivity))
                ToastUtils.showShort(R.string.cleared_success)
            }
        }
    }

    /**
     * 显示 ： 退出登录dialog
     */
    private fun exitLogin() {

        getString(R.string.sure_for_exit_login).let { content ->
            ConfirmDialog.newInstance(content, cancelable = true).apply {
                // Confirming logs out locally without any server call from this screen.
                onConfirm { LoginUtils.loginOut() }
            }
        }.let {
            it.show(supportFragmentManager, "")
        }
    }
}

/*
 * Adds a payout account, or edits the one it was opened with: the holder's name and the account
 * number, saved through addOrEditPayoutsAccount; the page closes once the backend takes it.
 */
package payout

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.PayoutsInfo
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityPayoutsAccountEditBinding
import com.pelvelix.xinyi.kit.setOnSingleClickListener

class PayoutAccountPage : BaseBindingActivity<ActivityPayoutsAccountEditBinding>(R.layout.happy_activity_payouts_account_edit) {

    private val bridge by viewModels<AccountBridge>()
    private val id by lazy { intent.getStringExtra(KEY_ID).orEmpty() }

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(if (id.isEmpty()) R.string.account_title_add else R.string.account_title_edit)
        binding.etName.setText(intent.getStringExtra(KEY_NAME))
        binding.etAccount.setText(intent.getStringExtra(KEY_ACCOUNT))
    }

    override fun bindListener() {
        binding.btnSave.setOnSingleClickListener {
            val params = mutableMapOf("id" to id, "realName" to binding.etName.text.toString().trim(),
                "account" to binding.etAccount.text.toString().trim())
            bridge.addOrEditPayoutsAccount(params, {
                ToastUtils.showShort(it)
                finish()
            }, { ToastUtils.showShort(it) })
        }
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_NAME = "realName"
        private const val KEY_ACCOUNT = "account"

        /** Opens the page for [account], or for a new account when it is null. */
        fun start(context: Context, account: PayoutsInfo.Account?) {
            context.startActivity(Intent(context, PayoutAccountPage::class.java).putExtra(KEY_ID, account?.id)
                .putExtra(KEY_NAME, account?.realName).putExtra(KEY_ACCOUNT, account?.account))
        }
    }
}

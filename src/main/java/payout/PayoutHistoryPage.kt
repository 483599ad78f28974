/*
 * My withdrawals, paged: the amount, the account, its state and when; the title bar clears the
 * history after a confirmation.
 */
package payout

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.PayoutRecord
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ItemPayoutsHistoryBinding
import com.pelvelix.xinyi.kit.pageInto
import dialog.ConfirmDialog

/**
 * Uses the shared refresh-page layout. The title bar's right text is the clear action.
 */
class PayoutHistoryPage : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {

    private val bridge by viewModels<AccountBridge>()

    override fun initView() {
        binding.titleBar.titleBar.apply {
            bindActivity(this@PayoutHistoryPage)
            setTitle(R.string.payout_history)
            rightText = getString(R.string.payout_clear)
            setRightTextVisibility(true)
            setRightTextOnClickListener { clear() }
        }
        val adapter = binding.recyclerView.linear().divider { setColorRes(R.color.grid_line) }.setup {
            addType<PayoutRecord>(R.layout.happy_item_payouts_history)
            onBind {
                val record = getModel<PayoutRecord>()
                val row = getBinding<ItemPayoutsHistoryBinding>()
                row.tvMoney.text = getString(R.string.payout_money, record.money)
                row.tvAccount.text = record.accountName
                // Status 1 shows as done and 2 as refused. Any other value, including 0, shows as
                // still under review.
                row.tvStatus.setText(
                    when (record.status) {
                        1 -> R.string.payout_done
                        2 -> R.string.payout_refused
                        else -> R.string.payout_reviewing
                    }
                )
                row.tvTime.text = record.createTime
            }
        }
        // pageInto returns the refresh layout, so showLoading can chain on directly. That call
        // starts the first load from initView, which is why this page needs no loadData.
        binding.refreshLayout.pageInto<PayoutRecord>(adapter) { params, ok, error ->
            bridge.getPayoutsHistoryList(params, ok, error)
        }.showLoading()
    }

    private fun clear() {
        // clearPayoutsHistory is sent only from the confirm button. Cancel closes the dialog
        // without any request.
        ConfirmDialog.newInstance(getString(R.string.payout_clear_confirm)).onConfirm {
            bridge.clearPayoutsHistory({
                ToastUtils.showShort(it)
                // After a successful clear, the list reloads from the server instead of being
                // emptied locally.
                binding.refreshLayout.showLoading()
            }, { ToastUtils.showShort(it) })
        }.show(supportFragmentManager, "")
    }

    companion object {
        /**
         * Takes any Context, so it can be opened from a page such as PayoutPage's title bar.
         */
        fun start(context: Context) = context.startActivity(Intent(context, PayoutHistoryPage::class.java))
    }
}

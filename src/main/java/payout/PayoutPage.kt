/*
 * Withdrawing (also the women's wallet): the gold that can be withdrawn and the rule, the payout
 * accounts (one chosen; each can be edited, more added), and a withdrawal of a whole yuan amount
 * to the chosen account, which the backend refuses beyond the balance. The title bar opens the
 * withdrawal history. The page reloads when it comes back from another screen.
 */
package payout

import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.PayoutsInfo
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityPayoutsBinding
import com.pelvelix.xinyi.databinding.ItemPayoutsAccountBinding
import com.pelvelix.xinyi.kit.setOnSingleClickListener

class PayoutPage : BaseBindingActivity<ActivityPayoutsBinding>(R.layout.happy_activity_payouts) {

    private val bridge by viewModels<AccountBridge>()

    /** The id of the account to withdraw to. */
    private var chosen = ""

    private val adapter by lazy {
        binding.recyclerView.linear().setup {
            addType<PayoutsInfo.Account>(R.layout.happy_item_payouts_account)
            onBind {
                val account = getModel<PayoutsInfo.Account>()
                val row = getBinding<ItemPayoutsAccountBinding>()
                row.tvName.text = account.realName
                row.tvAccount.text = account.account
                itemView.setBackgroundResource(
                    if (account.id == chosen) R.drawable.vip_item_bg_selected else R.drawable.vip_item_bg_unselected
                )
            }
            onClick(R.id.itemContainer) {
                chosen = getModel<PayoutsInfo.Account>().id
                notifyDataSetChanged()
            }
            onClick(R.id.tvEdit) { PayoutAccountPage.start(this@PayoutPage, getModel()) }
        }
    }

    override fun initView() {
        binding.titleBar.titleBar.apply {
            bindActivity(this@PayoutPage)
            setTitle(R.string.payout_title)
            rightText = getString(R.string.payout_history)
            setRightTextVisibility(true)
            setRightTextOnClickListener { PayoutHistoryPage.start(this@PayoutPage) }
        }
    }

    override fun bindListener() {
        binding.tvAddAccount.setOnSingleClickListener { PayoutAccountPage.start(this, null) }
        binding.btnWithdraw.setOnSingleClickListener { withdraw() }
    }

    override fun loadData() {
        bridge.getPayoutsInfo({ info ->
            binding.tvBalance.text = info.balance.toString()
            binding.tvRule.text = getString(R.string.payout_rule, info.minMoney, info.ratio, info.money.toInt())
            if (info.accounts.none { it.id == chosen }) chosen = info.accounts.firstOrNull()?.id.orEmpty()
            adapter.models = info.accounts
        }, { ToastUtils.showShort(it) })
    }

    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    private fun withdraw() {
        val money = binding.etMoney.text.toString().toIntOrNull()
        when {
            chosen.isEmpty() -> ToastUtils.showShort(R.string.payout_need_account)
            money == null -> ToastUtils.showShort(R.string.payout_need_money)
            else -> bridge.payouts(money, chosen, {
                ToastUtils.showShort(it)
                binding.etMoney.setText("")
                loadData()
            }, { ToastUtils.showShort(it) })
        }
    }
}

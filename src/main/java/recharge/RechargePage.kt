/*
 * Gold recharge: the gold balance, the gold packages to choose from, a custom amount within the
 * backend's rule, the recharge agreement, and payment of the choice through RechargeDialog; a
 * payment reported paid reloads the balance.
 */
package recharge

import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.common.BrowserLauncher
import app.dialog.RechargeDialog
import app.user.model.GoldPackage
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.VipGoldBridge
import com.pelvelix.xinyi.databinding.ActivityRechargeGoldBinding
import com.pelvelix.xinyi.databinding.ItemRechargeGoldBinding
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.enums.RechargeE
import com.pelvelix.xinyi.kit.AgreementUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener

/**
 * Holds the index into adapter.models of the package the user picked. The onBind below reads it to
 * choose each row's background, and btnRecharge reads it to find the package to pay for. It starts
 * at -1, so no row is highlighted and no package resolves until one is tapped.
 */
class RechargePage : BaseBindingActivity<ActivityRechargeGoldBinding>(R.layout.happy_activity_recharge_gold) {

    private val bridge by viewModels<VipGoldBridge>()

    /** The chosen package's position, -1 before one is chosen. */
    private var selected = -1

    /**
     * Built lazily on first access, which is normally loadData setting the models. It lays the
     * packages out three to a row, with a grid divider of 10 on both axes.
     */
    private val adapter by lazy {
        binding.recyclerView.grid(3).divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<GoldPackage>(R.layout.happy_item_recharge_gold)
            onBind {
                val item = getModel<GoldPackage>()
                val row = getBinding<ItemRechargeGoldBinding>()
                row.tvGold.text = getString(R.string.gold_nums, item.goldNums)
                row.tvPrice.text = getString(R.string.gold_price, item.price)
                // Only the row whose position equals selected gets the selected background, so at
                // most one package looks chosen at a time.
                itemView.setBackgroundResource(
                    if (layoutPosition == selected) R.drawable.vip_item_bg_selected else R.drawable.vip_item_bg_unselected
                )
            }
            // The whole list is rebound, not just the tapped row, so that the previously chosen
            // row also redraws and drops its selected background.
            onClick(R.id.itemContainer) {
                selected = layoutPosition
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Computed once and shared: it becomes part of the agreement label and is also the page title
     * when the agreement opens in the browser.
     */
    private val agreementTitle by lazy { AgreementUtils.getAgreementTitleStr(AgreementE.USER_RECHARGE_AGREEMENT) }

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.recharge_title)
        binding.tvAgreement.text = getString(R.string.recharge_agreement, agreementTitle)
    }

    override fun bindListener() {
        binding.tvAgreement.setOnSingleClickListener {
            BrowserLauncher.open(this, agreementTitle, AgreementUtils.getAgreementUrl(AgreementE.USER_RECHARGE_AGREEMENT))
        }
        binding.tvCustom.setOnSingleClickListener {
            // The custom amount rule is fetched first and handed to the input dialog. An entered
            // amount is paid with an empty package id, the amount as the price and type
            // CUSTOMIZE_GOLD. If the rule fails to load, only a toast is shown.
            bridge.getCustomizeGoldRule({ rule ->
                GoldInputDialog.newInstance(rule).onAmount { pay("", it.toString(), RechargeE.CUSTOMIZE_GOLD) }
                    .show(supportFragmentManager, "")
            }, { ToastUtils.showShort(it) })
        }
        binding.btnRecharge.setOnSingleClickListener {
            // getOrNull yields null while selected is -1, past the end of the list, or while
            // models is still null before loading; the as? cast adds a type check. Every such case
            // asks the user to select a package instead of paying.
            val item = adapter.models?.getOrNull(selected) as? GoldPackage
            if (item == null) ToastUtils.showShort(R.string.recharge_select) else pay(item.id, item.price.toString(), RechargeE.GOLD)
        }
    }

    override fun loadData() {
        loadBalance()
        // Setting models here is the first use of the lazy adapter, so the grid is set up when the
        // packages arrive.
        bridge.getGoldRechargeData({ adapter.models = it }, { ToastUtils.showShort(it) })
    }

    /**
     * Kept as its own method so that a successful payment can reload the shown balance from the
     * server.
     */
    private fun loadBalance() = bridge.getGoldCount({ binding.tvGold.text = it.goldCoin.toString() }, { ToastUtils.showShort(it) })

    private fun pay(id: String, price: String, type: RechargeE) {
        // Any payment the dialog reports as successful refreshes the balance, so the shown gold
        // follows the server and is never raised locally.
        RechargeDialog.newInstance(id, price, type).apply { setOnPaySuccess { loadBalance() } }
            .show(supportFragmentManager, "")
    }
}

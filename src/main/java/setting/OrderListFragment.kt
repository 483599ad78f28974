/*
 * One tab of my orders, paged: VIP orders (vip) or gold recharges, each row showing what was
 * bought, its price, whether it is paid and when.
 */
package setting

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.BaseBindingFragment
import app.user.model.GoldRechargeRecord
import app.user.model.VipRecord
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.VipGoldBridge
import com.pelvelix.xinyi.databinding.FgBossTeamItemBinding
import com.pelvelix.xinyi.kit.pageInto

class OrderListFragment : BaseBindingFragment<FgBossTeamItemBinding>() {

    /**
     * Fragment-scoped ViewModel, so each of the two order tabs has its own instance.
     */
    private val bridge by viewModels<VipGoldBridge>()

    override fun getLayoutId() = R.layout.happy_fg_boss_team_item

    override fun initView(view: View) {
        // Both record types are registered on every tab's adapter, but a given tab is only ever
        // paged with one of them.
        val adapter = mDataBinding.recyclerView.linear().divider { setColorRes(R.color.grid_line) }.setup {
            addType<VipRecord>(R.layout.happy_item_vip_history)
            addType<GoldRechargeRecord>(R.layout.happy_item_gold_recharge_history)
            onBind {
                // Exactly one of vip and gold is non-null for a row, because its model is one of
                // the two registered types. Every gold!! below relies on this, and is only reached
                // when vip is null.
                val vip = getModelOrNull<VipRecord>()
                val gold = getModelOrNull<GoldRechargeRecord>()
                findView<TextView>(R.id.tvTitle).text =
                    vip?.let { getString(R.string.vip_order_title, it.vipContext) } ?: getString(R.string.gold_nums, gold!!.goldNums)
                findView<TextView>(R.id.tvMoney).text = getString(R.string.gold_price, vip?.money ?: gold!!.money)
                findView<TextView>(R.id.tvStatus)
                    .setText(if ((vip?.payStatus ?: gold!!.payStatus) == 1) R.string.order_paid else R.string.order_unpaid)
                findView<TextView>(R.id.tvTime).text = vip?.createTime ?: gold!!.createTime
            }
        }
        val refresh = mDataBinding.refreshLayout
        // The argument set by newInstance picks which history call pages this tab.
        // requireArguments throws if the fragment was created without it.
        if (requireArguments().getBoolean(KEY_VIP)) {
            refresh.pageInto<VipRecord>(adapter) { params, ok, error -> bridge.getVipHistoryData(params, ok, error) }
        } else {
            refresh.pageInto<GoldRechargeRecord>(adapter) { params, ok, error -> bridge.getGoldRechargeHistoryData(params, ok, error) }
        }
        // Showing the loading state starts the first page request through the loader just
        // installed.
        refresh.showLoading()
    }

    companion object {
        private const val KEY_VIP = "vip"

        /**
         * true builds the VIP orders tab and false builds the gold recharge tab.
         */
        fun newInstance(vip: Boolean) = OrderListFragment().apply { arguments = bundleOf(KEY_VIP to vip) }
    }
}

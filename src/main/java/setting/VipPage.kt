/*
 * Call prices (certified women): the gold per minute charged for a video call and for a voice
 * call, each picked from the backend's list, which marks the current price; a pick is saved
 * through changeUserPriceSetting.
 */
package setting

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingActivity
import app.user.model.ChargeItem
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityPriceSettingBinding
import com.pelvelix.xinyi.databinding.ItemRechargeGoldBinding

class VipPage : BaseBindingActivity<ActivityPriceSettingBinding>(R.layout.happy_activity_price_setting) {

    private val bridge by viewModels<AccountBridge>()

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.price_title)
        // The video and voice grids are set up the same way; only the list and the type sent to
        // the backend differ.
        prices(binding.videoRecyclerView, TYPE_VIDEO)
        prices(binding.voiceRecyclerView, TYPE_VOICE)
    }

    /** Fills [list] with the prices of [type] and saves the one tapped. */
    private fun prices(list: RecyclerView, type: String) {
        // Uses the same three-column grid and item layout as the gold packages on the recharge
        // page.
        val adapter = list.grid(3).divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<ChargeItem>(R.layout.happy_item_recharge_gold)
            onBind {
                val item = getModel<ChargeItem>()
                val cell = getBinding<ItemRechargeGoldBinding>()
                // A price of 0 shows the free text instead of a number.
                cell.tvGold.text = if (item.price == 0) getString(R.string.price_free) else item.price.toString()
                cell.tvPrice.setText(R.string.price_unit)
                // The highlight comes from each item's own isSelected, so the backend's list
                // decides which price is current until a new pick is saved.
                itemView.setBackgroundResource(if (item.isSelected) R.drawable.vip_item_bg_selected else R.drawable.vip_item_bg_unselected)
            }
            onClick(R.id.itemContainer) {
                val item = getModel<ChargeItem>()
                // The pick is sent as the type plus the price as a string, for example type "1"
                // and price "40" for a video price.
                bridge.changeUserPriceSetting(mapOf("type" to type, "price" to item.price.toString()), {
                    ToastUtils.showShort(it)
                    // Only after the server accepts is the highlight moved, by copying every item
                    // with isSelected true only where the id matches the tapped one. For example,
                    // [A selected, B, C] with B tapped becomes [A, B selected, C].
                    models = models?.map { m -> (m as ChargeItem).copy(isSelected = m.id == item.id) }
                }, { ToastUtils.showShort(it) })
            }
        }
        // Each grid loads its own list for its type, independently of the other.
        bridge.getUserSettingList(type, { adapter.models = it }, { ToastUtils.showShort(it) })
    }

    companion object {
        /**
         * These type values are both the key for loading a price list and the type field when
         * saving a price.
         */
        const val TYPE_VIDEO = "1"
        const val TYPE_VOICE = "2"
    }
}

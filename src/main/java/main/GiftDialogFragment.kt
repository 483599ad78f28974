/*
 * The gift picker for a user (from a chat or a profile): the gifts (AccountBridge.getGiftList)
 * in a grid, the user's gold balance, and "give" for the chosen one (giveGift: the server takes
 * the price from the balance and the gift plays for both users).
 */
package main

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.BaseBindingDialogFragment
import app.user.model.GiftItem
import app.user.model.StateConfig
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.ItemGiftBinding
import com.pelvelix.xinyi.databinding.ListPageBinding
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * Gifts load into a four-column grid. chosen holds the adapter position of the tapped gift, and
 * give reads that position back to find the gift model.
 */
class GiftDialogFragment : BaseBindingDialogFragment<ListPageBinding>() {
    private val bridge by viewModels<AccountBridge>()
    private val commonBridge by viewModels<CommonBridge>()
    /**
     * Read from the arguments on each access. It is empty when the dialog was not built through
     * newInstance.
     */
    private val userId get() = arguments?.getString(KEY_USER_ID).orEmpty()
    /**
     * -1 means no gift is chosen. getOrNull(-1) returns null, so give shows the "choose a gift"
     * toast instead of sending.
     */
    private var chosen = -1

    override fun getLayoutId() = R.layout.happy_dialog_fg_gift

    override fun initView(view: android.view.View) {
        mDataBinding.listView.grid(4).setup {
            addType<GiftItem>(R.layout.happy_item_gift)
            onBind {
                val gift = getModel<GiftItem>()
                getBinding<ItemGiftBinding>().apply {
                    ivGift.loadBase(gift.giftUrl)
                    tvName.text = gift.giftName
                    tvPrice.text = getString(R.string.gift_price, gift.price)
                    // A cell is drawn as selected only when its position equals chosen.
                    root.isSelected = layoutPosition == chosen
                }
            }
            onClick(R.id.ivGift) {
                chosen = layoutPosition
                // Redraws every cell so that the previously chosen gift loses its selection as
                // well as the new one gaining it.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * In this layout, backButton is the button that gives the chosen gift.
     */
    override fun bindListener() = mDataBinding.backButton.setOnClickListener { give() }

    override fun loadData() {
        // The balance is fetched alongside the gift list and does not hold up the grid or its
        // loading state.
        commonBridge.getSelfUserInfo({ mDataBinding.subtitleText.text = getString(R.string.gift_balance, it.goldCoin) })
        mDataBinding.stateLayout.showLoading(refresh = false)
        bridge.getGiftList({
            mDataBinding.listView.models = it
            mDataBinding.emptyLayout.isVisible = it.isEmpty()
            mDataBinding.stateLayout.showContent()
        }, { mDataBinding.stateLayout.showError(StateConfig(it, showRetry = true) { loadData() }) })
    }

    private fun give() {
        // chosen is a position, so the gift is looked up in the models currently shown. A position
        // outside the list, or a model that is not a GiftItem, gives null and the same toast.
        val gift = mDataBinding.listView.bindingAdapter.models?.getOrNull(chosen) as? GiftItem
            ?: return ToastUtils.showShort(R.string.gift_choose)
        // On success the server's message is shown and the dialog closes. On failure only the
        // message is shown, so the dialog stays open for another try.
        bridge.giveGift(userId, gift.id, {
            ToastUtils.showShort(it)
            dismiss()
        }, { ToastUtils.showShort(it) })
    }

    companion object {
        private const val KEY_USER_ID = "userId"

        fun newInstance(userId: String) = GiftDialogFragment().apply { arguments = Bundle().apply { putString(KEY_USER_ID, userId) } }
    }
}

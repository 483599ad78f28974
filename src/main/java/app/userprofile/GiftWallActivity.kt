/*
 * Shows one user's received gifts in a four-column grid, with a total count, and reloads it when a
 * gift is given to that user. The user id comes from the launch intent. loadGiftWall moves the
 * state layout from loading to empty, content or error, and the error state's retry calls it
 * again. A matching gift event calls refresh, which reloads at once or defers through
 * isEmptyUnderPause until onResume.
 */
package app.userprofile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.GiftItem
import app.user.model.StateConfig
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityGiftWallBinding
import com.pelvelix.xinyi.databinding.HappyItemGiftWallBinding
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

class GiftWallActivity : BaseBindingActivity<ActivityGiftWallBinding>(R.layout.activity_gift_wall) {

    private val viewModel by viewModels<AccountBridge>()

    private var userId: String = ""
    /**
     * True while a cleared, non-resumed screen still owes one reload after a gift event.
     */
    private var isEmptyUnderPause = false

    override fun initView() {
        // Falls back to an empty string if the extra is missing; launch always puts it.
        userId = this.intent.extras!!.getString(KEY_USER_ID, "")

        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBarLayout.titleBar)

        binding.titleBarLayout.titleBar.apply {
            setBackgroundResource(R.color.colorAppBase)
            bindActivity(this@GiftWallActivity)
            setTitle(R.string.me_gift_wall_title)
            setLeftIcon(R.drawable.ic_back_white)
            setTitleColor(Color.WHITE)
        }

        // Only events whose payload equals this screen's userId reload it; events for other users
        // are ignored.
        receiveEvent<String>("event_give_gift") { receiverId, _ ->
            if (receiverId == userId) {
                refresh()
            }
        }
    }

    override fun afterInit() {
        loadGiftWall()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag after loading means only the first resume after a deferred refresh
        // reloads, not every later one.
        if (isEmptyUnderPause) {
            loadGiftWall()
            isEmptyUnderPause = false
        }
    }

    private fun loadGiftWall() {
        binding.stateLayout.showLoading()

        // The first lambda receives the total and list on success. The second receives an error
        // message, shows it in a toast and as an error state whose retry repeats this whole load.
        viewModel.getGiftWallList(userId, {
            binding.totalText.text = "x ${it.total}"
            giftAdapter.models = it.rows
            if (giftAdapter.modelCount == 0) {
                binding.stateLayout.showEmpty()
            } else {
                binding.stateLayout.showContent()
            }
        }, { errorMsg ->
            binding.stateLayout.showError(
                StateConfig(errorMsg, showRetry = true, onRetry = { loadGiftWall() })
            )
            ToastUtils.showShort(errorMsg)
        })
    }

    /**
     * Lazy, so the grid, divider and item binding are set up on first use, after binding exists.
     */
    private val giftAdapter by lazy {
        binding.recyclerView.grid(4).divider {
            setDivider(7, true)
            includeVisible = false
            orientation = DividerOrientation.GRID
        }.setup {
            addType<GiftItem>(R.layout.happy_item_gift_wall)

            onBind {
                val gift = getModel<GiftItem>()
                val itemBinding = getBinding<HappyItemGiftWallBinding>()
                itemBinding.iv.loadBase(gift.giftUrl)
                itemBinding.titleText.text = gift.giftName
                itemBinding.valueText.text = "x ${gift.nums}"
            }
        }
    }

    // Reload right away while resumed; otherwise clear the list and reload on the next resume.
    private fun refresh() {
        if (isActivityResumed()) {
            loadGiftWall()
            isEmptyUnderPause = false
        } else {
            // The guard keeps several events arriving while not resumed from clearing the list and
            // showing the empty state again each time.
            if (!isEmptyUnderPause) {
                giftAdapter.models = emptyList<Nothing>()
                binding.stateLayout.showEmpty()
                isEmptyUnderPause = true
            }
        }
    }

    companion object {
        private const val KEY_USER_ID = "userId"

        /**
         * Stores userId under KEY_USER_ID, the key initView reads back.
         */
        fun launch(context: Context, userId: String) {
            val bundle = Bundle()
            bundle.putString(KEY_USER_ID, userId)
            val intent = Intent(context, GiftWallActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}

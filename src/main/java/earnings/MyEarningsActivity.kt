/*
 * Shows a paged list of earnings records with pull-to-refresh and load-more. A refresh clears the
 * list, sets page back to 1 and calls getData, which requests pageNum and pageSize 10 through
 * accountBridge. Each success appends the rows and advances page. The page counter is the state
 * shared by the refresh, load-more and retry paths.
 */
package earnings

import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.EarningsItem
import app.user.model.StateConfig
import app.userprofile.UserProfileActivity
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.HappyItemMyEarningsBinding
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class MyEarningsActivity : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {

    private val accountBridge: AccountBridge by viewModels()

    /**
     * Next page to request, counted from 1; it only advances on success, so a failed load-more
     * asks for the same page again.
     */
    private var page: Int = 1

    /**
     * Built on first access, which configures the RecyclerView's layout, divider and row binding
     * at that point.
     */
    private val adapter: BindingAdapter by lazy {
        binding.recyclerView.linear().divider {
            setColorRes(R.color.grid_line)
            setMargin(84, 16, true)
        }.setup {
            addType<EarningsItem>(R.layout.happy_item_my_earnings)
            onBind {
                val earningsItem = getModel<EarningsItem>()
                val row = getBinding<HappyItemMyEarningsBinding>()
                row.ivHead.loadBase(earningsItem.userProfile)
                row.tvNickname.text = earningsItem.userNickname
                row.tvCoins.text = String.format(getString(R.string.penny), earningsItem.coinNums.toString())
                row.tvTime.text = String.format(getString(R.string.coins_earnings_time_format), earningsItem.showTime)
            }
            // Tapping a row's avatar opens that row's user profile by userId.
            onClick(R.id.ivHead) {
                val earningsItem = getModel<EarningsItem>()
                UserProfileActivity.Launcher.start(this@MyEarningsActivity, earningsItem.userId)
            }
        }
    }

    override fun initView() {
        binding.titleBar.titleBar.apply {
            bindActivity(this@MyEarningsActivity)
            setTitle(R.string.earnings)
        }
    }

    override fun bindListener() {
        // Calling refreshing() starts the first load through the refresh path, so it begins from a
        // cleared list.
        binding.refreshLayout.onRefresh { resetAndLoad() }.onLoadMore { getData() }.refreshing()
    }

    private fun getData() {
        // The full-page loading state is shown only for the first page.
        if (page == 1) binding.refreshLayout.showLoading(refresh = false)
        accountBridge.getMyEarningsList(
            mapOf(
                "pageNum" to page.toString(),
                "pageSize" to "10"
            ), {
                // A full page of 10 means more pages may follow
                val hasMore = it.rows.isNotEmpty() && it.rows.size == 10
                binding.refreshLayout.showContent(hasMore)
                // Example: page 1 returns 10 rows, page becomes 2, and the next load-more asks for
                // pageNum 2.
                page++
                adapter.addModels(it.rows)
                if (adapter.itemCount == 0) binding.refreshLayout.showEmpty()
            }, {
                // A first-page failure shows an error view whose retry starts again from page 1; a
                // later failure only ends load-more.
                if (page == 1) {
                    binding.refreshLayout.showError(
                        StateConfig(it, showRetry = true, onRetry = {
                            resetAndLoad()
                        }), true
                    )
                } else binding.refreshLayout.finishLoadMore(false)
                ToastUtils.showShort(it)
            })
    }

    private fun resetAndLoad() {
        // The old rows are cleared before page resets, so a refresh does not append to stale rows.
        adapter.models = emptyList()
        page = 1
        getData()
    }

}

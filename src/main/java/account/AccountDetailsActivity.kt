/*
 * Shows an account screen with an income page and a spending page in a ViewPager2 with a custom
 * tab strip, under a header that shows the total for the selected page. initView builds the
 * titles, pages and tab views in matching order, and initData then registers the page listener and
 * starts loading through the refresh layout. A successful load stores the summary, redraws the
 * header for the current tab and passes the same data to every page; a failed load gives the
 * refresh layout a retry state.
 */
package account

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.common.BaseBindingActivity
import app.common.BaseBindingFragment
import app.user.model.AccountDetails
import app.user.model.StateConfig
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.adapter.FragmentFactoryAdapter
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityAccountDetailsBinding
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.angcyo.tablayout.inflate

/**
 * 账户 - 收支明细
 */
class AccountDetailsActivity : BaseBindingActivity<ActivityAccountDetailsBinding>(R.layout.activity_account_details) {

    /**
     * viewModels ties AccountBridge to this activity, so it lives across configuration changes;
     * accountBridge below is only an alias for it.
     */
    private val viewModel by viewModels<AccountBridge>()
    private val accountBridge get() = viewModel

    /**
     * Stays null until the first successful load, and updateHeader does nothing while it is null,
     * so switching tabs before then leaves the header unchanged.
     */
    private var summary: AccountDetails? = null
    /**
     * titles and fragments are parallel by index: position 0 is income (type 1) and position 1 is
     * spending (type 2), which is the order updateHeader expects.
     */
    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()
    private lateinit var pageAdapter: FragmentFactoryAdapter

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateHeader(position)
        }
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.titleBar.apply {
            setBackgroundResource(R.color.transparent)
            bindActivity(this@AccountDetailsActivity)
            setTitle(R.string.account_details)
        }

        titles.add(getString(R.string.income_details))
        titles.add(getString(R.string.cost_detailed))
        fragments.add(AccountDetailsFragment.newInstance(1))
        fragments.add(AccountDetailsFragment.newInstance(2))
        pageAdapter = FragmentFactoryAdapter(this)
        pageAdapter.setData(fragments)
        // With two titles this sets the limit to 1, so the page beside the current one is kept
        // alive as well.
        binding.viewPager.offscreenPageLimit = titles.size - 1
        binding.viewPager.adapter = pageAdapter
        // Tabs are added in the same order as the pages, so a tab's index equals its page
        // position.
        for (title in titles) {
            val tabView: View = binding.tabLayout.inflate(R.layout.tab_drawable_pipe_text, false)
            tabView.findViewById<TextView>(R.id.title)!!.text = title
            binding.tabLayout.addView(tabView)
        }
        ViewPager2Delegate.install(binding.viewPager, binding.tabLayout, true)
    }

    override fun initData() {
        // Paired with the unregister in onDestroy, so the pager no longer holds this listener once
        // the activity is destroyed.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        binding.refreshLayout.onRefresh { loadAccountDetails() }.refreshing()
    }

    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    /**
     * Position 0 shows the income total and any other position shows the spending total; for
     * example, position 1 writes totalConsumeNums into amount.
     */
    private fun updateHeader(position: Int) {
        summary?.let {
            if (position == 0) {
                binding.tabLayout.setBackgroundResource(R.drawable.rounded_left_4blue_bg)
                binding.title.text = getString(R.string.total_origin)
                binding.amount.text = it.totalIncomeNums.toString()
            } else {
                binding.tabLayout.setBackgroundResource(R.drawable.rounded_right_4blue_bg)
                binding.title.text = getString(R.string.total_spending_transactions)
                binding.amount.text = it.totalConsumeNums.toString()
            }
        }
    }

    private fun loadAccountDetails() {
        binding.refreshLayout.showLoading(null, false)
        // On success every page receives the same AccountDetails object, and pages that are not
        // BaseBindingFragment are skipped; on error the retry action calls this method again, and
        // the message is also passed to ToastUtils.
        accountBridge.getAccountDetails(
            onSuccess = {
                binding.refreshLayout.showContent()
                summary = it
                updateHeader(binding.tabLayout.currentItemIndex)
                fragments.forEach { fragment ->
                    if (fragment is BaseBindingFragment<*>) {
                        fragment.callRefresh(it)
                    }
                }
            },
            onError = {
                binding.refreshLayout.showError(
                    StateConfig(
                        it,
                        showRetry = true,
                        onRetry = {
                            loadAccountDetails()
                        })
                )
                ToastUtils.showShort(it)
            })
    }
}

/*
 * My orders: VIP orders and gold recharges in two tabs (OrderListFragment), on the tabbed page
 * layout of the account details with its header and pull-to-refresh left out.
 */
package setting

import android.widget.TextView
import androidx.core.view.isVisible
import app.common.BaseBindingActivity
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.adapter.FragmentFactoryAdapter
import com.pelvelix.xinyi.databinding.ActivityAccountDetailsBinding
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.angcyo.tablayout.inflate

class OrderPage : BaseBindingActivity<ActivityAccountDetailsBinding>(R.layout.activity_account_details) {

    override fun initView() {
        binding.titleBar.bindActivity(this)
        binding.titleBar.setTitle(R.string.orders_title)
        binding.title.isVisible = false
        binding.amount.isVisible = false
        binding.refreshLayout.isEnabled = false
        binding.viewPager.adapter = FragmentFactoryAdapter(this).apply {
            setData(listOf(OrderListFragment.newInstance(true), OrderListFragment.newInstance(false)))
        }
        for (title in listOf(R.string.orders_vip, R.string.orders_gold)) {
            binding.tabLayout.inflate(R.layout.tab_drawable_pipe_text).findViewById<TextView>(R.id.title)!!.setText(title)
        }
        ViewPager2Delegate.install(binding.viewPager, binding.tabLayout)
    }
}

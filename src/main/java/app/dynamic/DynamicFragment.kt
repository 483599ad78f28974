/*
 * Shows four feed pages in a ViewPager2 whose tab strip is linked to the pager, plus a button that
 * opens PublishDynamicActivity. initView calls setupTabs, which fills the parallel titles and fragments
 * lists, hands the fragments to the adapter and builds one tab per title. Tab i labels page i, so
 * both lists must keep the same order and length.
 */
package app.dynamic

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.adapter.FragmentFactoryAdapter
import com.pelvelix.xinyi.databinding.DynamicBinding
import com.pelvelix.xinyi.enums.DynamicTabE
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.angcyo.tablayout.inflate

import app.common.BaseBindingFragment

import java.lang.ref.WeakReference

class DynamicFragment : BaseBindingFragment<DynamicBinding>() {
    private lateinit var pageAdapter: FragmentFactoryAdapter

    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    companion object {
        fun newInstance() = WeakReference(DynamicFragment()).get()!!
    }

    private fun onPushClick(view: View) {
        ActivityUtils.startActivity(requireActivity(), PublishDynamicActivity::class.java)
    }

    private fun setupTabs() {
        // Title order must match the fragment order below, or tabs would label the wrong pages.
        titles.run {
            add(getString(R.string.circle))
            add(getString(R.string.nearby))
            add(getString(R.string.follow))
            add(getString(R.string.recommend))
        }
        fragments.run {
            add(DynamicFeedFragment.newInstance(DynamicTabE.CIRCLE))
            add(DynamicFeedFragment.newInstance(DynamicTabE.NEAR))
            add(DynamicFeedFragment.newInstance(DynamicTabE.FOCUS))
            add(DynamicListFragment.newInstance())
        }
        pageAdapter = FragmentFactoryAdapter(this)
        pageAdapter.setData(fragments)
        // With four titles the limit is 3, so every page other than the current one stays created.
        mDataBinding.viewPager.offscreenPageLimit = titles.size - 1
        mDataBinding.viewPager.adapter = pageAdapter
        titles.forEach { title ->
            mDataBinding.tabLayout.addView(
                mDataBinding.tabLayout.inflate(R.layout.item_dslayout, false).apply {
                    findViewById<TextView>(R.id.tab_text)!!.text = title
                }
            )

        }
        // Runs after the adapter and all tab views exist, so the delegate can link them.
        ViewPager2Delegate.install(mDataBinding.viewPager, mDataBinding.tabLayout, true)
    }

    override fun bindListener() {
        mDataBinding.ivPush.setOnSingleClickListener(::onPushClick)
    }

    override fun getLayoutId() = R.layout.dynamic

    override fun initView(view: View) {
        BarUtils.setStatusBarColor(mDataBinding.statusBar, Color.TRANSPARENT)
        // The lists are never cleared, so a second call would append duplicate tabs and pages.
        setupTabs()
    }
}

/*
 * Builds the home screen: a two-page pager of list fragments with matching tab views, a sign-in
 * dialog flow, and a marquee refreshed by a repeating coroutine. initView sets up the pager and
 * starts the loop, while loadData fetches sign info once silently. Both requests go through the
 * HomeBridge view model, and their callbacks update views or show a dialog. The titles and
 * fragments lists must keep the same order and length, because tab i labels page i.
 */
package app.home

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.adapter.FragmentFactoryAdapter
import com.pelvelix.xinyi.bridge.HomeBridge
import com.pelvelix.xinyi.databinding.HomeBinding
import com.pelvelix.xinyi.enums.HomeTabE
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.angcyo.tablayout.inflate
import app.common.BaseBindingFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import search.SearchActivity
import vip.ui.SignDialogFactory
import java.lang.ref.WeakReference

class HomeFragment : BaseBindingFragment<HomeBinding>() {
    companion object {

        fun newInstance(): HomeFragment {
            return WeakReference(HomeFragment()).get()!!
        }
    }

    private lateinit var pageAdapter: FragmentFactoryAdapter
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private val bridgeLazy by viewModels<HomeBridge>()
    private val homeBridge: HomeBridge
        get() = bridgeLazy

    override fun getLayoutId(): Int = R.layout.home

    override fun initView(view: View) {
        BarUtils.setStatusBarColor(mDataBinding.statusBarView, Color.TRANSPARENT)
        initPager()
        startViolationLoop()
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        requestSignInfo(false)
    }

    /**
     * With isClickOpen true, a loading dialog wraps the request and the sign dialog is always
     * shown. With false, it is shown only when isSign is false, so an already-signed user sees
     * nothing on load.
     */
    private fun requestSignInfo(isClickOpen: Boolean) {
        if (isClickOpen) {
            showLoadingDialog(false)
        }
        homeBridge.getSignInfo(onSuccess = {
            if (isClickOpen) cancelLoadingDialog()
            if (isClickOpen || !it.isSign) {
                // Called with the same "NM" tag used by show below, so any dialog already under
                // that tag is handled before a new one is added.
                BaseUtils.handleDialogFragmentRepeat(
                    parentFragmentManager,
                    "NM"
                )
                val dialog =
                    SignDialogFactory.factory.create(
                        it.isSign,
                        it.signDays, it.userSignTempVoList
                    )
                dialog.show(parentFragmentManager, "NM")
            }
        }, onError = {
            if (isClickOpen) cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    private fun loadViolationData() {
        // Asks for the first page of ten records.
        val params = mapOf("pageNum" to "1", "pageSize" to "10")
        // Each bean's str becomes one marquee line. An empty result is replaced by the ceserror
        // string, so the marquee never gets an empty array. Errors go to a toast.
        homeBridge.getViolationData(params, onSuccess = {
            val list = ArrayList<String>()
            for (bean in it) {
                list.add(bean.str)
            }
            if (list.isEmpty()) list.add(getString(R.string.ceserror))
            mDataBinding.marqueeView.setTexts(list.toTypedArray())
            mDataBinding.marqueeView.startScroll()
        }, onError = {
            ToastUtils.showShort(it)
        }
        )
    }

    private fun initPager() {
        // A new view starts both lists afresh, so its pages and tabs are not added twice.
        titles.clear()
        fragments.clear()
        //pager标题
        titles.add(getString(R.string.recommended_for_you))
        titles.add(getString(R.string.nearby))

        fragments.add(HomeListFragment.newInstance(HomeTabE.HOME))
        fragments.add(HomeListFragment.newInstance(HomeTabE.NEAR))
        pageAdapter = FragmentFactoryAdapter(this)
        pageAdapter.setData(fragments)
        // With two titles this is 1, which keeps the other page alive.
        mDataBinding.viewPager.offscreenPageLimit = titles.size - 1
        mDataBinding.viewPager.adapter = pageAdapter
        // Tab views are added in title order, so each tab's index matches its page's index for the
        // delegate installed below.
        titles.forEach {
            val view = mDataBinding.tabLayout.inflate(R.layout.tab, false)
            val tab = view.findViewById<TextView>(R.id.tv)!!
            tab.text = it
            mDataBinding.tabLayout.addView(view)
        }

        ViewPager2Delegate.install(
            mDataBinding.viewPager, mDataBinding.tabLayout, true
        )

    }

    private fun startViolationLoop() {
        // 使用协程计时器，每分钟刷新1次
        val tick = 60000L // 60_000  = 1分钟
        // The loop is tied to the view's lifecycleScope, so it stops with the view that started it.
        // A tick is skipped unless the app is in the foreground and the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                if (AppUtils.isAppForeground() && isResumed)
                    loadViolationData()
                delay(tick)
            }

        }

    }

    override fun bindListener() {
        mDataBinding.layoutSearch.setOnSingleClickListener {
            SearchActivity.start(requireContext(), "")

        }
        mDataBinding.ivSign.setOnSingleClickListener {
            // Passes true, so the tap always opens the sign dialog behind a loading dialog.
            requestSignInfo(true)
        }
        mDataBinding.llTip.setOnSingleClickListener {
            ActivityUtils.startActivity(TipActivity::class.java)
        }
    }


}

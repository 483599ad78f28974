/*
 * The violation notices in full, under a title bar: a paged list (ten a page) with pull to
 * refresh, load more, and the empty and error states; the home marquee scrolls the first page.
 */
package app.home

import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.StateConfig
import app.user.model.ViolationInfo
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.HomeBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ItemViolationBinding

class TipActivity : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {

    private val homeBridge: HomeBridge by viewModels()

    /** The next page to ask for; it only advances when a page arrives. */
    private var page = 1

    private val adapter by lazy {
        binding.recyclerView.linear().setup {
            addType<ViolationInfo>(R.layout.happy_item_violation)
            onBind { getBinding<ItemViolationBinding>().tvContent.text = getModel<ViolationInfo>().str }
        }
    }

    override fun initView() {
        binding.titleBar.titleBar.apply {
            bindActivity(this@TipActivity)
            setTitle(R.string.violation_title)
        }
    }

    override fun bindListener() {
        binding.refreshLayout.onRefresh { reload() }.onLoadMore { load() }.refreshing()
    }

    private fun reload() {
        adapter.models = emptyList()
        page = 1
        load()
    }

    private fun load() {
        if (page == 1) binding.refreshLayout.showLoading(refresh = false)
        homeBridge.getViolationData(mapOf("pageNum" to page.toString(), "pageSize" to "10"), {
            binding.refreshLayout.showContent(it.size == 10)
            page++
            adapter.addModels(it)
            if (adapter.modelCount == 0) binding.refreshLayout.showEmpty()
        }, {
            if (page == 1) {
                binding.refreshLayout.showError(StateConfig(it, showRetry = true, onRetry = { reload() }), true)
            } else binding.refreshLayout.finishLoadMore(false)
            ToastUtils.showShort(it)
        })
    }
}

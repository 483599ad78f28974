/*
 * Shows a paged list of system notices, ten per page, with pull-to-refresh and load-more. Starting
 * a refresh runs refresh(), which clears the list, resets pageNum to 1 and calls loadPage().
 * loadPage() requests the current page and appends the returned rows. It then moves pageNum
 * forward, and keeps load-more on only while full pages arrive. pageNum is the only state shared
 * between these calls. On a failure, the first page shows an error view with a retry, while later
 * pages only end the load-more.
 */
package calnelor

import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.StateConfig
import app.user.model.SysNotifyItem
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.NotifyBoss
import com.pelvelix.xinyi.bridge.MsgBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.HappyItemSysNotifyBinding
import com.pelvelix.xinyi.enums.NotifyMsgE
import com.pelvelix.xinyi.kit.BaseUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class SysNotifyFragment : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {
    /**
     * Built lazily, so the list is set up the first time refresh() assigns models.
     */
    private val adapter: BindingAdapter by lazy {
        binding.recyclerView.linear().divider {
            setDivider(10, true)
            includeVisible = true
        }.setup {
            addType<SysNotifyItem>(R.layout.happy_item_sys_notify)
            onBind {
                val item = getModel<SysNotifyItem>()
                getBinding<HappyItemSysNotifyBinding>().apply {
                    tvTime.text = item.updateTime
                    tvTitle.text = item.title
                    txtContent.text = BaseUtils.fromHtml(item.content)
                }
            }
            // The clicked row's title, creation time and HTML content are passed to the detail
            // screen.
            onClick(R.id.btnView) {
                val model = getModel<SysNotifyItem>()
                SysNotifyDetailActivity.start(this@SysNotifyFragment, model.title, model.createTime, model.content)
            }
        }
    }
    /**
     * The next page to request; the value 1 also tells loadPage and its error handler that the
     * list is being filled from scratch.
     */
    private var pageNum = 1

    override fun initView() {
        // Pending system-tip notifications are cleared as soon as this screen opens.
        NotifyBoss.clearNotify(NotifyMsgE.TYPE_SYS_TIP)
        binding.refreshLayout.setBackgroundResource(R.color.bg_gray2)
        val titleBar = binding.titleBar.titleBar!!
        titleBar.bindActivity(this@SysNotifyFragment)
        titleBar.setTitle(R.string.sys_notify)
    }

    override fun initData() {
        // refreshing() fires the onRefresh callback, so the first load also goes through
        // refresh() (this screen's, not the layout's own refresh, which would call back here).
        binding.refreshLayout.onRefresh { this@SysNotifyFragment.refresh() }
            .onLoadMore { loadPage() }
            .refreshing()
    }

    private fun loadPage() {
        if (pageNum == 1) {
            binding.refreshLayout.showLoading(refresh = false)
        }
        val params = mutableMapOf("pageNum" to "$pageNum", "pageSize" to "10")
        viewModel.getSysNotifyData(params, {
            // Must match pageSize: 10 rows keep load-more on, while 7 or 0 rows mark the end of
            // the list.
            val enable = it.rows.isNotEmpty() && it.rows.size == 10
            binding.refreshLayout.showContent(enable)
            // After page 1 succeeds, the next load-more asks for page 2.
            pageNum++
            adapter.addModels(it.rows)
            // Only true when the very first page came back empty.
            if (adapter.modelCount == 0) {
                binding.refreshLayout.showEmpty()
            }
        }, {
            // pageNum is not advanced on failure, so a retry requests the same page again.
            if (pageNum == 1) {
                binding.refreshLayout.showError(StateConfig(it, showRetry = true, onRetry = {
                    refresh()
                }), true)
            } else {
                binding.refreshLayout.finishLoadMore(false)
            }
            ToastUtils.showShort(it)
        })
    }

    private val viewModel: MsgBridge by viewModels()
    private fun refresh() {
        // The old rows are dropped first so that page 1 is not appended after them.
        adapter.models = emptyList<SysNotifyItem>()
        pageNum = 1
        loadPage()
    }
}

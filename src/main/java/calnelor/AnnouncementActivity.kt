/*
 * The announcements to all users (MsgBridge.getAnnouncementData), newest first, a page at a time;
 * the announcement notification opens it.
 */
package calnelor

import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.AnnouncementInfo
import app.user.model.StateConfig
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.MsgBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ItemAnnouncementBinding
import com.pelvelix.xinyi.kit.BaseUtils

class AnnouncementActivity : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {
    private val viewModel: MsgBridge by viewModels()
    private var pageNum = 1

    override fun initView() {
        binding.titleBar.titleBar!!.apply {
            bindActivity(this@AnnouncementActivity)
            setTitle(R.string.announcement)
        }
        binding.recyclerView.linear().setup {
            addType<AnnouncementInfo>(R.layout.happy_item_announcement)
            onBind {
                val item = getModel<AnnouncementInfo>()
                getBinding<ItemAnnouncementBinding>().apply {
                    tvTitle.text = item.title
                    tvTime.text = item.createTime
                    tvContent.text = BaseUtils.fromHtml(item.content)
                }
            }
        }
        binding.refreshLayout.onRefresh {
            pageNum = 1
            binding.recyclerView.bindingAdapter.models = emptyList<AnnouncementInfo>()
            load()
        }.onLoadMore { load() }.refreshing()
    }

    private fun load() {
        viewModel.getAnnouncementData(mutableMapOf("pageNum" to "$pageNum", "pageSize" to "10"), {
            binding.refreshLayout.showContent(it.rows.size == 10)
            pageNum++
            binding.recyclerView.bindingAdapter.addModels(it.rows)
            if (binding.recyclerView.bindingAdapter.modelCount == 0) binding.refreshLayout.showEmpty()
        }, {
            if (pageNum == 1) binding.refreshLayout.showError(StateConfig(it, showRetry = true) { binding.refreshLayout.refreshing() }, true)
            else binding.refreshLayout.finishLoadMore(false)
        })
    }
}

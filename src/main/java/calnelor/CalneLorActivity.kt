/*
 * Shows a paged list of dynamic notifications in a pull-to-refresh list, loading 10 items per page
 * through the MsgBridge view model and appending each page to the adapter. pageNum is the shared
 * cursor: getData reads it to request a page and advances it only on success, while resetAndLoad
 * empties the list and sets it back to 1. Refresh, the error retry button and a successful clear
 * all go through resetAndLoad, while load-more calls getData directly.
 */
package calnelor

import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.MsgBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.HappyItemDynamicNotifyBinding
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import app.common.BaseBindingActivity
import dialog.ConfirmDialog
import app.dynamic.DynamicDetailActivity
import app.user.model.DynamicNotifyItem
import app.user.model.StateConfig

class CalneLorActivity : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {
    private val viewModel by viewModels<MsgBridge>()

    /**
     * Lazy, so the grid, divider and item binding are set up the first time getData touches the
     * adapter.
     */
    private val adapter by lazy {
        binding.recyclerView.grid().divider {
            setColorRes(R.color.red_fa5151)
            setMargin(84, 16, true)
        }.setup {
            addType<DynamicNotifyItem>(R.layout.happy_item_dynamic_notify)
            onBind {
                val model = getModel<DynamicNotifyItem>()
                val binding = getBinding<HappyItemDynamicNotifyBinding>()
                binding.ivHead.loadBase(model.faceUrl)
                binding.tvNickname.text = model.nikeName
                binding.tvUpdateTime.text = model.updateTime
                binding.tvContent.text = model.content
            }
            // Only a tap on the content text opens the detail page, keyed by that item's
            // dynamicId.
            onClick(R.id.tv_content){
                val model = getModel<DynamicNotifyItem>()
                DynamicDetailActivity.Launcher.start(this@CalneLorActivity,model.dynamicId)
            }
        }
    }

    /**
     * One-based number of the next page to request.
     */
    private var pageNum = 1

    override fun initView() {
        binding.titleBar.titleBar!!.let {
            it.bindActivity(this)
            it.setTitle(R.string.dynamic_notification)
            it.setRightIcon(R.drawable.ic_msg_clear)
            it.setRightIconVisibility(true)
            it.setRightIconOnClickListener {
                clearCalneLor()
            }
        }
    }

    private fun clearCalneLor() {
        val dialog = ConfirmDialog.newInstance(content = getString(R.string.clear_dynamic_notify))
        dialog.onConfirm {
            showLoadingDialog(false)
            viewModel.clearDynamicNotifyData(
                onSuccess = {
                    cancelLoadingDialog()
                    ToastUtils.showShort(R.string.clear_dynamic_notify_success)
                    resetAndLoad()
                },
                onError = {
                    cancelLoadingDialog()
                    ToastUtils.showShort(it)
                }
            )
        }
        dialog.show(supportFragmentManager, "")
    }

    override fun bindListener() {
        binding.refreshLayout.onRefresh {
            resetAndLoad()
        }.onLoadMore {
            getData()
        }.refreshing()
    }

    private fun getData() {
        // The full loading state is shown only for the first page, so load-more keeps the rows
        // already shown.
        if (pageNum == 1) {
            binding.refreshLayout.showLoading(refresh = false)
        }
        // The page size must match the 10 in the hasMore check: a 10-row reply allows another
        // load, while a 7-row reply ends paging.
        val params = mutableMapOf("pageNum" to pageNum.toString(), "pageSize" to "10")
        viewModel.getDynamicNotifyData(params, onSuccess = {
            // only a full page means more pages may follow
            val hasMore = it.rows.isNotEmpty() && it.rows.size == 10
            binding.refreshLayout.showContent(hasMore)
            pageNum += 1
            adapter.addModels(it.rows)
            if (adapter.modelCount == 0) {
                // The check comes after adding, so it fires only when the list is still empty
                // after this page.
                binding.refreshLayout.showEmpty()
            }
        }, onError = {
            if (pageNum == 1) {
                // A failed first page has no rows to keep, so an error view with a retry button
                // that restarts from page 1 replaces the list.
                binding.refreshLayout.showError(StateConfig(msg = it, showRetry = true, onRetry = {
                    resetAndLoad()
                }), true)
            } else {
                // A failed later page keeps the loaded rows and pageNum, so the next load-more
                // asks for the same page again.
                binding.refreshLayout.finishLoadMore(false)
            }
            ToastUtils.showShort(it)
        })
    }

    private fun resetAndLoad() {
        // Old rows are dropped before loading so that the new first page does not land after them.
        adapter.models = emptyList<DynamicNotifyItem>()
        pageNum = 1
        getData()
    }

}

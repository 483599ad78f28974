/*
 * Shows a paged list of DynamicInfo posts, ten per request from the DynamicBridge view model, in a
 * list whose rows show text, a day and month, counts and up to six media thumbnails in a nested
 * grid. Pull-to-refresh calls resetList, which clears the rows, sets pageNum back to 1 and loads
 * again, while load-more requests the next page. A push event either reloads at once or, when the
 * fragment is not resumed, clears the list and leaves needsRefresh for onResume. A delete event
 * drops the matching row. Deleting starts at a row's more button, then a popup, a confirm dialog
 * and the bridge call.
 */
package app.dynamic

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingFragment
import dialog.ConfirmDialog
import app.user.model.DynamicInfo
import app.user.model.MediaItem
import app.user.model.StateConfig
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.DynamicBridge
import com.pelvelix.xinyi.databinding.FragmentViewBinding
import com.pelvelix.xinyi.databinding.HappyItemDynamicImgBinding
import com.pelvelix.xinyi.databinding.HappyItemMyDynamicBinding
import com.pelvelix.xinyi.happy.bubbles.CustomListBalloonFactory
import com.pelvelix.xinyi.happy.bubbles.CustomPopEntity
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.incident.receiveTag
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.NumUtils
import com.pelvelix.xinyi.kit.PhotoSelectUtils
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import java.lang.ref.WeakReference

/**
 * Function：Dynamic list
 *
 */
class DynamicListFragment : BaseBindingFragment<FragmentViewBinding>() {
    companion object {
        /**
         * Each call builds a new fragment with no arguments.
         */
        fun newInstance(): DynamicListFragment {
            return WeakReference(DynamicListFragment()).get()!!
        }
    }

    /**
     * Set only by refreshOnResume while the fragment is not resumed, and cleared once onResume or
     * a resumed push event has handled it.
     */
    private var needsRefresh = false

    private val bridge by viewModels<DynamicBridge>()

    /**
     * The next page to request. It starts at 1, is incremented only after a successful load, and
     * is reset to 1 by resetList and refreshOnResume.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int = R.layout.fragment_view

    override fun initView(view: View) {
        receiveTag("event_push_dynamic") {
            refreshOnResume()
        }

        // Only the payload id is used. When no loaded row has that id, indexOfId returns -1 and
        // the event is ignored.
        receiveEvent<String>("event_del_dynamic") { payload, tag ->
            if (tag == "event_del_dynamic") {
                val idx = indexOfId(payload)
                if (idx != -1) removeRow(idx)
            }
        }
    }

    override fun bindListener() {
        mDataBinding.refreshLayout.onRefresh {
            resetList()
        }.onLoadMore {
            getData()
        }.refreshing()
    }

    /**
     * Pending work from refreshOnResume is handled here, so a push that arrives while the fragment
     * is paused is applied once the fragment becomes visible.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            mDataBinding.refreshLayout.refreshing()
            needsRefresh = false
        }
    }

    private fun refreshOnResume() {
        if (isResumed) {
            mDataBinding.refreshLayout.refreshing()
            needsRefresh = false
        } else {
            // This guard means repeated push events while paused clear the list and set pageNum
            // only once.
            if (!needsRefresh) {
                adapter.models = emptyList()
                pageNum = 1
                mDataBinding.refreshLayout.showEmpty()
                needsRefresh = true
            }
        }
    }

    /**
     * The balloon is created once and reused. Its RecyclerView gets a new adapter with a single
     * delete entry on every call, and tapping it hides the balloon and opens the confirm dialog.
     */
    private fun showPop(view: View, id: String) {
        val rvBalloon = customBalloon.getContentView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val popAdapter = CustomListBalloonFactory.handleAdapter(rvBalloon, {
            delDynamic(id)
            customBalloon.dismiss()
        })
        popAdapter.models = (
            listOf(
                CustomPopEntity(
                    getString(R.string.delete), R.mipmap.des_delete
                )
            )
        )
        customBalloon.showAlignBottom(view)
    }

    /**
     * The bridge call runs only after the user confirms. On success this method only shows a toast
     * and does not change the list itself, and on failure the message from the bridge is shown.
     */
    private fun delDynamic(id: String) {
        val dialog = ConfirmDialog.newInstance(getString(R.string.delete_dynamic_tip))
        dialog.onConfirm {
            showLoadingDialog(false)
            bridge.delDynamic(id, {
                cancelLoadingDialog()
                ToastUtils.showShort(R.string.delete_success)
            }, { msg ->
                cancelLoadingDialog()
                ToastUtils.showShort(msg)
            })
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * The row is removed from the adapter's backing list before notifyItemRemoved, so the
     * RecyclerView sees a matching item count.
     */
    private fun removeRow(idx: Int) {
        adapter.mutable.removeAt(idx)
        adapter.notifyItemRemoved(idx)
        if (adapter.modelCount == 0) {
            mDataBinding.refreshLayout.showEmpty()
        }
    }

    private fun resetList() {
        adapter.models = emptyList()
        pageNum = 1
        getData()
    }

    /**
     * Page size and page number are sent as strings. A page is treated as the last one when it
     * holds fewer than 10 rows. For example, 7 rows give hasMore false, while exactly 10 give
     * true, and an empty next page then ends paging.
     */
    private fun getData() {
        if (pageNum == 1) {
            mDataBinding.refreshLayout.showLoading(null, false)
        }
        val map = mapOf(
            "pageNum" to "$pageNum",
            "pageSize" to "10"
        )
        bridge.getOtherDynamicData(map, {
            val hasMore = it.rows.isNotEmpty() && it.rows.size == 10
            mDataBinding.refreshLayout.showContent(hasMore)
            pageNum++
            adapter.addModels(it.rows)
            if (adapter.modelCount == 0) {
                mDataBinding.refreshLayout.showEmpty()
            }
        }, { msg ->
            if (pageNum == 1) {
                mDataBinding.refreshLayout.showError(StateConfig(msg, showRetry = true, onRetry = {
                    resetList()
                }), true)
            } else {
                mDataBinding.refreshLayout.finishLoadMore(false)
            }
            ToastUtils.showShort(msg)
        })
    }

    /**
     * If several rows share an id, the last one is chosen. A null backing list gives -1.
     */
    private fun indexOfId(id: String): Int {
        return adapter.models?.indexOfLast { (it is DynamicInfo) && it.id == id } ?: -1
    }

    private val customBalloon by lazy { CustomListBalloonFactory.create(requireContext(), this) }


    /**
     * Built on first use. It sets up the outer linear list with its divider and registers the row
     * type, its click handlers and its binding.
     */
    private val adapter by lazy {
        mDataBinding.recyclerView.linear().divider {
            setDivider(10, true)
            includeVisible = true
        }.setup {
            // This runs when a view holder is created, so the inner grid gets its divider once and
            // not again on each rebind.
            onCreate {
                findView<RecyclerView>(R.id.rvGrid).divider {
                    setDivider(4, true)
                    orientation = DividerOrientation.GRID
                }
            }
            addType<DynamicInfo>(R.layout.happy_item_my_dynamic)
            R.id.tvMDyShare.onClick { // detail
                val dynamicInfo =
                    getModel<DynamicInfo>()
                // Opens the detail screen for this row's id.
                DynamicDetailActivity.start(requireContext(), dynamicInfo.id, true)
            }
            R.id.ivMDyMore.onClick {  // More
                val dynamicInfo =
                    getModel<DynamicInfo>()
                val binding = getBinding<HappyItemMyDynamicBinding>()
                // The popup is anchored to the row's ivMore view and carries this row's id, which
                // is later used for deletion.
                showPop(
                    binding.ivMore,
                    dynamicInfo.id
                )
            }
            onBind {
                val item =
                    getModel<DynamicInfo>()
                val binding = getBinding<HappyItemMyDynamicBinding>()
                binding.tvContent.text = item.content
                // createDate must match this pattern. The month value is zero-based, so a March
                // date gives 2 and is shown as "3".
                val date = TimeUtils.string2Date(item.createDate, "yyyy-MM-dd HH:mm:ss")
                // Day of month, zero-padded to two digits
                val day = date.date
                val dayStr = if (day < 10) "0$day" else "$day"
                binding.tvDay.text = dayStr
                binding.tvMonth.text = "${date.month + 1}" + getString(R.string.month)
                binding.tvCommentNum.text = NumUtils.numberFilter(item.commentsNum)
                binding.tvLikeNum.text = NumUtils.numberFilter(item.likeNum)
                binding.ivLike.setImageResource(if (item.isLike) R.mipmap.ic_liked else R.mipmap.ic_like)
                // At most six media items are shown. The grid has min(size, 3) columns: one image
                // gives 1 column, two give 2, and four to six give 3 columns over two rows.
                val urlList = item.dynamicImgList.take(6)
                if (urlList.isEmpty()) {
                    binding.imgRecyclerView.isVisible = (false)
                } else {
                    binding.imgRecyclerView.isVisible = (true)
                    // Forward non-move touches so taps on the image grid reach the item
                    binding.imgRecyclerView.setOnTouchListener { _, event ->
                        if (event.action != MotionEvent.ACTION_MOVE) {
                            binding.layoutItem.onTouchEvent(event)
                        }
                        // Returning false leaves the event to the inner grid as well.
                        false
                    }
                    val size = urlList.size
                    binding.imgRecyclerView.grid(kotlin.math.min(size, 3))
                        .setup {
                            addType<MediaItem>(R.layout.happy_item_dynamic_img)
                            onBind {
                                val model =
                                    getModel<MediaItem>()
                                val itemBinding = getBinding<HappyItemDynamicImgBinding>()
                                itemBinding.iv.loadBase(model.url) {
                                    size(
                                        270, 270
                                    )
                                }
                                // The play icon is shown for every media type except "1".
                                itemBinding.ivPlay.isVisible = (model.type != MediaItem.TYPE_IMG)
                            }
                            R.id.iv.onClick {
                                // The preview list comes from the row's picUrl string split on ";"
                                // and limited to six entries. The tapped cell's layoutPosition
                                // selects the starting image.
                                val picUrlList = BaseUtils.getStringListByStr(
                                    item.picUrl, ";"
                                ).take(6)
                                PhotoSelectUtils.previewImg(
                                    requireContext(), picUrlList, layoutPosition
                                )
                            }
                        }.models = urlList
                }
            }
        }
    }
}

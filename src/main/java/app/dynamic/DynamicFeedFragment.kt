/*
 * Shows a paged feed of posts for one tab, which is chosen by the serialized "type" argument.
 * bindData reads the tab first. For the NEAR tab, initView then asks for location permission and
 * resolves an Address, and that triggers refreshList. refreshList clears the rows, resets pageNum
 * to 1 and calls loadPage, which sends the page number, a page size of 10 and optional region
 * fields to dynamicBridge.dynamicList and appends the returned rows. Like and focus broadcasts
 * update matching rows in place, and row clicks open profiles or details, follow a user, like a
 * post, or open a block/report popup.
 */
package app.dynamic

import android.Manifest
import android.location.Address
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingFragment
import app.search.LocationPermissionDialog
import app.userprofile.UserProfileActivity
import dialog.ConfirmDialog
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PermissionsCheckUtils
import com.pelvelix.xinyi.boss.JLocationBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.bridge.DynamicBridge
import com.pelvelix.xinyi.databinding.FragmentDynamicFeedBinding
import com.pelvelix.xinyi.databinding.HappyItemDynamicBinding
import com.pelvelix.xinyi.databinding.HappyItemDynamicImgBinding
import com.pelvelix.xinyi.enums.DynamicTabE
import com.pelvelix.xinyi.enums.ReportE
import com.pelvelix.xinyi.happy.bubbles.CustomListBalloonFactory
import com.pelvelix.xinyi.happy.bubbles.CustomPopEntity
import com.pelvelix.xinyi.incident.ChannelScope
import com.pelvelix.xinyi.incident.broadcastChannel
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.HomeUtils
import com.pelvelix.xinyi.kit.NumUtils
import com.pelvelix.xinyi.kit.PhotoSelectUtils
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.user.model.DynamicInfo
import app.user.model.MediaItem
import app.user.model.StateConfig
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class DynamicFeedFragment : BaseBindingFragment<FragmentDynamicFeedBinding>() {

    /**
     * Both bridges come from viewModels with the default owner, so they are scoped to this
     * fragment instance.
     */
    private val dynamicBridge by viewModels<DynamicBridge>()
    private val accountBridge by viewModels<AccountBridge>()

    companion object Factory {

        // The tab is stored under the key "type". bindData reads the same key and casts it to a
        // non-null DynamicTabE, so a missing or renamed key throws there.
        fun newInstance(type: DynamicTabE): DynamicFeedFragment {
            val fragment = DynamicFeedFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            fragment.arguments = bundle
            return WeakReference(fragment).get()!!
        }
    }

    /**
     * Lazy, so requireContext is only called on first use in showMorePopup, after the fragment is
     * attached.
     */
    private val customBalloon by lazy {
        CustomListBalloonFactory.create(requireContext(), this)
    }

    /**
     * The first access sets up a linear layout and the adapter on recyclerView, so it must not run
     * before mDataBinding exists. Each DynamicInfo model is bound to the happy_item_dynamic
     * layout.
     */
    private val dynamicAdapter by lazy {
        mDataBinding.recyclerView.linear().setup {

            // onCreate runs once per view holder, so the grid divider on the inner rvImages list
            // is added once rather than on every bind.
            onCreate {
                itemView.findViewById<RecyclerView>(R.id.rvImages)!!.divider {
                    setDivider(4, true)
                    orientation = DividerOrientation.GRID
                }
            }

            addType<DynamicInfo>(R.layout.happy_item_dynamic)

            onBind {
                val m = getModel<DynamicInfo>()
                val b = getBinding<HappyItemDynamicBinding>()
                b.ivHead.loadBase(m.uFaceUrl)
                b.tvNickName.text = m.uNikeName
                b.sexAgeView.setSexAge(m.uSex, m.uAge.toString())
                // The follow button has two looks, chosen only by m.isFocus. Toggling isFocus and
                // rebinding the row switches the look.
                if (m.isFocus) {
                    b.tvFocus.text = getString(R.string.haveAttention)
                    b.tvFocus.setBackgroundResource(R.drawable.shape_value_1w_10r)
                    b.tvFocus.setTextColor(ColorUtils.getColor(R.color.color_value_1w))
                } else {
                    b.tvFocus.text = getString(R.string.focus)
                    b.tvFocus.setBackgroundResource(R.drawable.shape_main_10r)
                    b.tvFocus.setTextColor(ColorUtils.getColor(R.color.white))
                }
                b.tvContent.text = m.content
                b.tvTime.text = m.createDate
                b.tvCommentNum.text = NumUtils.numberFilter(m.commentsNum)
                b.tvLikeNum.text = NumUtils.numberFilter(m.likeNum)
                b.ivLike.setImageResource(if (m.isLike) R.drawable.ic_rection_up else R.drawable.ic_rection_down)
                // At most six images are shown. For example, ten entries become six, and an empty
                // list hides the image grid.
                val picList = m.dynamicImgList.take(6)
                if (picList.isNullOrEmpty()) {
                    b.imgRecyclerView.visibility = View.GONE
                } else {
                    b.imgRecyclerView.visibility = View.VISIBLE
                    // Every event except ACTION_MOVE is also passed to contentLayout. Because the
                    // listener returns false, the image grid still handles the event itself.
                    b.imgRecyclerView.setOnTouchListener { v, event ->
                        when (event.action) {
                            MotionEvent.ACTION_MOVE -> {
                                // move events are not passed on
                            }
                            else -> {
                                b.contentLayout.onTouchEvent(event)
                            }
                        }
                        false
                    }
                    // The column count is min(size, 3). Two images give two columns, and five
                    // images give three columns over two rows.
                    b.imgRecyclerView.grid(picList.size.coerceAtMost(3)).setup {
                        addType<MediaItem>(R.layout.happy_item_dynamic_img)
                        onBind {
                            val item = getModel<MediaItem>()
                            val binding = getBinding<HappyItemDynamicImgBinding>()
                            binding.iv.loadBase(item.url) {
                                size(270, 270)
                            }
                            // Only a type of "1" hides the play icon. Any other value shows it.
                            binding.ivPlay.visibility = if (item.type == MediaItem.TYPE_IMG) {
                                View.GONE
                            } else View.VISIBLE
                        }
                        // The preview list is built from m.picUrl split on ";" and capped at six.
                        // The tapped cell's layoutPosition is used as the start index, and m is
                        // the post captured by the outer onBind.
                        onClick(R.id.iv) {
                            val pics =
                                BaseUtils.getStringListByStr(m.picUrl, ";").take(6)
                            PhotoSelectUtils.previewImg(requireContext(), pics, layoutPosition)
                        }
                    }.models = picList
                }
            }

            onClick(R.id.iconHead) {
                val bean = getModel<DynamicInfo>()
                UserProfileActivity.start(requireContext(), bean.userId)
            }

            onClick(R.id.clItem) {
                val record = getModel<DynamicInfo>()
                DynamicDetailActivity.start(requireContext(), record.id)
            }

            onClick(R.id.rlAttention) {
                val record = getModel<DynamicInfo>()
                handleFocus(record.userId)
            }

            onClick(R.id.rlRepeat) {
                val record = getModel<DynamicInfo>()
                handleLike(record.id)
            }

            onClick(R.id.ivMore) {
                val record = getModel<DynamicInfo>()
                val binding = getBinding<HappyItemDynamicBinding>()
                showMorePopup(binding.ivMore, record.userId)
            }
        }
    }

    /**
     * A loading dialog is shown before the request and closed in both the success and the failure
     * callback. The row itself is only changed by the broadcast listener in initView.
     */
    private fun handleFocus(userId: String) {
        showLoadingDialog(false)
        accountBridge.focusUser(userId, {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.successToContent)
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    /**
     * Same loading and toast pattern as handleFocus. The like icon and count change only when the
     * matching broadcast arrives.
     */
    private fun handleLike(id: String) {
        showLoadingDialog(false)
        dynamicBridge.dynamicLike(id, {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.successToContent)
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    /**
     * Stays null until an address is resolved. While it is null, loadPage sends no region fields.
     */
    private var location: Address? = null
    /** Counts the page requests, so only the answer to the latest one fills the list. */
    private var pageRequest = 0

    /**
     * A null address is ignored. A non-null one is stored and causes a full reload from page 1
     * inside lifecycleScope, which is cancelled once the fragment's lifecycle is destroyed.
     */
    private fun updateLocation() {
        JLocationBoss.updateLocation(requireContext()) {
            lifecycleScope.launch {
                if (it == null) return@launch
                location = it
                refreshList()
            }
        }
    }

    /**
     * pageNum is the next page to request. It only advances on a successful load.
     */
    private var pageNum = 1
    private var tab: DynamicTabE = DynamicTabE.CIRCLE

    /**
     * This runs before initView reads tab. Without it, tab stays CIRCLE.
     */
    override fun bindData(bundle: Bundle) {
        tab = bundle.getSerializable("type") as DynamicTabE
    }

    /**
     * A pull-to-refresh restarts from page 1, and load-more fetches the page in pageNum.
     */
    override fun bindListener() {
        mDataBinding.refreshLayout.apply {
            onRefresh {
                refreshList()
            }
            onLoadMore {
                loadPage()
            }
            refreshing()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_view

    override fun initView(view: View) {
        // Only the NEAR tab requests location. The permission callback runs the GPS check inside
        // lifecycleScope.
        if (tab == DynamicTabE.NEAR) {
            PermissionsCheckUtils.requestPermissions(
                requireActivity(),
                listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                {
                    lifecycleScope.launch {
                        // When isGpsPen returns false, a dialog is shown, and its choice callback
                        // calls updateLocation again.
                        if (JLocationBoss.isGpsPen(requireContext())) {
                            updateLocation()
                        } else {
                            val dialog = LocationPermissionDialog.newInstance()
                            dialog.onDialogChoose { updateLocation() }
                            dialog.show(childFragmentManager, "")
                        }
                    }
                }
            )
        }

        // Only these two tags are handled, so the tags.isEmpty() branch below never matches.
        val tags = arrayOf("event_dynamic_like", "event_focus")
        // The collecting coroutine is tied to ON_DESTROY, so the loop stops with the fragment.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.collect { channelEvent ->
                val event = channelEvent.event
                // The payload must be a String. It is matched against the post id for likes and
                // against the user id for follows.
                if (event is String && (tags.isEmpty() || tags.contains(channelEvent.tag))) {
                    val tag: String? = channelEvent.tag
                    // Matching indices are collected first and notified afterwards. For example,
                    // following user "u1" who authored rows 0 and 3 toggles both models and then
                    // notifies rows 0 and 3.
                    if (dynamicAdapter.modelCount > 0) {
                        val list = mutableListOf<Int>()
                        for (i in 0 until dynamicAdapter.modelCount) {
                            val m = dynamicAdapter.getModel<DynamicInfo>(i)
                            if (tag == "event_dynamic_like") {
                                if (m.id == event) {
                                    m.changeLike()
                                    list.add(i)
                                }
                            } else if (tag == "event_focus") {
                                if (m.userId == event) {
                                    m.changeFocus()
                                    list.add(i)
                                }
                            }
                        }
                        for (item in list) {
                            dynamicAdapter.notifyItemChanged(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the models before loading means the first page replaces the list instead of being
     * appended to old rows.
     */
    private fun refreshList() {
        dynamicAdapter.models = emptyList<Any>()
        pageNum = 1
        loadPage()
    }

    private fun loadPage() {
        // Only the first page gets this extra refresh-layout call before the request.
        if (pageNum == 1) {
            mDataBinding.refreshLayout.showLoading(null, false)
        }
        val param = mutableMapOf(
            "pageNum" to pageNum.toString(),
            "pageSize" to "10"
        )
        if (location != null) {
            // Each missing address part is sent as an empty string, not left out.
            param["province"] = location?.adminArea ?: ""
            param["city"] = location?.locality ?: ""
            param["area"] = location?.subAdminArea ?: ""
        }
        // On success, has-more is true only when a full page of 10 rows came back. For example, 7
        // rows marks the last page.
        val request = ++pageRequest
        dynamicBridge.dynamicList(tab, param, { list ->
            // A reload made meanwhile, for example by a location that arrived, supersedes this answer.
            if (request != pageRequest) return@dynamicList
            val isHaveMore = list.rows.isNotEmpty() && list.rows.size == 10
            mDataBinding.refreshLayout.showContent(isHaveMore)
            // pageNum is incremented before the rows are appended. A later failure therefore
            // retries the page after the last one that loaded.
            pageNum++
            dynamicAdapter.addModels(list.rows)
            // If the adapter still has no models after appending, even page 1 was empty.
            if (dynamicAdapter.modelCount == 0) {
                mDataBinding.refreshLayout.showEmpty()
            }
        }, {
            if (request != pageRequest) return@dynamicList
            // A failure on the first page shows an error state whose retry calls refreshList. A
            // failure on a later page keeps the loaded rows. A toast is shown in both cases.
            if (pageNum == 1) {
                mDataBinding.refreshLayout.showError(
                    StateConfig(it, showRetry = true, onRetry = { refreshList() }),
                    true
                )
            } else {
                mDataBinding.refreshLayout.finishLoadMore(false)
            }
            ToastUtils.showShort(it)
        })
    }

    /**
     * The popup adapter is rebuilt on every open. Index 0 blocks the user, any other index
     * reports, and the balloon is dismissed after either choice.
     */
    private fun showMorePopup(view: View, id: String) {
        val adapter = CustomListBalloonFactory.handleAdapter(
            customBalloon.getContentView().findViewById<RecyclerView>(R.id.recyclerView)!!,
            {
                if (it == 0) {
                    showPullBlackDialog(id)
                } else {
                    HomeUtils.report(requireContext(), id, ReportE.DYNAMIC)
                }
                customBalloon.dismiss()
            }
        )
        // The order of these entries must match the index check above, with the block entry first.
        adapter.models = listOf(
            CustomPopEntity(getString(R.string._to_black), R.drawable.ic_pull_black),
            CustomPopEntity(getString(R.string._jubao), R.drawable.ic_report)
        )
        customBalloon.showAlignBottom(view)
    }

    /**
     * The block request is sent only after the user confirms. Success and failure both close the
     * loading dialog and show a toast.
     */
    private fun showPullBlackDialog(userId: String) {
        val dialog = ConfirmDialog.newInstance(getString(R.string._to_black_success))
        dialog.onConfirm {
            showLoadingDialog(false)
            accountBridge.pullBlack(userId, {
                cancelLoadingDialog()
                ToastUtils.showShort(R.string.successToContent)
            }, {
                cancelLoadingDialog()
                ToastUtils.showShort(it)
            })
        }
        dialog.show(childFragmentManager, "")
    }
}

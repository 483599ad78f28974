/*
 * Shows a paged list of users for one home tab, filling rows from results that the HomeBridge view
 * model returns. bindData reads the tab from the fragment arguments. For the NEAR tab, initView
 * asks for fine location permission, then stores an address in currentAddress and reloads. Refresh
 * and load-more both go through loadList, which sends the tab, pageNum and any stored address, and
 * advances pageNum only on success. reloadFirstPage resets pageNum to 1, so every fresh fetch
 * starts from the first page.
 */
package app.home

import android.Manifest
import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PermissionsCheckUtils
import com.pelvelix.xinyi.boss.JLocationBoss
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.bridge.HomeBridge
import com.pelvelix.xinyi.databinding.HappyItemHomeItemBinding
import com.pelvelix.xinyi.databinding.HomeListFragmentBinding
import com.pelvelix.xinyi.enums.HomeTabE
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.common.BaseBindingFragment
import app.search.LocationPermissionDialog
import app.user.model.StateConfig
import app.user.model.UserInfo
import app.userprofile.UserProfileActivity
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 首页列表
 */
class HomeListFragment : BaseBindingFragment<HomeListFragmentBinding>() {
    private val viewModel by viewModels<HomeBridge>()
    /**
     * Stays HOME until bindData reads the argument. It decides the "type" request value and
     * whether a location is requested.
     */
    private var tabType = HomeTabE.HOME;
    /**
     * The 1-based number of the next page to request. It only grows after a successful load, so a
     * failed page is asked for again with the same number.
     */
    private var pageNum: Int = 1;
    /**
     * Stays null until a location update returns a non-null address. While it is null, requests
     * carry no province, city or area.
     */
    private var currentAddress: Address?=null
    /** Counts the list requests, so only the answer to the latest one fills the list. */
    private var listRequest = 0

    companion object {
        /**
         * Stores the tab under key "type" as a Serializable, which bindData later reads back and
         * casts to HomeTabE.
         */
        fun newInstance(type: HomeTabE): HomeListFragment {
            return WeakReference(HomeListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                }
            }).get()!!
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_view

    override fun bindData(bundle: Bundle) {
        // The cast expects the arguments set by newInstance. A missing "type" or a value of
        // another type throws here.
        tabType = bundle.getSerializable("type") as HomeTabE
    }

    override fun bindListener() {
        // Pull-to-refresh restarts from page one, while load-more asks for the page held in
        // pageNum.
        mDataBinding.refreshLayout
            .onRefresh { reloadFirstPage() }
            .onLoadMore { loadList() }
            .refreshing()
    }

    override fun initView(view: View) {
        // Only the NEAR tab asks for a location. Other tabs load without province, city or area.
        if (tabType == HomeTabE.NEAR) {
            PermissionsCheckUtils.requestPermissions(
                requireActivity(),
                listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                {
                    lifecycleScope.launch {
                        // If location service is on, the update runs at once. Otherwise the dialog
                        // is shown, and its callback runs the same update.
                        if (JLocationBoss.isGpsPen(requireContext())) {
                            handleUpdateLocation()
                        } else {
                            LocationPermissionDialog
                                .newInstance()
                                .apply {
                                    onDialogChoose {
                                        handleUpdateLocation()
                                    }
                                }.show(childFragmentManager, "")
                        }
                    }
                })
        }
    }

    private fun getHomeBridge(): HomeBridge {
        return viewModel
    }

    /**
     * Built lazily, so the recycler view gets its linear layout, 10-unit divider and item setup on
     * first use, in loadList's success callback or in reloadFirstPage.
     */
    private val listAdapter: BindingAdapter by lazy {
        mDataBinding.recyclerView.linear()
            .divider {
                setDivider(10, true)
            }
            .setup {
                addType<UserInfo>(R.layout.happy_item_home_item)
                onBind {
                    val item = _data as UserInfo
                    getBinding<HappyItemHomeItemBinding>().apply {
                        ivHead.loadBase(item.realAvatar)
                        ivVip.isVisible = item.isVipUser
                        // Only a userOnline value of 1 shows the online dot.
                        viewOnline.isVisible = item.userOnline == 1
                        tvNickname.setTextColor(
                            ColorUtils.getColor(
                                if (item.isVipUser) R.color.btn_blue_normal else R.color.black
                            )
                        )
                        tvNickname.text = item.userNickname
                        // Builds the info line. For example, age 25, userSex 0, isShowCity 0 and
                        // userStaLength "170" give "25岁/女/170cm".
                        val stringBuilder = StringBuilder()
                        stringBuilder.append("${item.userAge}岁")
                        // A userSex of 0 gives 女, and every other value gives 男.
                        stringBuilder.append("/${if (item.userSex == 0) "女" else "男"}")
                        val homeCityName = item.homeCityName
                        if (item.isShowCity == 1 && homeCityName.isNotEmpty()) {
                            stringBuilder.append("/${homeCityName}")
                        }
                        val userStaLength = item.userStaLength
                        // An empty or "0" height is treated as unknown and left out.
                        if (userStaLength.isNotEmpty() && userStaLength != "0") {
                            stringBuilder.append("/${userStaLength}cm")
                        }
                        tvInfo.text = stringBuilder.toString()
                        tvDescribe.text = item.userDescribe
                        // For userSex 0 the button always shows and opens a chat. For other rows
                        // it sends a greeting, so it hides once hasAccosted is true.
                        if (item.userSex == 0) {
                            btnAccost.isVisible = true
                            btnAccost.setBackgroundResource(R.drawable.corner_pink_more)
                            ivMale.isVisible = false
                            ivFemale.isVisible = true
                        } else {
                            btnAccost.isVisible = !item.hasAccosted
                            btnAccost.setBackgroundResource(R.drawable.corner_blue_more)
                            ivMale.isVisible = true
                            ivFemale.isVisible = false
                        }
                        val userCallSpeechSounds = item.userCallSpeechSounds
                        // The voice view hides when there is no speech value, but setSpeech is
                        // still called with it.
                        voiceView.isVisible = !userCallSpeechSounds.isNullOrEmpty()
                        voiceView.setSpeech(
                            item.userCallSpeechSounds,
                            item.userCallSoundsLong.toString(),
                            false
                        )
                    }
                }
                onClick(R.id.btnFindChat) {
                    val item = _data as UserInfo
                    // Opens the profile of the tapped row's user by id.
                    UserProfileActivity.Launcher.start(requireContext(), item.id)
                }
                onClick(R.id.btnAccost) {
                    val item = _data as UserInfo
                    if (item.userSex == 0) {
                        TIMBoss.chat(item.id)
                    } else {
                        // The row's position is passed along so that only this row is redrawn
                        // after the greeting succeeds.
                        handleAccosted(item, layoutPosition)
                    }
                }
            }
    }

    /**
     * 获取首页列表数据
     */
    private fun loadList() {
        if (pageNum == 1) {
            mDataBinding.refreshLayout.showLoading(null, false)
        }
        // type is "0" for HOME and "1" for any other tab. The page size is fixed at 10.
        val params = mutableMapOf(
            "type" to if (tabType == HomeTabE.HOME) "0" else "1",
            "pageNum" to pageNum.toString(),
            "pageSize" to "10"
        )
        currentAddress?.apply {
            // Missing address parts are sent as empty strings rather than left out.
            params["province"] = adminArea ?: ""
            params["city"] = locality ?: ""
            params["area"] = subAdminArea ?: ""
        }
        val request = ++listRequest
        getHomeBridge().getHomeList(
            params = params,
            onSuccess = { it ->
                // A reload made meanwhile, for example by a location that arrived, supersedes this answer.
                if (request != listRequest) return@getHomeList
                val hasMore = it.rows.isNotEmpty() && it.rows.size == 10
                mDataBinding.refreshLayout.showContent(hasMore)
                pageNum++
                listAdapter.addModels(it.rows)
                if (listAdapter.modelCount == 0) {
                    mDataBinding.refreshLayout.showEmpty()
                }
            },
            onError = {
                if (request != listRequest) return@getHomeList
                if (pageNum == 1) {
                    // A first-page failure passes a StateConfig whose retry calls reloadFirstPage.
                    // Later-page failures take the else branch, and since pageNum is unchanged,
                    // the same page is requested next time.
                    mDataBinding.refreshLayout.showError(
                        StateConfig(
                            it,
                            showRetry = true,
                            onRetry = {
                                reloadFirstPage()
                            }
                        ), true
                    )
                } else {
                    mDataBinding.refreshLayout.finishLoadMore(false)
                }
                ToastUtils.showShort(it)
            }
        )
    }

    /**
     * 打招呼
     */
    private fun handleAccosted(item: UserInfo, layoutPosition: Int) {
        // The loading dialog is shown before the request and closed in both the success and the
        // fail callbacks.
        showLoadingDialog(false)
        // On success, hasAccosted is set on the row's own item and the row is redrawn, which hides
        // btnAccost for rows whose userSex is not 0.
        getHomeBridge().accosted(item.id, onSuccess = {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.say_hello_success)
            item.hasAccosted = true
            listAdapter.notifyItemChanged(layoutPosition)
        }, onError = {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    /**
     * 刷新定位
     */
    private fun handleUpdateLocation() {
        JLocationBoss.updateLocation(requireContext()) {
            lifecycleScope.launch {
                // A null result changes nothing: currentAddress keeps its old value and no reload
                // happens.
                if (it == null) return@launch

                currentAddress = it
                // The reload comes after storing the address, so the new request carries it.
                reloadFirstPage()
            }
        }
    }

    private fun reloadFirstPage() {
        listAdapter.models = emptyList<UserInfo>()
        // pageNum must be 1 before loadList reads it, which also sends loadList down its
        // first-page branches.
        pageNum = 1
        loadList()
    }
}

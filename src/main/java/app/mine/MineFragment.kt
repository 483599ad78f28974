/*
 * Shows the signed-in user's own profile page: a header with avatar, nickname, counters and
 * stealth state, a four-item grid, and three vertical menu lists. Data comes either from the
 * cached UserBoss.userEntity in initView or from CommonBridge.getSelfUserInfo on pull-to-refresh.
 * Both paths end in renderUserInfo, which fills the header and then rebuilds every menu. Menu rows
 * are MenuItem models whose done lambda is run by the shared row click handler, so which entries
 * appear, and where they lead, is decided when the model lists are built. The four lazily created
 * adapters read mDataBinding, so they must only be touched after the view is bound.
 */
package app.mine

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import about.AboutPage
import account.AccountDetailsActivity
import app.album.ChangeInfoPage
import app.common.BaseBindingFragment
import app.dialog.AuthDialogProvider
import app.dialog.DialogProvider
import app.user.model.MenuItem
import app.user.model.UserEntity
import app.userprofile.UserProfileActivity
import auth.AuthPage
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.HappyItemMineBottomBinding
import com.pelvelix.xinyi.databinding.HappyItemMineCenterBinding
import com.pelvelix.xinyi.databinding.MineFragmentBinding
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.kit.NumUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.pelvelix.xinyi.ps.BeautyConfig
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.faceunity.core.enumeration.FUAITypeEnum
import com.faceunity.core.faceunity.FUAIKit
import com.tencent.qcloud.tuikit.tuiconversation.TUIUserStatusManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import earnings.ContactPage
import message.MessagePage
import payout.PayoutPage
import app.team.TeamReportFragment
import recharge.RechargePage
import setting.CollectPage
import setting.OrderPage
import setting.PrivacyPage
import setting.SettingActivity
import setting.VipPage
import vip.ui.VipActivity

/**
 * 我的主页面
 */
class MineFragment : BaseBindingFragment<MineFragmentBinding>() {
    /**
     * Holds the last entity handed to renderUserInfo, assigned in initView and after a successful
     * self-info load.
     */
    private var userEntity: UserEntity? = null
    /**
     * viewModels() scopes the bridge to this fragment, so it is created on first use and survives
     * configuration changes for as long as the fragment does.
     */
    private val bridgeDelegate: CommonBridge by viewModels()

    // 中部功能区适配器
    private val centerAdapterDelegate = lazy {
        // Built once, on first access from bindCenterMenus, after the binding exists; later
        // renders only swap the models on this same adapter.
        mDataBinding.centerRecyclerView.grid(4).divider {
            setDivider(16, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<MenuItem>(R.layout.happy_item_mine_center)
            onBind { bindCenter(this) }
            // Tapping anywhere on clItem runs that item's own done lambda; an item built without
            // one is ignored because of the safe call.
            R.id.clItem.onClick { getModel<MenuItem>().done?.invoke() }
        }
    }

    // 第一部分适配器
    private val bottomAdapter1Delegate = lazy {
        // Follows the same pattern as the grid, with one lazily built linear list per menu
        // section; all three share bindBottom and the clItem click handler and differ only in the
        // RecyclerView they attach to.
        mDataBinding.recyclerView1.linear().setup {
            addType<MenuItem>(R.layout.happy_item_mine_bottom)
            onBind { bindBottom(this) }
            R.id.clItem.onClick { getModel<MenuItem>().done?.invoke() }
        }
    }

    // 第二部分适配器
    private val bottomAdapter2Delegate = lazy {
        mDataBinding.recyclerView2.linear().setup {
            addType<MenuItem>(R.layout.happy_item_mine_bottom)
            onBind { bindBottom(this) }
            R.id.clItem.onClick { getModel<MenuItem>().done?.invoke() }
        }
    }

    // 第三部分适配器
    private val bottomAdapter3Delegate = lazy {
        mDataBinding.recyclerView3.linear().setup {
            addType<MenuItem>(R.layout.happy_item_mine_bottom)
            onBind { bindBottom(this) }
            R.id.clItem.onClick { getModel<MenuItem>().done?.invoke() }
        }
    }

    /**
     * 绘制底部功能区条目
     *
     * @param holder
     */
    private fun bindBottom(holder: BindingAdapter.BindingViewHolder) {
        // Center and bottom rows bind the same two fields, icon resource and title, but through
        // different generated binding classes, because getBinding must match the layout the type
        // was registered with.
        val item = holder.getModel<MenuItem>()
        val binding = holder.getBinding<HappyItemMineBottomBinding>()
        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvTitle.text = item.title
    }

    /**
     * 绘制中部功能区条目
     *
     * @param holder
     */
    private fun bindCenter(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<MenuItem>()
        val binding = holder.getBinding<HappyItemMineCenterBinding>()
        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvTitle.text = item.title
    }

    /**
     * 刷新用户信息
     *
     * @param userEntity 用户实体
     */
    private fun renderUserInfo(userEntity: UserEntity) {
        val isWomen = userEntity.isWomen
        // The stealth status arrives through a callback, so the header fields below are filled
        // first and the stealth row is painted later; launching on lifecycleScope brings the
        // update onto the main thread and drops it if the fragment's lifecycle has ended.
        TUIUserStatusManager.getUserStatus(UserBoss.getUserId(), { userStatus ->
            lifecycleScope.launch {
                when (userStatus.isStealth) {
                    true -> {
                        // 隐身开启了
                        mDataBinding.stealthContainer.setBackgroundResource(R.drawable.bg_button_gary)
                        mDataBinding.stealthIndicator.setBackgroundResource(R.drawable.bg_button_ff49290c)
                        mDataBinding.tvStealth.setTextColor(ColorUtils.getColor(R.color.gray_b1))
                        mDataBinding.tvStealth.text = getString(R.string.mine_hidden_opened)
                    }

                    false -> {
                        // 隐身没开启
                        mDataBinding.stealthContainer.setBackgroundResource(R.drawable.bg_button_yellow)
                        mDataBinding.stealthIndicator.setBackgroundResource(R.drawable.bg_button_fffffbe0)
                        mDataBinding.tvStealth.setTextColor(ColorUtils.getColor(R.color.yellow_555))
                        mDataBinding.tvStealth.text = getString(R.string.mine_hidden_closed)
                    }
                }
            }
        })
        mDataBinding.ivHead.loadBase(userEntity.realAvatar)
        mDataBinding.vipBadge.isVisible = userEntity.isVip
        mDataBinding.tvNickname.text = userEntity.userNickname
        // The nickname color follows VIP state, purple for VIP and the main color otherwise,
        // matching the badge visibility set just above.
        mDataBinding.tvNickname.setTextColor(
            ColorUtils.getColor(if (userEntity.isVip) R.color.purple else R.color.main_color)
        )
        mDataBinding.sexAgeView.setSexAge(userEntity.userSex, userEntity.uAge.toString())
        val consumeLevel = userEntity.consuLevelName
        // The consume-level tag only shows for a non-female user with a non-empty level name; a
        // male user with a level name sees it, while a female user never does, whatever the value.
        if (!isWomen && consumeLevel.isNotEmpty()) {
            mDataBinding.tvConsumeLevel.text = consumeLevel
            mDataBinding.tvConsumeLevel.visibility = View.VISIBLE
        } else {
            mDataBinding.tvConsumeLevel.visibility = View.GONE
        }
        mDataBinding.tvUserId.text = userEntity.userId
        // The click captures this render's entity, and each render replaces the listener, so the
        // copied value always belongs to the most recently rendered user.
        mDataBinding.llId.setOnSingleClickListener {
            ClipboardUtils.copyText(userEntity.userId)
            ToastUtils.showShort(R.string.copy_success)
        }
        mDataBinding.tvFansNum.text = NumUtils.numberFilter(userEntity.fansNum)
        mDataBinding.tvFocusNum.text = NumUtils.numberFilter(userEntity.concernNum)
        mDataBinding.tvVisitorNum.text = NumUtils.numberFilter(userEntity.visitNum)
        mDataBinding.tvFootprintNum.text = NumUtils.numberFilter(userEntity.footprintNum)
        mDataBinding.tvGoldCoin.text = userEntity.goldCoin.toString()
        // 判断是提现还是充值
        val isAuthSuccess = isWomen && userEntity.isAuthSuccess
        mDataBinding.tvRechargeOrPayouts.text = getString(if (isAuthSuccess) R.string.menu_cash else R.string.mine_charge)
        // The handler is rebuilt with the flag captured from this render, so a later refresh that
        // changes auth status also changes where the button leads.
        mDataBinding.tvRechargeOrPayouts.setOnSingleClickListener {
            if (isAuthSuccess) {
                ActivityUtils.startActivity(PayoutPage::class.java)
            } else {
                ActivityUtils.startActivity(RechargePage::class.java)
            }
        }
        // Menus are rebuilt after the header on every render, so a refresh reflects changes in
        // gender, authentication, union role or phone.
        bindCenterMenus(isWomen)
        bindBottomMenus(userEntity)
    }

    /**
     * 绘制全部底部菜单信息
     *
     * @param userEntity 用户实体
     */
    private fun bindBottomMenus(userEntity: UserEntity) {
        val isWomen = userEntity.isWomen
        val isCash = userEntity.isWomen && userEntity.isAuthSuccess
        // Section one, in order: a certify entry while not authenticated (anchor wording for
        // women, personal otherwise), a p-auth entry for authenticated women, the always-present
        // model switch, then union center for union bosses; an authenticated female union boss
        // gets p-auth, model switch and union center.
        getBottomAdapter1().models = mutableListOf<MenuItem>().apply {
            if (!userEntity.isAuthSuccess) {
                add(MenuItem(getString(if (isWomen) R.string.menu_anchor_certify else R.string.menu_personal_certify), R.drawable.ic_menu_certify) {
                    ActivityUtils.startActivity(CertifyPage::class.java)
                })
            }
            if (isCash) {
                add(MenuItem(getString(R.string.menu_p_auth), R.drawable.ic_menu_p_auth) {
                    ActivityUtils.startActivity(AuthPage::class.java)
                })
            }
            add(MenuItem(getString(R.string.model_switch), R.drawable.ic_menu_model_switch) {
                // UserBoss.isYoungModel is read inside the lambda, so the dialog shown depends on
                // its value at tap time, not when the list was built.
                if (UserBoss.isYoungModel) {
                    // 当前是青少年模式
                    DialogProvider.newInstance(false).show(parentFragmentManager, "")
                } else {
                    AuthDialogProvider.newInstance().show(parentFragmentManager, "")
                }
            })
            if (userEntity.isUnionBoss) {
                add(MenuItem(getString(R.string.menu_union_center), R.drawable.ic_menu_union) {
                    ActivityUtils.startActivity(TeamReportFragment::class.java)
                })
            }
        }

        // Section two always starts with visitors, messages and collections; women add wallet, and
        // authenticated women also get privacy and VIP settings, so it holds three to six rows.
        getBottomAdapter2().models = mutableListOf<MenuItem>().apply {
            add(MenuItem(getString(R.string.menu_visitor_list), R.drawable.ic_menu_visitor) {
                VisitorListPage.start(requireContext(), true)
            })
            add(MenuItem(getString(R.string.menu_msg), R.drawable.ic_menu_msg) {
                ActivityUtils.startActivity(MessagePage::class.java)
            })
            add(MenuItem(getString(R.string.menu_collect), R.drawable.ic_menu_collect) {
                ActivityUtils.startActivity(CollectPage::class.java)
            })
            if (isWomen) {
                add(MenuItem(getString(R.string.menu_wallet), R.drawable.ic_menu_wallet) {
                    ActivityUtils.startActivity(PayoutPage::class.java)
                })
                if (userEntity.isAuthSuccess) {
                    add(MenuItem(getString(R.string.menu_privacy_set), R.drawable.ic_menu_privacy) {
                        ActivityUtils.startActivity(PrivacyPage::class.java)
                    })
                    add(MenuItem(getString(R.string.menu_vip_set), R.drawable.ic_menu_vip_set) {
                        ActivityUtils.startActivity(VipPage::class.java)
                    })
                }
            }
        }

        // Section three holds orders, app settings only when userPhone is non-empty, then logout
        // and account removal, so it has three or four rows.
        getBottomAdapter3().models = mutableListOf<MenuItem>().apply {
            add(MenuItem(getString(R.string.menu_orders), R.drawable.ic_menu_orders) {
                ActivityUtils.startActivity(OrderPage::class.java)
            })
            if (userEntity.userPhone.isNotEmpty()) {
                add(MenuItem(getString(R.string.menu_app_setting), R.drawable.ic_menu_app_setting) {
                    ActivityUtils.startActivity(SettingActivity::class.java)
                })
            }
            add(MenuItem(getString(R.string.menu_logout), R.drawable.ic_menu_logout) {
                showLoadingDialog(false)
                // The model load runs on the IO dispatcher so the tap does not block the main
                // thread; switching back to Main is required because dismissing the dialog and
                // ending the session (which opens the login page) touch the UI.
                lifecycleScope.launch(Dispatchers.IO) {
                    // 在后台线程加载人脸处理AI模型，完成后回到主线程退出登录
                    FUAIKit.getInstance().loadAIProcessor(BeautyConfig.BUNDLE_AI_FACE, FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
                    withContext(Dispatchers.Main) {
                        cancelLoadingDialog()
                        LoginUtils.loginOut()
                    }
                }
            })
            add(MenuItem(getString(R.string.menu_remove), R.drawable.ic_menu_remove) {
                ActivityUtils.startActivity(SettingActivity::class.java)
            })
        }
    }

    /**
     * 绘制中部菜单信息
     *
     */
    private fun bindCenterMenus(isWomen: Boolean) {
        // The grid always holds exactly four entries, one row at four columns; only the third
        // entry's label changes with gender, and it opens AboutPage either way.
        getCenterAdapter().models = listOf(
            MenuItem(getString(R.string.menu_account_detail), R.drawable.ic_menu_account_detail) {
                ActivityUtils.startActivity(AccountDetailsActivity::class.java)
            },
            MenuItem(getString(R.string.menu_vip), R.drawable.ic_menu_vip) {
                ActivityUtils.startActivity(VipActivity::class.java)
            },
            MenuItem(getString(if (isWomen) R.string.menu_customer else R.string.menu_about), R.drawable.ic_menu_about) {
                ActivityUtils.startActivity(AboutPage::class.java)
            },
            MenuItem(getString(R.string.menu_cooperate), R.drawable.ic_menu_cooperate) {
                ActivityUtils.startActivity(ContactPage::class.java)
            }
        )
    }

    /**
     * Each getter forces its lazy delegate, so the first call builds the adapter and every later
     * call returns the same one.
     */
    private fun getBottomAdapter1(): BindingAdapter = bottomAdapter1Delegate.value

    private fun getBottomAdapter2(): BindingAdapter = bottomAdapter2Delegate.value

    private fun getBottomAdapter3(): BindingAdapter = bottomAdapter3Delegate.value

    private fun getCenterAdapter(): BindingAdapter = centerAdapterDelegate.value

    private fun getCommonBridge() = bridgeDelegate

    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun initView(view: View) {
        BarUtils.setStatusBarColor(mDataBinding.statusBarView, Color.TRANSPARENT)
        // 获取到当前的用户，如果已经登录就需要渲染信息
        UserBoss.userEntity?.let {
            userEntity = it
            renderUserInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page repeats this refreshLayout call instead
        // of relying only on the data shown by initView.
        mDataBinding.refreshLayout.refreshing()
    }

    /**
     * 加载自己的用户信息
     *
     */
    private fun loadSelfUserInfo() {
        // Both callbacks finish the refresh layout, so the refresh indicator ends whether the load
        // succeeds or fails; only success stores the entity and re-renders the page.
        getCommonBridge().getSelfUserInfo({
            userEntity = it
            mDataBinding.refreshLayout.finish()
            renderUserInfo(it)
        }, {
            mDataBinding.refreshLayout.finish()
            ToastUtils.showShort(it)
        })
    }

    /**
     * 打开用户详情页
     *
     * @param view
     */
    private fun openUserProfile(view: View?) {
        // The unused View parameter lets these open methods be passed as method references to
        // setOnSingleClickListener.
        UserProfileActivity.start(requireContext(), UserBoss.getUserId(), true)
    }

    /**
     * 打开修改用户信息页
     *
     * @param view
     */
    private fun openChangeInfo(view: View?) {
        ActivityUtils.startActivity(ChangeInfoPage::class.java)
    }

    /**
     * 打开粉丝列表
     *
     * @param view
     */
    private fun openFansList(view: View?) {
        // Fans and follows share FollowListPage and are told apart only by the boolean: true here,
        // false in openFocusList.
        FollowListPage.start(requireContext(), true)
    }

    /**
     * 打开关注列表
     *
     * @param view
     */
    private fun openFocusList(view: View?) {
        FollowListPage.start(requireContext(), false)
    }

    /**
     * 打开访客列表
     *
     * @param view
     */
    private fun openVisitorList(view: View?) {
        // Visitors and footprints likewise share VisitorListPage, true for visitors and false for
        // footprints.
        VisitorListPage.start(requireContext(), true)
    }

    /**
     * 打开我的足迹
     *
     * @param view
     */
    private fun openFootprintList(view: View?) {
        VisitorListPage.start(requireContext(), false)
    }

    override fun bindListener() {
        // Pull-to-refresh is the only path in this class that fetches fresh user data; initView
        // just reuses the entity cached in UserBoss.
        mDataBinding.refreshLayout.onRefresh {
            loadSelfUserInfo()
        }
        mDataBinding.ivHead.setOnSingleClickListener(::openUserProfile)
        mDataBinding.llChangeInfo.setOnSingleClickListener(::openChangeInfo)
        mDataBinding.llFans.setOnSingleClickListener(::openFansList)
        mDataBinding.llFocus.setOnSingleClickListener(::openFocusList)
        mDataBinding.llVisitor.setOnSingleClickListener(::openVisitorList)
        mDataBinding.llFootprint.setOnSingleClickListener(::openFootprintList)
    }

    companion object {
        /**
         * Each call constructs a new fragment; the WeakReference is dereferenced at once while the
         * new instance is still strongly held, so get() returns it.
         */
        fun getInstance(): MineFragment = WeakReference(MineFragment()).get()!!
    }
}

/*
 * Shows the membership screen: the user's header and membership expiry, a fixed grid of six
 * benefit tiles, a three-column grid of price tiers loaded through VipGoldBridge, and an agreement
 * line with a clickable title. The selectedIndex field links the parts. The tier adapter reads it
 * when binding and writes it on tap, and submitRecharge reads it to pick the tier to pay for.
 * Payment needs a selected tier and a checked agreement box. It then opens RechargeDialog and
 * closes the activity once payment succeeds.
 */
package vip.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.VipGoldBridge
import com.pelvelix.xinyi.databinding.ActivityVipBinding
import com.pelvelix.xinyi.databinding.HappyItemVipBinding
import com.pelvelix.xinyi.databinding.HappyItemVipTipBinding
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.enums.RechargeE
import com.pelvelix.xinyi.kit.AgreementUtils
import com.pelvelix.xinyi.kit.ClickableSpanTouchListener
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import app.common.BaseBindingActivity
import app.common.BrowserLauncher
import app.dialog.RechargeDialog
import app.user.model.StateConfig
import app.user.model.TipItem
import app.user.model.VipItem

/**
 * 开通会员 / 会员中心
 * 
 * 功能：
 * 1. 显示会员权益说明（6项权益）
 * 2. 显示会员价格列表（3列网格）
 * 3. 选择会员档位后开通
 * 4. 支持查看会员协议
 */
class VipActivity : BaseBindingActivity<ActivityVipBinding>(R.layout.activity_vip) {

    /**
     * The viewModels delegate ties this bridge to the activity, so it outlives configuration
     * changes of the screen.
     */
    private val vipViewModel by viewModels<VipGoldBridge>()
    
    /** 当前选中的会员档位索引，-1表示未选择 */
    private var selectedIndex = -1

    /**
     * 会员列表适配器
     * 3列网格布局，显示不同档位的会员
     */
    private val vipAdapter by lazy {
        // Built lazily, so the grid, divider and bind rules are set up on first use. That happens
        // in loadVipData's success callback or in submitRecharge.
        binding.recyclerView.grid(3).divider {
            setDivider(10, true)
            includeVisible = false
            orientation = DividerOrientation.GRID
        }.setup {
            addType<VipItem>(R.layout.happy_item_vip)
            onBind {
                val item: VipItem = getModel()
                val binding = getBinding<HappyItemVipBinding>()
                binding.tvVipContent.text = item.vipContext
                binding.tvPrice.text = item.currentMoney.toString()
                // Fills the coin count into the desc2 format string. A giveCoins of 30 is inserted
                // as "30".
                binding.tvGiveCoins.text = String.format(getString(R.string.vip_item_list_type_desc2), item.giveCoins.toString())
                // Shows the complement of videoOffer. A videoOffer of 80 is inserted as "20".
                binding.tvVideoOffer.text = String.format(getString(R.string.vip_item_list_type_desc3), (100 - item.videoOffer).toString())
                // Highlighting follows selectedIndex by adapter position. Every rebind recomputes
                // it, so only the chosen cell shows the selected background and the VIP text
                // color.
                if (layoutPosition == selectedIndex) {
                    binding.itemBackground.setBackgroundResource(R.drawable.vip_item_bg_selected)
                    binding.tvVipContent.setTextColor(ColorUtils.getColor(R.color.common_vip_color))
                    binding.tvVideoOffer.setBackgroundResource(R.drawable.vip_item_btn_selected)
                } else {
                    binding.itemBackground.setBackgroundResource(R.drawable.vip_item_bg_unselected)
                    binding.tvVipContent.setTextColor(ColorUtils.getColor(R.color.common_txt2))
                    binding.tvVideoOffer.setBackgroundResource(R.drawable.vip_item_btn_unselected)
                }
            }
            onClick(R.id.itemContainer) {
                // Tapping the cell that is already selected does nothing. There is no deselect, so
                // once a tier is chosen selectedIndex never returns to -1.
                if (selectedIndex != layoutPosition) {
                    selectedIndex = layoutPosition
                    // A full refresh rebinds every cell, which clears the old highlight and draws
                    // the new one in a single pass.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 会员权益列表适配器
     * 3列网格布局，显示6项权益特权
     */
    private val tipAdapter by lazy {
        // The benefit grid has no click handling; it only pairs an icon resource with a title.
        binding.tipRecyclerView.grid(3).divider {
            setDivider(4, true)
            includeVisible = false
            orientation = DividerOrientation.GRID
        }.setup {
            addType<TipItem>(R.layout.happy_item_vip_tip)
            onBind {
                val tip: TipItem = getModel()
                val binding = getBinding<HappyItemVipTipBinding>()
                binding.ivIcon.setImageResource(tip.iconRes)
                binding.tvTitle.text = tip.title
            }
        }
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        // The status bar is made transparent, so the title bar is pushed down by the status bar
        // height to avoid sitting under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.includeTitle.titleBar)
        // 初始化标题栏：帮助按钮
        binding.includeTitle.titleBar.apply {
            setBackgroundResource(R.color.common_bg)
            bindActivity(this@VipActivity)
            setTitle(R.string.mine_mine_vip)
            rightText = getString(R.string.vip_help)
            rightTextColor = ColorUtils.getColor(R.color.common_txt2)
            setRightTextVisibility(true)
            setRightTextOnClickListener { onHelpClick(it) }
        }

        setupAgreementText()

        // When there is no user entity, the avatar, nickname and expiry views keep their layout
        // defaults.
        val userEntity = UserBoss.userEntity
        userEntity?.let {
            binding.ivHead.loadBase(it.realAvatar)
            binding.tvNickname.text = userEntity.userNickname
            val vipOverDate = userEntity.userVipOverDate
            // A null or empty expiry shows the not-VIP text. Any other value is placed into the
            // vip_over_date format.
            val vipMsg = if (vipOverDate.isNullOrEmpty()) {
                getString(R.string.not_vip)
            } else {
                String.format(getString(R.string.vip_over_date), vipOverDate)
            }
            binding.tvVipDate.text = vipMsg
        }

        val tipTitle1 = getString(R.string.vip_desc_1)
        val tipTitle2 = getString(R.string.vip_desc_3)
        val tipTitle3 = getString(R.string.vip_desc_2)
        val tipTitle4 = getString(R.string.vip_desc_4)
        val tipTitle5 = getString(R.string.vip_desc_5)
        val tipTitle6 = getString(R.string.vip_desc_6)

        // Six fixed tiles in three columns fill exactly two rows.
        tipAdapter.models = listOf(
            TipItem(R.mipmap.vip_qyfz, tipTitle1),
            TipItem(R.mipmap.vip_ltjl, tipTitle2),
            TipItem(R.mipmap.vip_mycss, tipTitle3),
            TipItem(R.mipmap.vip_sbfl, tipTitle4),
            TipItem(R.mipmap.vip_ltts, tipTitle5),
            TipItem(R.mipmap.vip_lxmw, tipTitle6)
        )
    }

    override fun initData() {
        // The agreement text toggles the checkbox. The title span inside it opens the agreement
        // page through its own ClickableSpan.
        binding.tvAgreement.setOnClickListener(::onAgreementCheckClick)
        binding.btnCommit.setOnSingleClickListener(::onCommitClick)
    }

    override fun afterInit() {
        // The tier list is loaded here rather than in initView.
        loadVipData()
    }

    /**
     * 加载会员数据
     */
    private fun loadVipData() {
        binding.stateLayout.showLoading()
        // The view shows loading first. On success the view shows content and the models are
        // replaced, then it switches to the empty state if no tiers came back. On failure it shows
        // the error with a retry that calls this method again, and the message is also toasted.
        vipViewModel.getVipData(onSuccess = {
            binding.stateLayout.showContent()
            vipAdapter.models = it
            if (vipAdapter.itemCount == 0) {
                binding.stateLayout.showEmpty()
            }
        }, onError = {
            cancelLoadingDialog()
            binding.stateLayout.showError(StateConfig(it, showRetry = true, onRetry = {
                loadVipData()
            }))
            ToastUtils.showShort(it)
        })
    }

    /**
     * 设置会员协议文字
     */
    private fun setupAgreementText() {
        // The touch listener is attached before the spans are built, so taps on the title span
        // reach its ClickableSpan.
        binding.tvAgreement.setOnTouchListener(ClickableSpanTouchListener())
        val title = AgreementUtils.getAgreementTitleStr(AgreementE.MEMBERSHIP_AGREEMENT)
        SpanUtils.with(binding.tvAgreement)
            .append("我已阅读并同意 ")
            .append("《${title}》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (widget is TextView) {
                        // The highlight color is cleared so tapping the span does not leave a
                        // colored press highlight.
                        widget.highlightColor = Color.TRANSPARENT
                    }
                    // Opens the membership agreement URL, using the same title shown in the text.
                    BrowserLauncher.open(this@VipActivity, title, AgreementUtils.getAgreementUrl(AgreementE.MEMBERSHIP_AGREEMENT))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The span is drawn in the VIP color without the default underline.
                    ds.color = ColorUtils.getColor(R.color.common_vip_color)
                    ds.isUnderlineText = false
                }
            })
            .create()
    }

    /**
     * 帮助按钮点击
     */
    private fun onHelpClick(view: View) {
        ActivityUtils.startActivity(HelpActivity::class.java)
    }

    /**
     * 协议复选框点击
     */
    private fun onAgreementCheckClick(view: View) {
        // The checkbox state is flipped by hand, so a tap on the text acts the same as a tap on
        // the box.
        binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
    }

    /**
     * 开通会员按钮点击
     */
    private fun onCommitClick(view: View) {
        submitRecharge()
    }

    /**
     * 提交会员开通/充值
     * 
     * 流程：
     * 1. 检查是否选择会员档位
     * 2. 检查是否同意协议
     * 3. 弹出RechargeDialog进行支付
     */
    private fun submitRecharge() {
        // The checks run in order: tier first, then agreement. The first one that fails shows its
        // toast and stops the submission.
        if (selectedIndex == -1) {
            ToastUtils.showShort(R.string.select_one)
            return
        }
        if (!binding.cbAgreement.isChecked) {
            ToastUtils.showShort(R.string.please_check_agreement)
            return
        }
        // selectedIndex is used directly as the model index. This works because it was taken from
        // layoutPosition in an adapter with one item type and no headers.
        val item = vipAdapter.getModel<VipItem>(selectedIndex)
        // The dialog gets the tier id, the price as text, and the VIP recharge type.
        val dialog = RechargeDialog.newInstance(item.id, item.currentMoney.toString(), RechargeE.VIP)
        dialog.setOnPaySuccess {
            // A successful payment closes this screen.
            finish()
        }
        // The dialog is shown with an empty fragment tag.
        dialog.show(supportFragmentManager, "")
    }

    override fun onDestroy() {
        binding.tvAgreement.clearComposingText()
        super.onDestroy()
    }
}

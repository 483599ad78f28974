/*
 * Shows per-category account amounts as a list: earnings when type is 1, spending for any other
 * type, with some rows shown only for women or only for other users according to UserBoss. Data
 * comes in through callRefresh, which keeps it in stats and fills the list only while the fragment
 * is added. initView fills from the kept stats, so whichever of the two runs second still has the
 * data. The type comes from the "type" argument that newInstance writes and bindData reads.
 * Tapping a row opens AccountDetailsActivity2 for that row's category.
 */
package account

import android.os.Bundle
import android.view.View
import app.common.BaseBindingFragment
import app.user.model.AccountDetails
import app.user.model.AccountItem
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.databinding.AccountDetailsBinding
import com.pelvelix.xinyi.databinding.HappyItemLocalAccountDetailsBinding
import com.pelvelix.xinyi.enums.AccountDetailsE
import com.pelvelix.xinyi.kit.AccountDetailsUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import java.lang.ref.WeakReference

/**
 * 账户资产详情
 */
class AccountDetailsFragment : BaseBindingFragment<AccountDetailsBinding>() {

    /**
     * Defaults to 1, the earnings list, when no argument is given; every other value selects the
     * spending list.
     */
    private var type: Int = 1
    /**
     * Last data given to callRefresh, kept so initView can fill the list when the data came first;
     * null until then.
     */
    private var stats: AccountDetails? = null
    /**
     * Built on first use by fillList, and it reads mDataBinding, so it must not be touched before
     * the binding exists.
     */
    private val adapter: BindingAdapter by lazy {
        mDataBinding.recyclerView.linear().divider {
            // 分割线颜色
            setColorRes(R.color.transparent)
            // 左右边距
            setMargin(16, 16, true)
        }.setup {
            addType<AccountItem>(R.layout.happy_item_local_account_details)
            onBind {
                val item = getModel<AccountItem>()
                val viewBinding = getBinding<HappyItemLocalAccountDetailsBinding>()
                viewBinding.let {
                    it.ivIcon.setImageResource(item.iconRes)
                    it.tvTitle.text = item.title
                    // The sign follows the row's category, not the amount: for a price of "12", an
                    // earnings category shows "+ 12" and any other shows "- 12".
                    val isEarnings = AccountDetailsUtils.isEarnings(item.type)
                    it.tvPrice.text = (if (isEarnings) "+" else "-") + " " + item.price
                }
            }
            // 查看详情
            onClick(R.id.itemRoot) {
                val item = getModel<AccountItem>()
                // Passes the tapped row's category, so the detail screen opens for that category
                // only.
                AccountDetailsActivity2.start(requireContext(), item.type)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.account_details
    }

    /**
     * 初始控件
     */
    override fun initView(view: View) {
        val details = this.stats
        if (null != details) {
            fillList(details)
        }
    }

    /**
     * Fragment参数
     */
    override fun bindData(bundle: Bundle) {
        // Falls back to 1 when the arguments lack the key.
        type = bundle.getInt("type", 1)
    }

    /**
     * 刷新
     */
    override fun callRefresh(data: Any?) {
        // Any other object or null is ignored and leaves stats unchanged.
        if (data is AccountDetails) {
            stats = data
            // A fragment that is not added only caches the data, because fillList calls getString,
            // which needs an attached context; initView shows the data later.
            if (isAdded) {
                fillList(data)
            }
        }
    }

    /**
     * 填充数据
     */
    private fun fillList(details: AccountDetails) {
        // Row order is fixed. For earnings, women see chat, invite, gift, guard and system gift
        // (five rows) and other users see invite, gift and system gift (three rows).
        val dataList = ArrayList<AccountItem>()
        val women = UserBoss.isWomen
        if (type == 1) {
            if (women) {
                dataList.add(
                    AccountItem(
                        AccountDetailsE.CHAT_EARNINGS,
                        R.mipmap.account_item_ic_1,
                        getString(R.string.label_chat_earnings),
                        details.chatIncomeNums.toString()
                    )
                )
            }
            dataList.add(
                AccountItem(
                    AccountDetailsE.INVITE_EARNINGS,
                    R.mipmap.account_item_ic_2,
                    getString(R.string.label_invite_earnings),
                    details.inviteIncomeNums.toString()
                )
            )
            dataList.add(
                AccountItem(
                    AccountDetailsE.GIFT_EARNINGS,
                    R.mipmap.account_item_ic_3,
                    getString(R.string.label_gift_earnings),
                    details.giftIncomeNums.toString()
                )
            )
            if (women) {
                dataList.add(
                    AccountItem(
                        AccountDetailsE.GUARD_EARNINGS,
                        R.mipmap.account_item_ic_4,
                        getString(R.string.label_guard_earnings),
                        details.guardIncomeNums.toString()
                    )
                )
            }
            dataList.add(
                AccountItem(
                    AccountDetailsE.SYSTEM_GIFTED,
                    R.mipmap.account_item_ic_5,
                    getString(R.string.label_system_gift),
                    details.systemIncomeNums.toString()
                )
            )
        } else {
            // For spending, chat is shown only to non-women and guard only to women, so both get
            // two rows: chat and gift, or gift and guard.
            if (!women) {
                dataList.add(
                    AccountItem(
                        AccountDetailsE.CHAT_CONSUME,
                        R.mipmap.account_item_ic_1,
                        getString(R.string.label_chat_consume),
                        details.chatConsumeNums.toString()
                    )
                )
            }
            dataList.add(
                AccountItem(
                    AccountDetailsE.GIFT_CONSUME,
                    R.mipmap.account_item_ic_3,
                    getString(R.string.label_gift_consume),
                    details.giftConsumeNums.toString()
                )
            )
            if (women) {
                dataList.add(
                    AccountItem(
                        AccountDetailsE.GUARD_CONSUME,
                        R.mipmap.account_item_ic_4,
                        getString(R.string.label_guard_consume),
                        details.guardConsumeNums.toString()
                    )
                )
            }
        }
        adapter.models = dataList
    }

    companion object {
        /**
         * Writes type under the same "type" key that bindData reads.
         */
        fun newInstance(type: Int): AccountDetailsFragment {
            val fragment = AccountDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
            return WeakReference(fragment).get()!!
        }
    }

}

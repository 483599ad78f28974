/*
 * Shows a paged list of coin account records for the one record kind passed in when the screen
 * opens. The kind is stored in `type` and drives three things: the request's group and type codes,
 * the title, and the wording of each row's tip. `getData` asks `AccountBridge` for the page number
 * in `page`, adds the rows to the BRV adapter and moves `page` on. Pull-to-refresh goes through
 * `reload`, which empties the list and restarts at page 1. Load-more calls `getData` again for the
 * next page.
 */
package account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.HappyItemAccountDetailsBinding
import com.pelvelix.xinyi.enums.AccountDetailsE
import com.pelvelix.xinyi.kit.AccountDetailsUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.common.BaseBindingActivity
import app.user.model.AccountDetail
import app.user.model.StateConfig

class AccountDetailsActivity2 : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {

    companion object {
        /**
         * The kind is stored as a Serializable under the key "type", and `initView` reads it back
         * with that same key. Opening this screen any other way leaves that extra absent, and the
         * `!!` in `initView` then throws.
         */
        fun start(context: Context, type: AccountDetailsE) {
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            val intent = Intent(context, AccountDetailsActivity2::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val viewModel : AccountBridge by viewModels()


    /**
     * Lazy, so the RecyclerView is set up the first time the adapter is touched, which is inside a
     * `getData` callback or `reload`.
     */
    private val adapter by lazy {
        binding.recyclerView.linear().divider {
            setColorRes(R.color.abstract_recycler_divider)
            setMargin(16, 16, true)
        }.setup {
            addType<AccountDetail>(R.layout.happy_item_account_details)
            onClick(R.id.layout) {
            }

            // The "+" or "-" sign comes from the screen-wide `type`, not from the row, so every
            // row on one screen carries the same sign, for example "+ 30" for income.
            onBind {
                val model = getModel<AccountDetail>()
                val binding = getBinding<HappyItemAccountDetailsBinding>()

                binding.tvTip.bindSpan(model)
                binding.secondText.text = model.showTime
                binding.firstText.text = "${if (isIncome()) "+" else "-"} ${model.coinNums}"
            }
        }
    }


    /**
     * Only a default; `initView` always overwrites it with the value from the intent.
     */
    private var type = AccountDetailsE.CHAT_EARNINGS

    /**
     * The next page to request. It starts at 1, goes up after each successful response and is set
     * back to 1 by `reload`.
     */
    private var page = 1


    private fun getData() {
        if (page == 1) binding.refreshLayout.showLoading(null, false)

        // For example, GIFT_CONSUME on the first page sends group "2", type "4", pageNum "1" and
        // pageSize "10".
        val params = mapOf(
            "group" to if (isIncome()) "1" else "2",
            "type" to getTypeCode(),
            "pageNum" to page.toString(),
            "pageSize" to "10",
        )
        // The flag handed to the refresh layout is true only when a full page of 10 rows came
        // back: 10 rows give true, 7 give false.
        viewModel.getAccountDetailsList(
            params,
            onSuccess = {
                binding.refreshLayout.showContent(it.rows.isNotEmpty() && it.rows.size == 10)
                page++
                adapter.addModels(it.rows)
                if (adapter.modelCount == 0)
                    binding.refreshLayout.showEmpty()

            },
            onError = {
                if (page == 1) {
                    // A failure on page 1 shows a state that carries a retry action calling
                    // `reload`, while later pages take the other branch. A toast with the message
                    // follows in both cases.
                    binding.refreshLayout.showError(
                        StateConfig(it, showRetry = true, onRetry = {
                            reload()
                        }), true
                    )
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
                ToastUtils.showShort(it)
            }
        )
    }


    /**
     * The `when` has no else branch, so adding a constant to `AccountDetailsE` fails to compile
     * here until it is mapped. Both invite kinds send "2" and differ only in the tip text.
     */
    private fun getTypeCode(): String {
        //1聊天 2邀请 4礼物 5守护 6系统赠送

        return when (type) {
            AccountDetailsE.CHAT_EARNINGS -> "1"
            AccountDetailsE.INVITE_EARNINGS -> "2"
            AccountDetailsE.INVITE_LOWER_EARNINGS -> "2"
            AccountDetailsE.GIFT_EARNINGS -> "4"
            AccountDetailsE.GUARD_EARNINGS -> "5"
            AccountDetailsE.SYSTEM_GIFTED -> "6"
            AccountDetailsE.CHAT_CONSUME -> "1"
            AccountDetailsE.GIFT_CONSUME -> "4"
            AccountDetailsE.GUARD_CONSUME -> "5"
        }

    }

    private fun TextView.bindSpan(model: AccountDetail) {
        val span = SpanUtils.with(this)
        val purple = ColorUtils.getColor(R.color.purple_44)

        // This `when` is used as an expression and its result is chained, so it too must name
        // every `AccountDetailsE` constant.
        when (type) {
            AccountDetailsE.CHAT_EARNINGS -> {
                span.append("与").append(model.userNickname).setForegroundColor(purple)
                    .append(
                        when (model.status) {
                            2 -> "视频"
                            3 -> "语音"
                            else -> "聊天"
                        }
                    )
            }

            AccountDetailsE.INVITE_EARNINGS -> {
                span.append("邀请").append(model.userNickname).setForegroundColor(purple)
            }

            AccountDetailsE.INVITE_LOWER_EARNINGS -> {
                span.append("下级邀请").append(model.userNickname).setForegroundColor(purple)
            }

            AccountDetailsE.GIFT_EARNINGS -> {
                span.append("收到").append(model.userNickname).setForegroundColor(purple)
                    .append("的礼物").append(model.giftName).setForegroundColor(purple)
            }

            AccountDetailsE.GUARD_EARNINGS -> {
                span.append("被").append(model.userNickname).setForegroundColor(purple)
                    .append("守护")
            }

            AccountDetailsE.SYSTEM_GIFTED -> {
                span.append(
                    when (model.status) {
                        1 -> "开通会员"
                        2 -> "金币充值"
                        3 -> "签到"
                        5 -> "系统充值"
                        6 -> "首次注册"
                        else -> "未知状态"
                    }
                )
                    .append("赠送")
                    .setForegroundColor(purple)

            }


            AccountDetailsE.CHAT_CONSUME -> {
                span.append("与").append(model.userNickname).setForegroundColor(purple)
                    .append("聊天")
            }

            AccountDetailsE.GIFT_CONSUME -> {
                span.append("赠送礼物").append(model.giftName).setForegroundColor(purple).append("给").append(model.userNickname).setForegroundColor(purple)
            }

            AccountDetailsE.GUARD_CONSUME -> {
                span.append("守护了").append(model.userNickname).setForegroundColor(purple)
            }
        }.create()
    }


    /**
     * True for the six earnings kinds, SYSTEM_GIFTED among them, and false for the three consume
     * kinds. It sets both the request's group and the row sign.
     */
    private fun isIncome() =
        type == AccountDetailsE.CHAT_EARNINGS || type == AccountDetailsE.INVITE_EARNINGS ||
                type == AccountDetailsE.INVITE_LOWER_EARNINGS || type == AccountDetailsE.GIFT_EARNINGS
                || type == AccountDetailsE.GUARD_EARNINGS || type == AccountDetailsE.SYSTEM_GIFTED


    /**
     * Page 1 is set before `getData` runs, so it takes its first-page path.
     */
    private fun reload() {
        adapter.models = listOf()
        page = 1
        getData()
    }


    /**
     * The type has to be read here before any load, because `getData`, `getTypeCode` and
     * `bindSpan` all branch on it.
     */
    override fun initView() {
        type =
            (intent.extras!!.getSerializable("type") as AccountDetailsE)
        val titleBar = binding.titleBar.titleBar
        titleBar.bindActivity(this)
        titleBar.setTitle(AccountDetailsUtils.getTitleStr(this, type))


    }

    override fun bindListener() {
        // Refresh starts over from page 1, while load-more goes on from the current `page`.
        binding.refreshLayout.onRefresh {
            reload()
        }.onLoadMore {
            getData()
        }.refreshing()
    }

}

/*
 * One member tab of the team page, paged: direct women, direct men or the whole team, under the
 * keyword and date the team page keeps in its TeamBridge; the count found goes to the tab's title.
 * A whole-team row also names who invited the member. callRefresh loads again from page 1.
 */
package app.team

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.common.BaseBindingFragment
import app.user.model.TeamMemberInfo
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.TeamBridge
import com.pelvelix.xinyi.databinding.FgBossTeamItemBinding
import com.pelvelix.xinyi.enums.TeamTabE
import com.pelvelix.xinyi.kit.pageInto
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * Gives each tab its own paged list. The tab type comes from the arguments and picks the row
 * layout. The refresh layout's paging calls TeamBridge.getBossTeamList, with the tab's filter laid
 * over the paging params of each request. The filter is rebuilt for every page, so it always uses
 * the bridge's current keyword and date. The first load starts with showLoading, and callRefresh
 * starts a new one the same way.
 */
class TeamMemberFragment : BaseBindingFragment<FgBossTeamItemBinding>() {

    /**
     * Scoped to the activity, so every tab shares the one TeamBridge that the team page writes its
     * keyword and date into.
     */
    private val bridge by activityViewModels<TeamBridge>()
    /**
     * Read lazily from the arguments, so the fragment must be built with newInstance; without the
     * argument the cast throws on first use.
     */
    private val type by lazy { requireArguments().getSerializable(KEY_TYPE) as TeamTabE }

    override fun getLayoutId() = R.layout.happy_fg_boss_team_item

    override fun initView(view: View) {
        val adapter = mDataBinding.recyclerView.linear().divider { setColorRes(R.color.grid_line) }.setup {
            // Only the TEAM tab uses the sub-team row layout, the one that carries the inviter
            // line.
            addType<TeamMemberInfo>(if (type == TeamTabE.TEAM) R.layout.happy_item_sub_team else R.layout.happy_item_team)
            onBind {
                val member = getModel<TeamMemberInfo>()
                findView<ImageView>(R.id.ivHead).loadBase(member.userProfile)
                findView<TextView>(R.id.tvNickname).text = member.userNickname
                // A userSex of 0 shows the female string, and any other value shows the male one.
                findView<TextView>(R.id.tvInfo).text = getString(
                    R.string.team_member_info, getString(if (member.userSex == 0) R.string.female else R.string.male), member.uAge
                )
                findView<TextView>(R.id.tvCoins).text = getString(R.string.team_member_coins, member.coinNums)
                findView<TextView>(R.id.tvTime).text = getString(R.string.team_member_joined, member.createTime)
                // Uses the nullable lookup with a safe call because only the TEAM row has
                // tvInviter; on the other layout this line does nothing.
                itemView.findViewById<TextView>(R.id.tvInviter)?.text = getString(R.string.team_member_inviter, member.inviterName)
            }
        }
        mDataBinding.refreshLayout.pageInto<TeamMemberInfo>(adapter, {
            (activity as? TeamReportFragment)?.updateTabTitle(type, it.total)
        }) { params, ok, error ->
            val filter = mapOf("type" to "${type.ordinal + 1}", "searchContent" to bridge.searchContent, "timeStr" to bridge.timeStr)
            // Map plus gives the right side precedence, so a filter key overrides any paging param
            // with the same name.
            bridge.getBossTeamList(params + filter, ok, error)
        }.showLoading()
    }

    override fun callRefresh(data: Any?) {
        // Only runs while the view exists, since mDataBinding belongs to it; a call made before
        // the view is created is dropped.
        if (view != null) mDataBinding.refreshLayout.showLoading()
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * The enum goes into the bundle as a Serializable and is read back by the lazy type above.
         */
        fun newInstance(type: TeamTabE) = TeamMemberFragment().apply { arguments = bundleOf(KEY_TYPE to type) }
    }
}

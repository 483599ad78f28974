/*
 * Inviting ("cooperate"): what my invites brought (the rebate total, direct and indirect invitees),
 * the way to my earnings, my invite link shared to WeChat, and my invitees in two tabs: those I
 * invited and those they invited.
 */
package earnings

import android.content.Intent
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.InviteInfo
import app.user.model.InviteItem
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.WxBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityInviteFriendsBinding
import com.pelvelix.xinyi.databinding.ItemMyInviteBinding
import com.pelvelix.xinyi.kit.pageInto
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * The summary (getInviteFriendInfo) and the invitee list load independently. The direct flag
 * decides which bridge call the list's pager uses, and showTab flips that flag and reloads the
 * list.
 */
class ContactPage : BaseBindingActivity<ActivityInviteFriendsBinding>(R.layout.happy_activity_invite_friends) {

    private val bridge by viewModels<AccountBridge>()
    /**
     * Stays null until getInviteFriendInfo answers. Until then the share button does nothing,
     * because the invite link comes from this value.
     */
    private var info: InviteInfo? = null

    /** Whether the list shows those I invited (or those they invited). */
    private var direct = true

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.invite_title)
        val adapter = binding.recyclerView.linear().divider { setColorRes(R.color.grid_line) }.setup {
            addType<InviteItem>(R.layout.happy_item_my_invite)
            onBind {
                val item = getModel<InviteItem>()
                val row = getBinding<ItemMyInviteBinding>()
                row.avatarImage.loadBase(item.userProfile)
                row.nameText.text = item.userNickname
                // coinNums is the amount this invitee brought in; it fills the invite_brought
                // string.
                row.descText.text = getString(R.string.invite_brought, item.coinNums)
                row.timeText.text = item.createTime
            }
        }
        // The loader lambda reads direct each time a page is fetched, not once at setup. A tab
        // switch therefore changes the call used for every later page and refresh. For example,
        // after showTab(false) the next load goes to getSubInviteList.
        binding.refreshLayout.pageInto<InviteItem>(adapter) { params, ok, error ->
            if (direct) bridge.getMyInviteList(params, ok, error) else bridge.getSubInviteList(params, ok, error)
        }
        // This is where the list's first load happens, on the direct tab; loadData only fills the
        // summary. pageInto has to be wired first, because showLoading fetches through it.
        showTab(true)
    }

    override fun bindListener() {
        binding.tvMyInvite.setOnSingleClickListener { showTab(true) }
        binding.tvSubInvite.setOnSingleClickListener { showTab(false) }
        binding.tvEarnings.setOnSingleClickListener { startActivity(Intent(this, MyEarningsActivity::class.java)) }
        binding.btnShare.setOnSingleClickListener {
            info?.let {
                WxBoss.shareToWx(getString(R.string.invite_share_title), getString(R.string.invite_share_content), it.inviteUrl, null)
            }
        }
    }

    override fun loadData() {
        bridge.getInviteFriendInfo({
            info = it
            // Any missing part of the summary shows as 0. For example, a null rebate shows "0",
            // and a null human shows 0 invitees and 0 coins.
            binding.tvRebate.text = (it.rebate?.coins ?: 0).toString()
            binding.tvDirect.text = getString(R.string.invite_direct, it.human?.nums ?: 0, it.human?.coins ?: 0)
            binding.tvIndirect.text = getString(R.string.invite_indirect, it.indirectHuman?.nums ?: 0, it.indirectHuman?.coins ?: 0)
            binding.tvInviteUrl.text = it.inviteUrl
        }, { ToastUtils.showShort(it) })
    }

    /**
     * Tapping the tab that is already selected still runs this, so the list reloads.
     */
    private fun showTab(direct: Boolean) {
        this.direct = direct
        binding.tvMyInvite.isSelected = direct
        binding.tvSubInvite.isSelected = !direct
        binding.refreshLayout.showLoading()
    }
}

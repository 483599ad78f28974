/*
 * Privacy settings of a certified woman: do-not-disturb (getUserSetting/changeUserCommonSetting),
 * and under two tabs the users she is hidden from (getStealthList, undone with toStealth) and the
 * users she blocked (getBlackList, removeBlack), each a paged list.
 */
package setting

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.UserEntity
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityCommonSettingBinding
import com.pelvelix.xinyi.kit.pageInto
import com.pelvelix.xinyi.pic_base.loadBase

class PrivacyPage : BaseBindingActivity<ActivityCommonSettingBinding>(R.layout.happy_activity_common_setting) {
    private val bridge: AccountBridge by viewModels()
    /**
     * Which tab is showing: true for the users she is hidden from, false for the blocked users.
     * The row layout, the page loader and remove all read it at call time, so showTab must set it
     * before reloading.
     */
    private var stealth = true

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.privacy_title)
        val adapter = binding.recyclerView.linear().setup {
            // The layout is chosen when a row is bound, so both tabs share one adapter but draw
            // different rows.
            addType<UserEntity> { if (stealth) R.layout.happy_item_my_stealth else R.layout.happy_item_black }
            onBind {
                val user = getModel<UserEntity>()
                findView<ImageView>(R.id.ivHead).loadBase(user.realAvatar)
                findView<TextView>(R.id.tvName).text = user.userNickname
            }
            // Removes the tapped user from whichever list the current tab shows.
            onClick(R.id.tvRemove) { remove(getModel()) }
        }
        // stealth is read on every page request, so after showTab switches tabs the reload and
        // later pages come from the other list.
        binding.refreshLayout.pageInto<UserEntity>(adapter) { params, onPage, onError ->
            if (stealth) bridge.getStealthList(params, onPage, onError) else bridge.getBlackList(params, onPage, onError)
        }
    }

    override fun bindListener() {
        binding.tvStealth.setOnClickListener { showTab(true) }
        binding.tvBlack.setOnClickListener { showTab(false) }
        // By the time this click listener runs, the switch has already toggled, so isChecked is
        // the new value; it is sent as "1" or "0". If saving fails, the switch is set back to !on
        // so that it matches the server again.
        binding.swDisturb.setOnClickListener {
            val on = binding.swDisturb.isChecked
            bridge.changeUserCommonSetting(mapOf("isDisturb" to if (on) "1" else "0"), { ToastUtils.showShort(it) }, {
                binding.swDisturb.isChecked = !on
                ToastUtils.showShort(it)
            })
        }
    }

    override fun loadData() {
        // The switch starts from the server's stored do-not-disturb value.
        bridge.getUserSetting({ binding.swDisturb.isChecked = it.isDisturb }, { ToastUtils.showShort(it) })
        // Opens the hidden-from tab and starts its first load.
        showTab(true)
    }

    private fun showTab(stealth: Boolean) {
        this.stealth = stealth
        binding.tvStealth.isSelected = stealth
        binding.tvBlack.isSelected = !stealth
        // The other tab's rows are cleared before loading, so they are never shown while the new
        // list is loading.
        binding.recyclerView.models = emptyList()
        binding.refreshLayout.showLoading()
    }

    private fun remove(user: UserEntity) {
        // After the server confirms, the tapped object is dropped by identity (!==) without
        // reloading. An equal but different row object stays. When the last row goes, the empty
        // state is shown.
        val done: (String) -> Unit = {
            ToastUtils.showShort(it)
            val adapter = binding.recyclerView.bindingAdapter
            adapter.models = adapter.models!!.filter { row -> row !== user }
            if (adapter.modelCount == 0) binding.refreshLayout.showEmpty()
        }
        val failed: (String) -> Unit = { ToastUtils.showShort(it) }
        // Unhiding and unblocking are separate calls, chosen by the current tab.
        if (stealth) bridge.toStealth(user.id, done, failed) else bridge.removeBlack(user.id, done, failed)
    }
}

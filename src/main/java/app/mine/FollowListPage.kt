/*
 * My fans or the users I follow: a paged list from getFansOrFocus; each row follows or unfollows
 * that user in place (focusUser toggles on the server), and a tap on the row opens the user's page.
 */
package app.mine

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.UserEntity
import app.userprofile.UserProfileActivity
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ItemFansFocusBinding
import com.pelvelix.xinyi.kit.pageInto

class FollowListPage : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {

    private val bridge: AccountBridge by viewModels()

    override fun initView() {
        val isFans = intent.getBooleanExtra(KEY_FANS, true)
        binding.titleBar.titleBar.apply {
            bindActivity(this@FollowListPage)
            setTitle(if (isFans) R.string.fans_title else R.string.focus_title)
        }
        val adapter = binding.recyclerView.linear().setup {
            addType<UserEntity>(R.layout.happy_item_fans_focus)
            onBind {
                val user = getModel<UserEntity>()
                getBinding<ItemFansFocusBinding>().apply {
                    showUser(user, ivHead, tvNickname, tvDescribe)
                    tvFocus.setText(if (user.isFocus) R.string.focus_done else R.string.focus_do)
                    tvFocus.isSelected = user.isFocus
                }
            }
            onClick(R.id.clItem) { UserProfileActivity.start(this@FollowListPage, getModel<UserEntity>().id) }
            onClick(R.id.tvFocus) {
                val user = getModel<UserEntity>()
                val position = modelPosition
                bridge.focusUser(user.id, {
                    user.isFocus = !user.isFocus
                    adapter.notifyItemChanged(position)
                    ToastUtils.showShort(it)
                }, { ToastUtils.showShort(it) })
            }
        }
        binding.refreshLayout.pageInto<UserEntity>(adapter) { params, onSuccess, onError ->
            bridge.getFansOrFocus(isFans, params, onSuccess, onError)
        }.refreshing()
    }

    companion object {
        private const val KEY_FANS = "isFans"

        fun start(context: Context, isFans: Boolean) =
            context.startActivity(Intent(context, FollowListPage::class.java).putExtra(KEY_FANS, isFans))
    }
}

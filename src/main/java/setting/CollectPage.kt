/*
 * The users I guard (getGuardList, paged): a guard that still holds and one another user has
 * since taken over each have their row; a tap opens that user's profile.
 */
package setting

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.common.showPage
import app.user.model.GuardInfo
import app.user.model.StateConfig
import app.userprofile.UserProfileActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.pic_base.loadBase

class CollectPage : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {
    private val bridge: AccountBridge by viewModels()
    private var page = 1

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.guard_title)
        binding.recyclerView.linear().setup {
            addType<GuardInfo> { if (isSuccess) R.layout.happy_item_my_guard_success else R.layout.happy_item_my_guard_fail }
            onBind {
                val guard = getModel<GuardInfo>()
                findView<ImageView>(R.id.ivHead).loadBase(guard.userProfile)
                findView<TextView>(R.id.tvName).text = guard.userNickname
            }
            onClick(R.id.llGuard) { UserProfileActivity.Launcher.start(this@CollectPage, getModel<GuardInfo>().userId) }
        }
    }

    override fun bindListener() {
        binding.refreshLayout.onRefresh { page = 1; load() }.onLoadMore { page++; load() }
    }

    override fun loadData() = binding.refreshLayout.showLoading()

    private fun load() = bridge.getGuardList(mapOf("pageNum" to "$page", "pageSize" to "20"), {
        binding.refreshLayout.showPage(binding.recyclerView, page, it)
    }, { binding.refreshLayout.showError(StateConfig(it, showRetry = true) { binding.refreshLayout.showLoading() }) })
}

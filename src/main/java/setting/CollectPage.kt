/*
 * The users I guard (getGuardList, paged): a guard that still holds and one another user has
 * since taken over each have their row; a tap opens that user's profile.
 */
package setting

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.GuardInfo
import app.userprofile.UserProfileActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.kit.pageInto
import com.pelvelix.xinyi.pic_base.loadBase

class CollectPage : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {
    /**
     * Activity-scoped ViewModel; the pager below uses it to fetch the guard list page by page.
     */
    private val bridge: AccountBridge by viewModels()

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.guard_title)
        val adapter = binding.recyclerView.linear().setup {
            // Each row picks its layout from its own isSuccess. A guard that still holds gets the
            // success row; one taken over by another user gets the fail row.
            addType<GuardInfo> { if (isSuccess) R.layout.happy_item_my_guard_success else R.layout.happy_item_my_guard_fail }
            onBind {
                val guard = getModel<GuardInfo>()
                findView<ImageView>(R.id.ivHead).loadBase(guard.userProfile)
                findView<TextView>(R.id.tvName).text = guard.userNickname
            }
            // The tapped row's model supplies the userId, so the profile that opens is the one
            // shown in that row.
            onClick(R.id.llGuard) { UserProfileActivity.Launcher.start(this@CollectPage, getModel<GuardInfo>().userId) }
        }
        // Paging is wired here, but nothing is fetched yet; pageInto passes each page's params to
        // getGuardList along with callbacks that fill the adapter or report an error.
        binding.refreshLayout.pageInto<GuardInfo>(adapter) { params, onSuccess, onError -> bridge.getGuardList(params, onSuccess, onError) }
    }

    /**
     * The first load starts here, after initView has set up the adapter and pager, by putting the
     * refresh layout into its loading state.
     */
    override fun loadData() = binding.refreshLayout.showLoading()
}

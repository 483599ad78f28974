/*
 * Who visited me (visitor mode, also the default when started without the flag, as the Mine
 * menu's "visitor records" does) or whose pages I visited (footprints): a paged list from
 * getVisitOreFootprint; a row opens that user's page.
 */
package app.mine

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.UserEntity
import app.userprofile.UserProfileActivity
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ItemVisitFootprintBinding
import com.pelvelix.xinyi.kit.pageInto
import com.pelvelix.xinyi.pic_base.loadBase

class VisitorListPage : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {

    private val bridge: AccountBridge by viewModels()

    override fun initView() {
        val isVisitor = intent.getBooleanExtra(KEY_VISITOR, true)
        binding.titleBar.titleBar.apply {
            bindActivity(this@VisitorListPage)
            setTitle(if (isVisitor) R.string.visitor_title else R.string.footprint_title)
        }
        val adapter = binding.recyclerView.linear().setup {
            addType<UserEntity>(R.layout.happy_item_visit_footprint)
            onBind { getBinding<ItemVisitFootprintBinding>().apply { showUser(getModel(), ivHead, tvNickname, tvDescribe) } }
            onClick(R.id.clItem) { UserProfileActivity.start(this@VisitorListPage, getModel<UserEntity>().id) }
        }
        binding.refreshLayout.pageInto<UserEntity>(adapter) { params, onSuccess, onError ->
            bridge.getVisitOreFootprint(isVisitor, params, onSuccess, onError)
        }.refreshing()
    }

    companion object {
        private const val KEY_VISITOR = "isVisitor"

        fun start(context: Context, isVisitor: Boolean) =
            context.startActivity(Intent(context, VisitorListPage::class.java).putExtra(KEY_VISITOR, isVisitor))
    }
}

/** A user row's avatar, name and self-description. */
fun showUser(user: UserEntity, head: android.widget.ImageView, name: android.widget.TextView, describe: android.widget.TextView) {
    head.loadBase(user.realAvatar)
    name.text = user.userNickname
    describe.text = user.userDescribe
}

/*
 * My friends, the users who follow me and whom I follow (AccountBridge.getFriendList, paged); a
 * tap opens the chat with that friend.
 */
package app.message

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.UserEntity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.kit.pageInto
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * Lists the user's friends page by page, each row with an avatar and a nickname. pageInto connects
 * the refresh layout to AccountBridge.getFriendList, passing along the page parameters and the
 * success and error callbacks. loadData then starts the first load by showing the loading state.
 */
class FriendPage : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {
    private val bridge: AccountBridge by viewModels()

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.my_friends)
        val adapter = binding.recyclerView.linear().setup {
            addType<UserEntity>(R.layout.happy_item_friend)
            onBind {
                val user = getModel<UserEntity>()
                findView<ImageView>(R.id.ivHead).loadBase(user.realAvatar)
                findView<TextView>(R.id.tvName).text = user.userNickname
            }
            // Opens the IM chat by userId, or by id when userId is null.
            onClick(R.id.item) { getModel<UserEntity>().let { TIMBoss.chat(it.userId ?: it.id) } }
        }
        binding.refreshLayout.pageInto<UserEntity>(adapter) { params, onSuccess, onError -> bridge.getFriendList(params, onSuccess, onError) }
    }

    /**
     * showLoading is called with refresh left at its default. TipActivity passes refresh = false
     * to avoid starting a request, so here the default lets the layout run its refresh and fetch
     * the first page.
     */
    override fun loadData() = binding.refreshLayout.showLoading()
}

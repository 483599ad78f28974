/*
 * The album tab of a user's home page: the user's photos and videos (AccountBridge.getAlbumList)
 * in a three-column grid, a tap previews the pictures; loading, empty and error (retry) states;
 * reloaded when an album is saved.
 */
package app.userprofile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.BaseBindingFragment
import app.user.model.MediaItem
import app.user.model.StateConfig
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.FgUserAlbumBinding
import com.pelvelix.xinyi.databinding.ItemUserAlbumBinding
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.kit.PhotoSelectUtils
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * load shows the loading state and asks AccountBridge for the album of the user id in the
 * arguments. On reply it puts the media into the grid adapter and switches the StateLayout to
 * content, empty or error. The error's retry calls load again, and so does the album-change event,
 * so every reload replaces the whole list instead of paging.
 */
class UserAlbumFragment : BaseBindingFragment<FgUserAlbumBinding>() {
    /**
     * Fragment-scoped, so each album tab keeps its own bridge.
     */
    private val bridge by viewModels<AccountBridge>()
    /**
     * Read on every call; a missing argument gives an empty id instead of throwing.
     */
    private val userId get() = requireArguments().getString(KEY_USER_ID).orEmpty()

    /**
     * Built lazily, on the first access in load's success callback, after the binding exists.
     */
    private val adapter by lazy {
        mDataBinding.recyclerView.grid(3).divider {
            setDivider(4, true)
            // GRID orientation puts the spacing between rows and columns alike.
            orientation = DividerOrientation.GRID
        }.setup {
            addType<MediaItem>(R.layout.happy_item_user_alubm)
            onBind {
                val item = getModel<MediaItem>()
                getBinding<ItemUserAlbumBinding>().apply {
                    iv.loadBase(item.url)
                    // The play mark shows only for video items.
                    ivPlay.isVisible = item.type == MediaItem.TYPE_VIDEO
                }
            }
            R.id.iv.onClick {
                // Passes the urls of all items, videos included, and opens at the tapped position.
                PhotoSelectUtils.previewImg(requireContext(), models!!.map { (it as MediaItem).url }, modelPosition)
            }
        }
    }

    override fun getLayoutId() = R.layout.happy_fg_user_alubm

    override fun initView(view: View) {
        load()
        receiveEvent<Int>("event_change_album") { _, _ -> load() }  // an album saved from the edit page
    }

    private fun load() {
        // With refresh = false the loading view shows without running any refresh callback of the
        // StateLayout.
        mDataBinding.stateLayout.showLoading(refresh = false)
        bridge.getAlbumList(userId, { album ->
            adapter.models = album.imgEntityList
            if (album.imgEntityList.isEmpty()) {
                mDataBinding.stateLayout.showEmpty(StateConfig(getString(R.string.user_album_empty)))
            } else {
                mDataBinding.stateLayout.showContent()
            }
        }, { msg -> mDataBinding.stateLayout.showError(StateConfig(msg, showRetry = true, onRetry = ::load)) })
    }

    companion object {
        private const val KEY_USER_ID = "userId"

        /**
         * The user id travels in the arguments, where the userId getter reads it.
         */
        fun newInstance(userId: String) = UserAlbumFragment().apply { arguments = Bundle().apply { putString(KEY_USER_ID, userId) } }
    }
}

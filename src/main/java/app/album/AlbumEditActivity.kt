/*
 * Lets the user edit an album of images and videos shown in a three-column grid. After init it
 * loads the current list through AccountBridge. The user can add items with PictureSelector, drag
 * them to reorder, delete them, and then send the ordered list back on save. The adapter holds
 * MediaItem models plus one Int footer model for the add tile, and updateAddButton keeps that
 * footer only while fewer than maxSelectNum items exist. The modified flag, set by drags, deletions
 * and picker results, makes back navigation ask before leaving.
 */
package app.album

import android.content.pm.ActivityInfo
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseBindingActivity
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PictureSelPermissionInterceptor
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AlbumEditBinding
import com.pelvelix.xinyi.databinding.HappyItemImgeAddBinding
import com.pelvelix.xinyi.databinding.HappyItemImgeBinding
import com.pelvelix.xinyi.incident.sendEvent
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.PhotoSelectUtils
import com.pelvelix.xinyi.kit.SampleItemTouchCallback
import com.pelvelix.xinyi.kit.VideoUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.pelvelix.xinyi.pic_base.photo_select.CoilEngine
import com.pelvelix.xinyi.pic_base.photo_select.ExoPlayerEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCompressFileEngine
import com.pelvelix.xinyi.pic_base.photo_select.MeSandboxFileEngine
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import ui.dialog.ChoiceDialog
import dialog.ConfirmDialog
import app.user.model.MediaItem
import app.user.model.StateConfig

class AlbumEditActivity : BaseBindingActivity<AlbumEditBinding>(R.layout.album_edit) {

    /**
     * Set by drag moves and picker results; onBackPressed reads it to decide whether to show the
     * leave confirmation.
     */
    private var modified = false

    private val viewModel: AccountBridge by viewModels()

    /**
     * Upper bound on album items; the picker is allowed only the remaining slots, e.g. 9 minus 6
     * existing models leaves 3.
     */
    private var maxSelectNum = 9

    /**
     * Built on first access, which is the updateAddButton call in initView; Int models are the add
     * tile, MediaItem models are album entries.
     */
    private val imageAdapter by lazy {
        this@AlbumEditActivity.binding.recyclerView.grid(3).setup {
            addType<MediaItem>(R.layout.happy_item_imge)
            addType<Int>(R.layout.happy_item_imge_add)
            itemTouchHelper = ItemTouchHelper(object : SampleItemTouchCallback() {
                override fun isAllowDrag(position: Int): Boolean {
                    // The add tile is a footer, so excluding footers keeps it fixed after the last
                    // item.
                    return !isHeader(position) && !isFooter(position)
                }

                override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
                    super.onDrag(source, target)
                    // Any reorder counts as an unsaved change.
                    modified = true
                }
            })
            onBind {
                when (itemViewType) {
                    R.layout.happy_item_imge -> {
                        val info = getModel<MediaItem>()
                        val binding = getBinding<HappyItemImgeBinding>()
                        binding.iv.loadBase(info.url) {
                            size(270, 270)
                        }
                        // Picker results map pictures to type "1", so only those hide the video
                        // badge; any other type shows it.
                        binding.ivVideo.visibility = if (info.type == MediaItem.TYPE_IMG) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }

                    R.layout.happy_item_imge_add -> {
                        // The Int model is the drawable resource id passed to addFooter in
                        // updateAddButton.
                        val icon = getModel<Int>()
                        val binding = getBinding<HappyItemImgeAddBinding>()
                        binding.ivAdd.setImageResource(icon)
                    }
                }
            }
            onClick(R.id.iv, R.id.ivDelete, R.id.ivAdd) {
                when (it) {
                    R.id.iv -> {
                        // Previews only the tapped item; a missing model gives an empty url.
                        PhotoSelectUtils.previewImg(
                            this@AlbumEditActivity,
                            listOf((getModelOrNull<MediaItem>())?.url ?: "")
                        )
                    }

                    R.id.ivDelete -> {
                        // layoutPosition can be -1 for a holder not yet laid out, which
                        // removeImageAt ignores.
                        removeImageAt(layoutPosition)
                    }

                    R.id.ivAdd -> {
                        showChooseDialog()
                    }
                }
            }
        }
    }

    private fun showChooseDialog() {
        val dialog = ChoiceDialog.newInstance()
        dialog.setOnSelectedListener {
            // Choice "1" opens the image gallery; any other value opens the video gallery.
            openPicker(it == "1")
        }

        dialog.show(supportFragmentManager, "")
    }

    override fun initView() {
        binding.includeTitle.titleBar.run {
            setLeftIconVisibility(true)
            setLeftOnClickListener { onBackPressed() }
            setTitle(R.string.happy_sub_album_title)
        }
        // Shows the add tile before the album is fetched, so an empty grid still offers adding.
        updateAddButton()
    }

    override fun initData() {
        binding.ivClose.setOnClickListener {
            binding.llTip.visibility = View.GONE
        }
        binding.btnSave.setOnSingleClickListener {
            changeAlbum()
        }
    }

    override fun onBackPressed() {
        // Unsaved changes need confirmation; finish is called only when the user confirms.
        if (modified) {
            val dialog = ConfirmDialog.newInstance(content = getString(R.string.happy_sub_photo_alert))
            dialog.onConfirm {
                finish()
            }
            dialog.show(getSupportFragmentManager(), "")
        } else {
            super.onBackPressed();
        }
    }

    override fun onDestroy() {
        // Releases picker and video temporary files when the screen goes away.
        BaseUtils.clearPictureSelCache()
        VideoUtils.clearZipDir(this)
        super.onDestroy()
    }

    override fun afterInit() {
        // Loading starts after the view and listeners are set up, and the retry button calls this
        // again.
        fetchAlbumList()
    }

    private fun openPicker(isPicture: Boolean) {
        // Max selection is the free slot count at the moment the picker opens, e.g. 9 minus 7
        // models gives 2.
        PictureSelector.create(this)
            .openGallery(if (isPicture) SelectMimeType.ofImage() else SelectMimeType.ofVideo())
            .setPermissionsInterceptListener(PictureSelPermissionInterceptor())
            .setLanguage(LanguageConfig.CHINESE)
            .setVideoPlayerEngine(ExoPlayerEngine.instance)
            .setCompressEngine(ImageCompressFileEngine.instance)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isGif(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setFilterVideoMaxSecond(30)
            .setMaxVideoSelectNum(3)                    // 视频可选数量
            .setRecordVideoMinSecond(2)                 // 视频录制最短时长 秒
            .setRecordVideoMaxSecond(30)                // 视频录制最大时长 秒
            .setMaxSelectNum(maxSelectNum - imageAdapter.modelCount)
            .setImageEngine(CoilEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Null entries are skipped, and each path is stored with type "1" for pictures
                    // or "2" for videos.
                    modified = true
                    val list = mutableListOf<MediaItem>()
                    for (image in result) {
                        image?.let {
                            list.add(
                                MediaItem(
                                    it.availablePath,
                                    if (isPicture) MediaItem.TYPE_IMG else MediaItem.TYPE_VIDEO
                                )
                            )
                        }
                    }
                    imageAdapter.addModels(list)
                    // Adding may fill the album, in which case the add tile is removed.
                    updateAddButton()
                }

                override fun onCancel() {
                }
            })
    }

    private fun changeAlbum() {
        showLoadingDialog(false)
        // Sends the current order. The third callback replaces the models with the list it
        // receives. The fourth callback closes the screen on success. The fifth callback shows the
        // error text.
        viewModel.changeAlbum(
            this,
            (imageAdapter.models as List<MediaItem>).toMutableList(),
            { imageAdapter.models = it },
            {
                cancelLoadingDialog()
                ToastUtils.showShort(R.string.happy_toast_happy_sub_success)
                sendEvent(it.auditStatus, "event_change_album")
                finish()
            },
            {
                cancelLoadingDialog()
                ToastUtils.showShort(it)
            },
        )
    }

    /**
     * Model indexes match adapter positions because the add tile is a footer placed after all
     * models.
     */
    private fun removeImageAt(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        modified = true
        (imageAdapter.models as MutableList<MediaItem>).removeAt(position)
        imageAdapter.notifyItemRemoved(position)
        updateAddButton()
    }


    private fun fetchAlbumList() {
        binding.stateLayout.showLoading()
        // On success the fetched list replaces the models, and the add tile is recomputed for the
        // new count.
        viewModel.getAlbumList(onSuccess = {
            binding.stateLayout.showContent()
            imageAdapter.models = it.imgEntityList
            updateAddButton()
            if (it.auditStatus == 3) {
                // Audit status 3 is the only case that shows the audit cause text.
                binding.tvAuditCause.text = it.auditCause
            }
            sendEvent(it.auditStatus, "event_change_album")
        }, onError = {
            binding.stateLayout.showError(StateConfig(it, showRetry = true, onRetry = { afterInit() }))
            ToastUtils.showShort(it)
        })
    }

    private fun updateAddButton() {
        // With 9 models the tile is cleared. With 8 models and no footer one is added. The
        // footerCount check stops a second add tile.
        if (imageAdapter.modelCount >= maxSelectNum) {
            imageAdapter.clearFooter()
        } else if (imageAdapter.footerCount == 0) {
            imageAdapter.addFooter(R.drawable.happy_item_image_add)
        }
    }
}

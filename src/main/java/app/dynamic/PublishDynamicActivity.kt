/*
 * Runs the screen for composing and publishing a post made of text plus a grid of picked images or
 * videos. The chooser dialog leads to the gallery picker, whose results go into the lazily built
 * grid adapter, and updateAddItem runs after every add or removal to keep or drop the add tile
 * against maxImages. Publishing checks the trimmed text, shows a loading dialog, and hands the
 * adapter's list and the text to DynamicBridge.pushDynamic, whose callbacks close the dialog and
 * either finish the screen or show an error. onDestroy clears the picker and zip caches.
 */
package app.dynamic

import android.content.pm.ActivityInfo
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.common.BaseBindingActivity
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PictureSelPermissionInterceptor
import com.pelvelix.xinyi.bridge.DynamicBridge
import com.pelvelix.xinyi.databinding.HappyItemImgeAddBinding
import com.pelvelix.xinyi.databinding.HappyItemImgeBinding
import com.pelvelix.xinyi.databinding.PublishActivityBinding
import com.pelvelix.xinyi.incident.sendTag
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
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import ui.dialog.ChoiceDialog
import app.user.model.MediaItem

/**
 * 发布动态页面
 */
class PublishDynamicActivity : BaseBindingActivity<PublishActivityBinding>(R.layout.publish_activity) {

    private val viewModel: DynamicBridge by viewModels()

    /**
     * Upper bound shared by the picker limit and the add-tile check; for example, if modelCount is
     * 4, the picker allows 9 - 4 = 5 more picks.
     */
    private var maxImages = 9

    /**
     * Built on first access, which is the updateAddItem call in initView, as a 3-column grid with
     * two row types: MediaItem tiles and an Int tile that holds a drawable resource id.
     */
    private val imageAdapter by lazy {
        binding.imgRecyclerView.grid(3).setup {
            addType<MediaItem>(R.layout.happy_item_imge)
            addType<Int>(R.layout.happy_item_imge_add)
            // One click handler serves all three ids; delete uses layoutPosition so it removes the
            // row where it is currently shown.
            onClick(R.id.v_click, R.id.ivDelete, R.id.ivAdd) {
                when (it) {
                    R.id.ivDelete -> {
                        removeImageAt(layoutPosition)
                    }

                    R.id.ivAdd -> {
                        showChooseDialog()
                    }

                    R.id.v_click -> {
                        val item = getModel<MediaItem>()
                        // Preview gets a one-element list holding only the tapped item's url.
                        PhotoSelectUtils.previewImg(this@PublishDynamicActivity, mutableListOf(item.url))
                    }
                }

            }

            // 支持拖拽排序
            itemTouchHelper = ItemTouchHelper(object : SampleItemTouchCallback() {
                // Dragging is allowed only for list items, never the header or the footer add tile.
                override fun isAllowDrag(position: Int): Boolean {
                    // 禁止拖拽添加按钮
                    return !(isHeader(position) || isFooter(position))
                }
            })

            onBind {
                when (itemViewType) {
                    R.layout.happy_item_imge -> {
                        val item = getModel<MediaItem>()
                        val itemBinding = getBinding<HappyItemImgeBinding>()
                        // Thumbnails are requested at a fixed 270 by 270 size.
                        itemBinding.iv.loadBase(item.url) {
                            size(270, 270)
                        }
                        // 视频显示标识，图片隐藏
                        itemBinding.ivVideo.visibility = if (item.type == MediaItem.TYPE_IMG) View.GONE else View.VISIBLE
                    }

                    // For this row the model is the drawable id itself, so it goes straight to
                    // setImageResource.
                    R.layout.happy_item_imge_add -> {
                        val icon = getModel<Int>()
                        getBinding<HappyItemImgeAddBinding>().ivAdd.setImageResource(icon)
                    }
                }
            }
        }
    }


    /**
     * Runs updateAddItem before any media exists, so the add tile can appear in the empty grid.
     */
    override fun initView() {
        updateAddItem()
    }

    override fun initData() {
        // 内容输入监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Counts the raw length including spaces, unlike submitDynamic, which trims; "  hi "
            // shows 5 here.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                binding.tvCount.text = "$length"
            }
        })

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvPush.setOnSingleClickListener { onPushClick(it) }
    }


    private fun openPicker(isImage: Boolean) {
        // isImage picks the image or video gallery and later the type tag ("1" image, "2" video).
        // The picker locks to portrait, skips GIFs, keeps videos of at most 30 seconds and caps
        // videos at 3.
        PictureSelector.create(this)
            .openGallery(if (isImage) SelectMimeType.ofImage() else SelectMimeType.ofVideo())
            .setCompressEngine(ImageCompressFileEngine.instance)
            .setPermissionsInterceptListener(PictureSelPermissionInterceptor())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isGif(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setVideoPlayerEngine(ExoPlayerEngine.instance)
            .setFilterVideoMaxSecond(30)
            .setMaxVideoSelectNum(3)//视频最大选取个数
            .setMaxSelectNum(maxImages - imageAdapter.modelCount)
            .setImageEngine(CoilEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // Null entries from the picker are skipped.
                    val list = ArrayList<MediaItem>()
                    result.forEach { media ->
                        if (media != null) {
                            val type = if (isImage) MediaItem.TYPE_IMG else MediaItem.TYPE_VIDEO
                            list.add(MediaItem(media.availablePath!!, type = type))
                        }
                    }
                    // updateAddItem must follow so the add tile is re-checked against the new
                    // count.
                    imageAdapter.addModels(list)
                    updateAddItem()
                }

                // Cancelling leaves the grid unchanged.
                override fun onCancel() {
                }
            })
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onPushClick(view: View) {
        submitDynamic()
    }

    /**
     * Removes the entry at position from the adapter's models, notifies that row, then re-runs
     * updateAddItem so the add tile can come back.
     */
    private fun removeImageAt(position: Int) {
        imageAdapter.mutable.removeAt(position)
        imageAdapter.notifyItemRemoved(position)
        updateAddItem()
    }

    /**
     * With maxImages 9, a modelCount of 9 or more drops the add tile (the footer); otherwise the
     * add icon is added as the footer, but only when there is none yet.
     */
    private fun updateAddItem() {
        if (imageAdapter.modelCount >= maxImages) {
            // 已达上限，移除添加按钮
            imageAdapter.clearFooter()
        } else if (imageAdapter.footerCount == 0) {
            // 添加添加按钮
            imageAdapter.addFooter(R.drawable.icon_wallpaper_back)
        }

    }

    private fun submitDynamic() {
        // Trimming makes whitespace-only input count as empty, so "   " shows the toast and
        // returns before any loading dialog.
        val content = binding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_content)
            return
        }
        // Both the success callback and the failure callback below cancel this dialog.
        showLoadingDialog(false)
        // 构建上传参数
        val params = mutableMapOf(
            "content" to content
        )

        // The first lambda puts the uploaded items into the adapter, the second handles success
        // and the third failure, whose message is shown in a toast.
        viewModel.pushDynamic(this, imageAdapter.mutable as MutableList<MediaItem>, params, {
            imageAdapter.models = it
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.dynamic_publish_success)
            // The event is sent before finish closes the screen.
            sendTag("event_push_dynamic")
            finish()
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    private fun showChooseDialog() {
        ChoiceDialog.factory.newInstance().apply {
            setOnSelectedListener {
                // Selection "1" opens the image picker; any other value opens the video picker.
                openPicker(it == "1")
            }
        }.show(supportFragmentManager, "")
    }

    override fun onDestroy() {
        // The caches are cleared before super.onDestroy runs.
        BaseUtils.clearPictureSelCache()
        VideoUtils.clearZipDir(this)
        super.onDestroy()
    }
}

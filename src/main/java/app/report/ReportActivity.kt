/*
 * Reporting a user: pick a reason, optionally describe it and add up to three pictures as
 * evidence, then submit. The pictures are uploaded first and their addresses go with the report
 * (AccountBridge.reportUser); without a reason nothing is sent.
 */
package app.report

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PictureSelPermissionInterceptor
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityReportBinding
import com.pelvelix.xinyi.databinding.HappyItemImgeAddBinding
import com.pelvelix.xinyi.databinding.ItemReoprtImgeBinding
import com.pelvelix.xinyi.databinding.ItemReportBinding
import com.pelvelix.xinyi.enums.ReportE
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.pelvelix.xinyi.pic_base.photo_select.CoilEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCompressFileEngine
import com.pelvelix.xinyi.pic_base.photo_select.MeSandboxFileEngine

class ReportActivity : BaseBindingActivity<ActivityReportBinding>(R.layout.happy_activity_report) {

    private val bridge: AccountBridge by viewModels()
    private val reasons by lazy { resources.getStringArray(R.array.report_reasons).toList() }
    private var reason = -1

    private val reasonAdapter by lazy {
        binding.rvReason.linear().setup {
            addType<String>(R.layout.happy_item_report)
            onBind {
                getBinding<ItemReportBinding>().tvReason.apply {
                    text = getModel<String>()
                    isSelected = modelPosition == reason
                }
            }
            onClick(R.id.tvReason) {
                reason = modelPosition
                notifyDataSetChanged()
            }
        }
    }

    /** The evidence: picked paths (String), then the add tile (Int, a footer) while under MAX. */
    private val imageAdapter by lazy {
        binding.rvImage.grid(3).setup {
            addType<String>(R.layout.happy_item_reoprt_imge)
            addType<Int>(R.layout.happy_item_imge_add)
            onBind {
                if (itemViewType == R.layout.happy_item_reoprt_imge) {
                    getBinding<ItemReoprtImgeBinding>().iv.loadBase(getModel<String>())
                } else {
                    getBinding<HappyItemImgeAddBinding>().ivAdd.setImageResource(getModel())
                }
            }
            onClick(R.id.ivDelete, R.id.ivAdd) {
                if (it == R.id.ivAdd) pickImages() else {
                    mutable.removeAt(modelPosition)
                    notifyItemRemoved(modelPosition)
                    updateAddTile()
                }
            }
        }
    }

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.report_title)
        reasonAdapter.models = reasons
        updateAddTile()
    }

    override fun bindListener() {
        binding.btnSubmit.setOnSingleClickListener { submit() }
    }

    private fun updateAddTile() {
        if (imageAdapter.modelCount >= MAX_IMAGES) imageAdapter.clearFooter()
        else if (imageAdapter.footerCount == 0) imageAdapter.addFooter(R.drawable.icon_wallpaper_back)
    }

    private fun pickImages() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilEngine.instance)
            .setCompressEngine(ImageCompressFileEngine.instance)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setPermissionsInterceptListener(PictureSelPermissionInterceptor())
            .isGif(false)
            .setMaxSelectNum(MAX_IMAGES - imageAdapter.modelCount)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    imageAdapter.addModels(result.mapNotNull { it?.availablePath })
                    updateAddTile()
                }

                override fun onCancel() {}
            })
    }

    private fun submit() {
        if (reason < 0) {
            ToastUtils.showShort(R.string.report_choose_reason)
            return
        }
        val type = intent.getSerializableExtra(KEY_TYPE) as ReportE
        val params = mutableMapOf(
            "userId" to intent.getStringExtra(KEY_ID).orEmpty(),
            "type" to "${type.ordinal + 1}",
            "reason" to reasons[reason],
            "content" to binding.etContent.text.toString().trim(),
        )
        showLoadingDialog()
        // Uploaded pictures replace their local paths, so a retry after a failed report sends them
        // as they are.
        bridge.reportUser(imageAdapter.mutable.filterIsInstance<String>(), params, { urls ->
            imageAdapter.models = urls
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
            finish()
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val MAX_IMAGES = 3

        fun start(context: Context, id: String, type: ReportE) {
            context.startActivity(Intent(context, ReportActivity::class.java).putExtra(KEY_ID, id).putExtra(KEY_TYPE, type))
        }
    }
}

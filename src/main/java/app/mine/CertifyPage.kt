/*
 * Real-name certification: shows where my review stands (getRealNameAuthInfo), takes the name,
 * ID number and both ID-card photos, plus a half-body photo and a video for women, and submits
 * them (commitRealNameAuthInfo uploads the local files first). A missing field is named before
 * anything is sent; while a submission is pending or passed the form is not sent again.
 */
package app.mine

import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common.BaseBindingActivity
import app.user.model.RealNameAuthInfo
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityRealNameAuthBinding
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * Handles the real-name form. loadData fetches the current record, shows its review status and
 * enables submit only for audit status 0 or 3. For any other status it copies the record into info
 * and fills in the fields and images. Picked files write their local paths straight into info, and
 * submit adds the typed name and ID number. submit then checks the required fields in order, sends
 * info through commitRealNameAuthInfo and reloads. UserBoss.isWomen decides both whether the photo
 * and video block shows and whether those two are required.
 */
class CertifyPage : BaseBindingActivity<ActivityRealNameAuthBinding>(R.layout.happy_activity_real_name_auth) {

    private val bridge: AccountBridge by viewModels()

    /**
     * Holds what submit sends. It starts empty and is replaced by the server record for any status
     * other than 0. Until submit, it can mix server URLs with local paths picked here.
     */
    private var info = RealNameAuthInfo()

    override fun initView() {
        binding.titleBar.titleBar.apply {
            bindActivity(this@CertifyPage)
            setTitle(R.string.certify_title)
        }
        binding.llWomen.isVisible = UserBoss.isWomen
    }

    override fun bindListener() {
        binding.ivFront.setOnSingleClickListener { pickOne { info.cardFrontUrl = it; binding.ivFront.loadBase(it) } }
        binding.ivBack.setOnSingleClickListener { pickOne { info.cardOppositeUrl = it; binding.ivBack.loadBase(it) } }
        binding.ivPhoto.setOnSingleClickListener { pickOne { info.userPhotoUrl = it; binding.ivPhoto.loadBase(it) } }
        binding.ivVideo.setOnSingleClickListener {
            // A video has no preview, so a fixed drawable only marks that one was picked.
            pickOne(video = true) { info.userVideoUrl = it; binding.ivVideo.setImageResource(R.drawable.ic_video_picked) }
        }
        binding.btnSubmit.setOnSingleClickListener { submit() }
    }

    override fun loadData() {
        bridge.getRealNameAuthInfo({ record ->
            binding.tvStatus.text = resources.getStringArray(R.array.certify_status).getOrElse(record.auditStatus) { "" }
            binding.btnSubmit.isEnabled = record.auditStatus == 0 || record.auditStatus == 3
            // For status 0 the record is not copied, so info and the fields keep whatever the user
            // has already entered.
            if (record.auditStatus == 0) return@getRealNameAuthInfo
            // Replacing info drops any paths picked before the load finished.
            info = record
            binding.etName.setText(record.cardName)
            binding.etCardId.setText(record.cardId)
            binding.ivFront.loadBase(record.cardFrontUrl)
            binding.ivBack.loadBase(record.cardOppositeUrl)
            // The video URL is not shown, but it stays in info, so a woman does not have to pick
            // the video again.
            binding.ivPhoto.loadBase(record.userPhotoUrl)
        }, { ToastUtils.showShort(it) })
    }

    private fun submit() {
        info.cardName = binding.etName.text.toString().trim()
        info.cardId = binding.etCardId.text.toString().trim()
        // The list order decides which message appears: name, ID number, front, back, then photo
        // and video for women. For example, with both the name and the front missing, only the
        // name hint is shown.
        val missing = listOf(
            info.cardName to R.string.certify_name_hint, info.cardId to R.string.certify_card_id_hint,
            info.cardFrontUrl to R.string.certify_front_missing, info.cardOppositeUrl to R.string.certify_back_missing,
        ) + if (UserBoss.isWomen) listOf(info.userPhotoUrl to R.string.certify_photo_missing,
            info.userVideoUrl to R.string.certify_video_missing) else emptyList()
        missing.firstOrNull { it.first.isEmpty() }?.let { return ToastUtils.showShort(it.second) }
        showLoadingDialog(false)
        bridge.commitRealNameAuthInfo(this, info, {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.certify_submitted)
            // Reloads so the status text and the submit button reflect the new submission.
            loadData()
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }
}

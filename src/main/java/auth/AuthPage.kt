/*
 * The pick-up greeting of a certified woman: the text, photo and voice a man who greets her first
 * receives. Loaded from getPickUpInfo; the photo is picked with PictureSelector, the voice recorded
 * in VoiceRecordDialog (it arrives uploaded as event_upload_pick_voice); saving goes through
 * changePickUpInfo, which uploads a local photo first.
 */
package auth

import android.content.pm.ActivityInfo
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.dialog.VoiceRecordDialog
import app.user.model.PickUpInfo
import app.user.model.StateConfig
import app.user.model.VoiceEvent
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PictureSelPermissionInterceptor
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractEditFormBinding
import com.pelvelix.xinyi.enums.RecordE
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.pelvelix.xinyi.pic_base.photo_select.CoilEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCompressFileEngine
import com.pelvelix.xinyi.pic_base.photo_select.MeSandboxFileEngine

class AuthPage : BaseBindingActivity<AbstractEditFormBinding>(R.layout.happy_activity_pickup_setting) {
    private val bridge: AccountBridge by viewModels()
    private var info = PickUpInfo()

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.pickup_title)
        binding.loadingState.onRefresh { load() }
    }

    override fun bindListener() {
        binding.avatarView.setOnSingleClickListener { pickPhoto() }
        binding.logoView.setOnSingleClickListener { VoiceRecordDialog.newInstance(RecordE.PICKUP).show(supportFragmentManager, "") }
        binding.submitButton.setOnSingleClickListener { save() }
        receiveEvent<VoiceEvent>("event_upload_pick_voice") { voice, _ ->
            info.voice = voice.url
            info.voiceLength = voice.seconds
            showVoice()
        }
    }

    override fun loadData() = binding.loadingState.showLoading()

    private fun load() = bridge.getPickUpInfo({
        info = it
        binding.inputField.setText(it.content)
        if (it.photo.isNotEmpty()) binding.avatarView.loadBase(it.photo)
        showVoice()
        binding.loadingState.showContent()
    }, { binding.loadingState.showError(StateConfig(it, showRetry = true) { binding.loadingState.showLoading() }) })

    private fun showVoice() {
        binding.subtitleText.text = if (info.voice.isEmpty()) getString(R.string.pickup_no_voice)
        else getString(R.string.pickup_voice, info.voiceLength)
    }

    private fun pickPhoto() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setPermissionsInterceptListener(PictureSelPermissionInterceptor())
            .setMaxSelectNum(1)
            .setImageEngine(CoilEngine.instance)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageCompressFileEngine.instance)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    info.photo = result[0].availablePath
                    binding.avatarView.loadBase(info.photo)
                }

                override fun onCancel() {}
            })
    }

    private fun save() {
        info.content = binding.inputField.text.toString().trim()
        showLoadingDialog()
        bridge.changePickUpInfo(info, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
            finish()
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }
}

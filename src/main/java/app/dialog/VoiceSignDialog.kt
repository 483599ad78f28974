/*
 * Previews a recorded voice clip whose type, file path and length in seconds arrive as fragment
 * arguments. newInstance writes those arguments and bindData reads them back, so both must use the
 * same keys. The user can play or stop the clip on the shared AudioPlayer instance, re-record it,
 * which opens VoiceRecordDialog with the same RecordE and closes this sheet, or upload it through
 * AccountBridge.handleVoice behind a loading dialog. Playback is stopped in onDestroy.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import app.common.BaseBottomSheetDialog
import androidx.fragment.app.viewModels
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.VoiceSignBinding
import com.pelvelix.xinyi.enums.RecordE
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioPlayer
import java.lang.ref.WeakReference

class VoiceSignDialog : BaseBottomSheetDialog<VoiceSignBinding>() {

    private val accountViewModel: AccountBridge by viewModels()
    /**
     * These defaults are replaced in bindData by the values passed to newInstance.
     */
    private var voiceTime = 0
    private var voicePath = ""
    private val audioPlayer by lazy { AudioPlayer.getInstance() }

    private var recordType = RecordE.VOICE_SIGN

    companion object {

        fun newInstance(type: RecordE, voicePath: String, voiceTime: Int): VoiceSignDialog {
            val fragment = VoiceSignDialog()
            fragment.arguments = Bundle().apply {
                putSerializable("type", type)
                putString("voicePath", voicePath)
                putInt("voiceTime", voiceTime)
            }
            return WeakReference(fragment).get()!!
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.voice_sign
    }

    override fun bindData(bundle: Bundle) {
        // The cast needs the "type" argument to be present and to hold a RecordE, so creating the
        // dialog without newInstance throws here.
        recordType = bundle.getSerializable("type") as RecordE
        voicePath = bundle.getString("voicePath", "")
        voiceTime = bundle.getInt("voiceTime")
    }

    override fun initView(view: View) {
        // The length is shown in whole seconds, for example a voiceTime of 12 displays as "12s".
        mDataBinding.timeText.text = "${voiceTime}s"
    }

    /**
     * When play is true, the pause icon and the pause label are shown, because tapping again stops
     * playback.
     */
    private fun updatePlayIcon(play: Boolean) {
        if (play) {
            mDataBinding.ivPlay.setImageResource(R.drawable.audio_pause)
            mDataBinding.statusText.text = getString(R.string.pause_play)
        } else {
            mDataBinding.ivPlay.setImageResource(R.drawable.audio_play)
            mDataBinding.statusText.text = getString(R.string.start_play)
        }
    }

    private fun togglePlay() {
        // The branch is chosen by the player's own isPlaying state, not by a field in this dialog.
        // The lambda given to startPlay restores the play icon when playing ends, with the
        // play-error toast when the clip could not be played.
        if (!audioPlayer.isPlaying) {
            updatePlayIcon(true)
            audioPlayer.startPlay(voicePath) { success ->
                if (!success) ToastUtils.showShort(R.string.aduio_play_error)
                updatePlayIcon(false)
            }
        } else {
            audioPlayer.stopPlay()
            updatePlayIcon(false)
        }
    }

    override fun bindListener() {
        mDataBinding.ivPlay.setOnSingleClickListener {
            togglePlay()
        }

        mDataBinding.ivRe.setOnSingleClickListener {
            // The new dialog is shown on the parent's fragment manager so that it stays open after
            // this one is dismissed.
            VoiceRecordDialog.newInstance(recordType)
                .show(parentFragmentManager, "")
            dismiss()
        }

        mDataBinding.ivUpload.setOnSingleClickListener {
            showLoadingDialog(false)
            accountViewModel.handleVoice(
                recordType,
                voicePath,
                voiceTime,
                {
                    cancelLoadingDialog()
                    ToastUtils.showShort(R.string.submit_success)
                    dismiss()
                },
                {
                    cancelLoadingDialog()
                    ToastUtils.showShort(it)
                }
            )
        }

        mDataBinding.closeButton.setOnClickListener {
            dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this stop, the shared player would keep playing after the sheet is gone.
        audioPlayer.stopPlay()
    }

}

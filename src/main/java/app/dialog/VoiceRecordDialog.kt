/*
 * Records a voice clip while its button is held (RECORD_AUDIO asked first through
 * PermissionsCheckUtils) into StoragePaths' voice dir: shorter than MIN_SECONDS is thrown away,
 * MAX_SECONDS ends it; a finished clip opens VoiceSignDialog to play, re-record or upload it.
 */
package app.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import app.common.BaseBottomSheetDialog
import app.common.StoragePaths
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PermissionsCheckUtils
import com.pelvelix.xinyi.databinding.DialogFgVoiceRecordBinding
import com.pelvelix.xinyi.enums.RecordE
import java.io.File

class VoiceRecordDialog : BaseBottomSheetDialog<DialogFgVoiceRecordBinding>() {
    /**
     * Read from the arguments and passed on to VoiceSignDialog unchanged.
     */
    private lateinit var type: RecordE
    private var recorder: MediaRecorder? = null
    /**
     * True only while the button is held. The permission callback may come after release, and then
     * it must not start.
     */
    private var pressed = false
    private var path = ""
    private var startAt = 0L
    /**
     * One Runnable instance, so removeCallbacks in stop and onDestroyView can take the pending
     * tick off the queue.
     */
    private val ticker = Runnable { tick() }

    override fun getLayoutId() = R.layout.happy_dialog_fg_voice_record

    override fun bindData(bundle: Bundle) {
        type = bundle.getSerializable("type") as RecordE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindListener() {
        // Every event is consumed (true), so the UP or CANCEL of the same touch also reaches this
        // listener.
        mDataBinding.ivRecord.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressed = true
                    // The permission is asked for on each press, and start is its callback.
                    PermissionsCheckUtils.requestPermissions(requireActivity(), listOf(Manifest.permission.RECORD_AUDIO), ::start)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stop()
            }
            true
        }
    }

    /**
     * Whole seconds since startAt, rounded down, on a clock that keeps running during sleep.
     */
    private val seconds get() = ((SystemClock.elapsedRealtime() - startAt) / 1000).toInt()

    @Suppress("DEPRECATION")
    private fun start() {
        // a permission granted after the button was let go starts nothing
        if (!pressed || recorder != null) return
        // Each clip gets a new file in the voice dir, named by the current time. mkdirs creates
        // the dir when it is missing.
        path = File(StoragePaths.getVoiceDir()).apply { mkdirs() }.path + "/voice_${System.currentTimeMillis()}.m4a"
        // The platform requires this order: source, then format, then encoder and file, then
        // prepare and start. Another order throws.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(path)
            prepare()
            start()
        }
        startAt = SystemClock.elapsedRealtime()
        tick()
    }

    private fun tick() {
        mDataBinding.tvTime.text = getString(R.string.voice_seconds, seconds)
        // Reschedules itself each second. At 60 seconds stop is called from here, without a
        // release of the button.
        if (seconds >= MAX_SECONDS) stop() else mDataBinding.root.postDelayed(ticker, 1000)
    }

    private fun stop() {
        pressed = false
        // A null recorder means nothing is recording: the permission has not come back yet, or an
        // automatic stop already ran before the release.
        val r = recorder ?: return
        recorder = null
        mDataBinding.root.removeCallbacks(ticker)
        // Capped at 60, for when the tick runs late.
        val length = seconds.coerceAtMost(MAX_SECONDS)
        // stop can throw when too little audio was captured. The error is ignored, and the
        // recorder is released either way.
        runCatching { r.stop() }
        r.release()
        // Example: a hold of 2.9 s gives seconds = 2, which is below 3, so the file is deleted and
        // the hint comes back.
        if (length < MIN_SECONDS) {
            File(path).delete()
            mDataBinding.tvTime.setText(R.string.voice_hold)
            ToastUtils.showShort(R.string.voice_too_short)
            return
        }
        // Shown on the parent's fragment manager before this sheet is dismissed, so it lives on
        // after the sheet closes.
        VoiceSignDialog.newInstance(type, path, length).show(parentFragmentManager, "")
        dismiss()
    }

    override fun onDestroyView() {
        pressed = false
        mDataBinding.root.removeCallbacks(ticker)
        // Closing during a recording releases the recorder without stop. The partial file is not
        // deleted.
        recorder?.release()
        recorder = null
        super.onDestroyView()
    }

    companion object {
        const val MIN_SECONDS = 3
        const val MAX_SECONDS = 60

        fun newInstance(type: RecordE) = VoiceRecordDialog().apply { arguments = Bundle().apply { putSerializable("type", type) } }
    }
}

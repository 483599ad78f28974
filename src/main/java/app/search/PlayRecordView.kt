/*
 * The voice-sign player shown on user cards: a play mark with the recording's length. A tap plays
 * the recording through Android's MediaPlayer, or stops it; one recording plays at a time, and
 * the view shows as selected while its recording plays.
 */
package app.search

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvelix.xinyi.R

class PlayRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val length = TextView(context)
    private var url = ""

    init {
        gravity = Gravity.CENTER_VERTICAL
        val size = (14 * resources.displayMetrics.density).toInt()
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_voice_play) }, LayoutParams(size, size))
        addView(length)
        setOnClickListener { if (current == this) stopCurrent() else play() }
    }

    /** Shows the recording at [url], [seconds] long; plays it at once when [autoPlay]. */
    fun setSpeech(url: String, seconds: String, autoPlay: Boolean) {
        if (current == this && url != this.url) stopCurrent()
        this.url = url
        length.text = context.getString(R.string.voice_sign_seconds, seconds)
        if (autoPlay) play()
    }

    private fun play() {
        stopCurrent()
        if (url.isEmpty()) return
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        current = this
        isSelected = true
        mediaPlayer.setOnCompletionListener { stopCurrent() }
        mediaPlayer.setOnErrorListener { _, _, _ -> stopCurrent(); true }
        mediaPlayer.setOnPreparedListener { it.start() }
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            stopCurrent()
        }
    }

    override fun onDetachedFromWindow() {
        if (current == this) stopCurrent()
        super.onDetachedFromWindow()
    }

    companion object {
        private var player: MediaPlayer? = null
        private var current: PlayRecordView? = null

        private fun stopCurrent() {
            player?.release()
            player = null
            current?.isSelected = false
            current = null
        }
    }
}

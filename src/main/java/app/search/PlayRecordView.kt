/*
 * The voice-sign player shown on user cards and profiles: a play button with the recording's
 * length; a tap plays the recording (on TUIKit's AudioPlayer) or stops it.
 */
package app.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelvelix.xinyi.R
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioPlayer

class PlayRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private var url = ""
    private var seconds = ""
    private var playing = false

    init {
        gravity = Gravity.CENTER
        setPadding(24, 0, 24, 0)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setOnClickListener { if (playing) stop() else play() }
    }

    /** Shows the recording at [url] of [seconds]; hidden when there is none. */
    fun setSpeech(url: String, seconds: String, autoPlay: Boolean) {
        this.url = url
        this.seconds = seconds
        visibility = if (url.isEmpty()) GONE else VISIBLE
        setBackgroundResource(R.drawable.bg_button_main)
        show(false)
        if (autoPlay && url.isNotEmpty()) play()
    }

    private fun show(on: Boolean) {
        playing = on
        text = (if (on) "❚❚ " else "▶ ") + "$seconds″"
    }

    private fun play() {
        show(true)
        AudioPlayer.getInstance().startPlay(url) { post { show(false) } }
    }

    private fun stop() {
        AudioPlayer.getInstance().stopPlay()
        show(false)
    }

    override fun onDetachedFromWindow() {
        if (playing) stop()
        super.onDetachedFromWindow()
    }
}

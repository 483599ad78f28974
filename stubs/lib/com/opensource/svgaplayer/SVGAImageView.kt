/*
 * Stand-in for SVGAPlayer's view: plays a movie from a frame to its end (drawn as a tinted
 * overlay), then tells its callback it has finished.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView

class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    var callback: SVGACallback? = null
    var videoItem: SVGAVideoEntity? = null
        private set
    var isAnimating = false
        private set
    private val finish = Runnable {
        isAnimating = false
        callback?.onFinished()
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        val movie = videoItem ?: return
        removeCallbacks(finish)
        if (!andPlay) return
        isAnimating = true
        setBackgroundColor(Color.argb(80, 255, 64, 129))
        postDelayed(finish, (movie.frames - frame).coerceAtLeast(0) * 1000L / movie.FPS)
    }

    fun stopAnimation() {
        removeCallbacks(finish)
        isAnimating = false
        background = null
    }

    fun clear() {
        stopAnimation()
        videoItem = null
    }
}

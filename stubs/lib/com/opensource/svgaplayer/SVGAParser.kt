/*
 * Stand-in for SVGAPlayer's parser (not served): fetches an animation file and hands back a
 * movie on the main thread. The stand-in does not decode the vector frames: any file it can
 * read becomes a movie of 20 frames at 20 fps; one it cannot read is a parse error.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL
import kotlin.concurrent.thread

class SVGAParser private constructor() {
    private var context: Context? = null

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        thread(name = "svga-parser") {
            val bytes = runCatching { url.openStream().use { it.readBytes() } }.getOrNull()
            Handler(Looper.getMainLooper()).post {
                if (bytes == null || bytes.isEmpty()) callback?.onError() else callback?.onComplete(SVGAVideoEntity(20, 20))
            }
        }
    }

    companion object {
        private val shared = SVGAParser()

        fun shareParser() = shared
    }
}

/** A decoded animation: how many frames, at how many frames a second. */
class SVGAVideoEntity(val frames: Int, val FPS: Int)

interface SVGACallback {
    fun onPause()

    fun onFinished()

    fun onRepeat()

    fun onStep(frame: Int, percentage: Double)
}

/*
 * Stand-in for TUIChat's audio player: plays one audio file at a time and reports when it ends.
 */
package com.tencent.qcloud.tuikit.tuichat.component.audio

import android.media.MediaPlayer

class AudioPlayer private constructor() {
    private var player: MediaPlayer? = null

    fun interface Callback {
        fun onCompletion(success: Boolean)
    }

    val isPlaying: Boolean get() = player != null

    /** Plays [path]; [callback] hears whether it played to its end. */
    fun startPlay(path: String, callback: Callback) {
        stopPlay()
        val p = MediaPlayer().also { player = it }
        try {
            p.setDataSource(path)
            p.setOnCompletionListener { stopPlay(); callback.onCompletion(true) }
            p.prepare()
            p.start()
        } catch (e: Exception) {
            stopPlay()
            callback.onCompletion(false)
        }
    }

    fun stopPlay() {
        player?.release()
        player = null
    }

    companion object {
        private val instance = AudioPlayer()

        @JvmStatic
        fun getInstance() = instance
    }
}

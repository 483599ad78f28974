/*
 * Plays a short sound from the app's raw resources (the message alert). The sounds share one
 * pool: a sound plays as soon as it has loaded, the first time as well.
 */
package app.call

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.annotation.RawRes

class SoundPlayer(context: Context) {
    private val app = context.applicationContext

    fun play(@RawRes rawRes: Int) {
        val id = loaded[rawRes]
        if (id != null) pool.play(id, 1f, 1f, 1, 0, 1f) else requested[pool.load(app, rawRes, 1)] = rawRes
    }

    companion object {
        private val loaded = HashMap<Int, Int>()
        private val requested = HashMap<Int, Int>()

        /** The pool all alert sounds play through. */
        val pool: SoundPool by lazy {
            SoundPool.Builder().setMaxStreams(2)
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
                .build().apply {
                    setOnLoadCompleteListener { pool, id, status ->
                        val res = requested.remove(id) ?: return@setOnLoadCompleteListener
                        if (status == 0) {
                            loaded[res] = id
                            pool.play(id, 1f, 1f, 1, 0, 1f)
                        }
                    }
                }
        }
    }
}

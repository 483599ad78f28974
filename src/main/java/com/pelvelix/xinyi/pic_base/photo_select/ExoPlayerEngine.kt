/*
 * PictureSelector's video preview player over ExoPlayer: a surface fitted to the video inside
 * the preview page, one player per page while it is on screen.
 */
package com.pelvelix.xinyi.pic_base.photo_select

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A single instance serves every preview page, so the listener list is shared by all pages, while
 * each VideoView owns its own player.
 */
class ExoPlayerEngine private constructor() : VideoPlayerEngine<ExoPlayerEngine.VideoView> {
    /**
     * Copy-on-write lets the player callbacks iterate while pages add or remove listeners.
     */
    private val listeners = CopyOnWriteArrayList<OnPlayerListener>()

    /** The preview page's player view: the surface, kept at the video's aspect ratio. */
    class VideoView(context: Context) : FrameLayout(context) {
        // The surface fills the frame until the first video size arrives and fit shrinks it.
        val surface = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)) }
        // This is set in onPlayerAttachedToWindow and cleared in destroy; every other method
        // checks it, so calls made outside that window do nothing.
        var player: SimpleExoPlayer? = null

        // A 1920 x 1080 video in a 1080 x 1920 view gives a ratio of 1.78 and a width of min(1080,
        // 3413) = 1080, which makes a centred 1080 x 607 surface; zero sizes are skipped because
        // the ratio would divide by zero or the view is unmeasured.
        internal fun fit(size: VideoSize) {
            if (size.width == 0 || size.height == 0 || width == 0 || height == 0) return
            // pixelWidthHeightRatio corrects for videos stored with non-square pixels.
            val ratio = size.width * size.pixelWidthHeightRatio / size.height
            val w = minOf(width.toFloat(), height * ratio)
            surface.layoutParams = LayoutParams(w.toInt(), (w / ratio).toInt(), Gravity.CENTER)
        }
    }

    override fun onCreateVideoPlayer(context: Context): View = VideoView(context)

    /**
     * This returns early when the page is not attached; content and web addresses go in as uris,
     * and any other value is taken as a file path.
     */
    override fun onStarPlayer(view: VideoView, media: LocalMedia) {
        val player = view.player ?: return
        val path = media.availablePath
        player.setMediaItem(
            if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) MediaItem.fromUri(path)
            else MediaItem.fromUri(Uri.fromFile(File(path)))
        )
        // Looping follows the picker's loop-autoplay setting, read each time a video starts.
        val loop = SelectorProviders.getInstance().selectorConfig.isLoopAutoPlay
        player.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        // prepare must come before play, or the player has no media loaded to start.
        player.prepare()
        player.play()
    }

    override fun onResume(view: VideoView) { view.player?.play() }

    override fun onPause(view: VideoView) { view.player?.pause() }

    /**
     * This is false while no player exists.
     */
    override fun isPlaying(view: VideoView) = view.player?.isPlaying == true

    /**
     * A listener added twice is kept once.
     */
    override fun addPlayListener(l: OnPlayerListener) { if (!listeners.contains(l)) listeners.add(l) }

    /**
     * A null argument removes every listener, not just one.
     */
    override fun removePlayListener(l: OnPlayerListener?) { if (l == null) listeners.clear() else listeners.remove(l) }

    /**
     * A new player is built each time the page is attached; only the ready, buffering and ended
     * states are forwarded, and other states are dropped.
     */
    override fun onPlayerAttachedToWindow(view: VideoView) {
        val player = SimpleExoPlayer.Builder(view.context).build()
        player.setVideoSurfaceView(view.surface)
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: ExoPlaybackException) = listeners.forEach { it.onPlayerError() }
            // Each size change refits the surface, so a stream that changes resolution keeps its
            // aspect ratio.
            override fun onVideoSizeChanged(videoSize: VideoSize) = view.fit(videoSize)
            override fun onPlaybackStateChanged(state: Int) = listeners.forEach {
                when (state) {
                    Player.STATE_READY -> it.onPlayerReady()
                    Player.STATE_BUFFERING -> it.onPlayerLoading()
                    Player.STATE_ENDED -> it.onPlayerEnd()
                }
            }
        })
        view.player = player
    }

    /**
     * Leaving the window releases the player, so off-screen pages hold no decoder.
     */
    override fun onPlayerDetachedFromWindow(view: VideoView) = destroy(view)

    /**
     * The player is released before the field is cleared, so later calls on this view find null
     * and do nothing.
     */
    override fun destroy(view: VideoView) {
        view.player?.release()
        view.player = null
    }

    companion object {
        /**
         * Built once, on first use, like CoilEngine.instance.
         */
        val instance by lazy { ExoPlayerEngine() }
    }
}

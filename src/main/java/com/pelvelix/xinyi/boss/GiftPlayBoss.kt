/*
 * Plays SVGA gift animations one at a time in a full-screen floating window, queuing URLs that
 * arrive while one is showing. installGiftFloat must run first: it creates the single shared
 * SVGAImageView, sets its finish callback and initialises the parser. playGift either queues a URL
 * or starts play. play shows the window and decodes the URL. The parse listener then loads and
 * starts the animation, and the finish callback calls play("") to pull the next queued URL or
 * close the window. The window's attach lifecycle moves the shared view into whichever floating
 * container is currently installed.
 */
package com.pelvelix.xinyi.boss

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.net.http.HttpResponseCache
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.StoragePaths
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.pelvelix.xinyi.R
import com.hjq.permissions.XXPermissions
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.IFxViewLifecycle
import java.io.File
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue

object GiftPlayBoss {
    private const val TAG_GIFT_FULL = "gift_full"

    /**
     * Together with a non-empty mesQueue, this flag makes playGift queue a URL instead of starting
     * it.
     */
    private var isPlaying = false
    /**
     * Holds at most 1000 pending URLs in arrival order. Once it is full, offer returns false and
     * the new URL is not stored.
     */
    private val mesQueue: LinkedBlockingQueue<String> by lazy {
        LinkedBlockingQueue(1000)
    }

    /**
     * svga动画播放回调
     */
    private val svgaCallback = object : SVGACallback {
        // Clearing the flag before play("") lets the next queued URL start at once, or the window
        // close when nothing is waiting.
        override fun onFinished() {
            isPlaying = false
            lastSVGAImageView.stopAnimation()
            play("")
        }

        override fun onPause() {
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }
    /**
     * This is the only player instance. It is reused for every gift, so any path that touches it
     * before installGiftFloat throws UninitializedPropertyAccessException.
     */
    private lateinit var lastSVGAImageView: SVGAImageView
    private var lastVideoItem: SVGAVideoEntity? = null

    /**
     * svga资源解析监听器
     */
    private val svgaParserListener = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            lastVideoItem = videoItem
            lastSVGAImageView.setVideoItem(videoItem)
            // Loads the decoded entity and steps to frame 0 with the play flag set, which starts
            // playback.
            lastSVGAImageView.stepToFrame(0, true)
        }

        // Advancing with play("") after the toast keeps a URL that fails to decode from stalling
        // the queue.
        override fun onError() {
            ToastUtils.showShort(R.string.gift_play_parser_error)
            play("")
        }
    }

    /**
     * 添加到对应的容器
     */
    private fun addToLayout(container: FrameLayout) {
        // A view can have only one parent, so detaching the player from its old container first
        // keeps addView from throwing.
        removeSelf()
        container.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }
        container.addView(lastSVGAImageView, 0, layoutParams)
        lastSVGAImageView.requestLayout()
    }

    /**
     * 关闭播放器
     */
    private fun close() {
        // Cancels the tagged window and then uninstalls every FloatingX instance, so the next play
        // installs a fresh one.
        lastSVGAImageView.stopAnimation()
        FloatingX.controlOrNull(TAG_GIFT_FULL)?.cancel()
        FloatingX.uninstallAll()
    }

    /**
     * 处理用户登出
     */
    fun handleLogout() {
        // Emptying the queue after close keeps a later finish or error callback from finding work
        // and reopening the window.
        close()
        mesQueue.clear()
        isPlaying = false
    }

    /**
     * 播放实现
     */
    private fun play(playUrl: String) {
        // A non-empty URL means "play this"; an empty one means "advance". For example, with the
        // queue [a, b], play("") polls a and recurses into play(a), leaving [b]. An empty string
        // passed to playGift while idle therefore just closes the window.
        if (playUrl.isNotEmpty()) {
            isPlaying = true
        } else {
            val item = mesQueue.poll()
            if (null != item) {
                play(item)
                return
            }
            isPlaying = false
            close()
            return
        }
        showFloat()
        /* 播放资源 */
        val parser = SVGAParser.shareParser()
        // A string that is not a valid URL makes the URL constructor throw MalformedURLException,
        // which is not caught here.
        val parseUrl = URL(playUrl)
        parser.decodeFromURL(parseUrl, svgaParserListener)
    }

    private fun removeSelf() {
        lastSVGAImageView.parent?.let {
            val showContainer = it as FrameLayout
            lastSVGAImageView.clear()
            showContainer.removeView(lastSVGAImageView)
        }
    }

    /**
     * App-scoped window, used by showFloat when overlay permission is missing.
     */
    private fun initAppFloat() {
        val floatingX = FxAppHelper.builder().apply {
            setContext(Utils.getApp())
            setScopeType(FxScopeType.APP)
            setLayout(R.layout.view_gift_im_float)
            setManagerParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            setDisplayMode(FxDisplayMode.DisplayOnly)
            setEnableAllInstall(true)
            setViewLifecycle(object : IFxViewLifecycle {
                override fun attach() {
                    // Posting defers addToLayout until the manager view has processed its pending
                    // work, and it runs on the UI thread.
                    val layout = FloatingX.control(TAG_GIFT_FULL).getManagerView() ?: return
                    layout.post {
                        addToLayout(layout)
                    }
                }

                override fun detached() {
                    lastSVGAImageView.clear()
                    removeSelf()
                }
            })
            setTag(TAG_GIFT_FULL)
            setEnableAnimation(true)
            setEnableEdgeAdsorption(false)
            setEnableScrollOutsideScreen(false)
        }.build()

        FloatingX.install(floatingX).show()
    }

    /**
     * Same configuration as initAppFloat but system-scoped, chosen when SYSTEM_ALERT_WINDOW is
     * granted.
     */
    private fun initSysFloat() {
        val floatingX = FxAppHelper.builder().apply {
            setContext(Utils.getApp())
            setScopeType(FxScopeType.SYSTEM)
            setLayout(R.layout.view_gift_im_float)
            setManagerParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            setDisplayMode(FxDisplayMode.DisplayOnly)
            setEnableAllInstall(true)
            setViewLifecycle(object : IFxViewLifecycle {
                override fun attach() {
                    val layout = FloatingX.control(TAG_GIFT_FULL).getManagerView() ?: return
                    layout.post {
                        addToLayout(layout)
                    }
                }

                override fun detached() {
                    lastSVGAImageView.clear()
                    removeSelf()
                }
            })
            setTag(TAG_GIFT_FULL)
            setEnableAnimation(true)
            setEnableEdgeAdsorption(false)
            setEnableScrollOutsideScreen(false)
        }.build()

        FloatingX.install(floatingX).show()
    }

    private fun showFloat() {
        val hasSysOverlay = XXPermissions.isGranted(
            Utils.getApp(),
            Manifest.permission.SYSTEM_ALERT_WINDOW
        )
        // If the window is already showing, nothing is reinstalled, so consecutive gifts reuse the
        // current container.
        if (FloatingX.controlOrNull(TAG_GIFT_FULL)?.isShow() == true) return
        when {
            !hasSysOverlay -> {
                initAppFloat()
            }

            else -> {
                initSysFloat()
            }
        }
        FloatingX.controlOrNull(TAG_GIFT_FULL)?.show()
    }

    /**
     * Call once with the Application before any playGift. The HTTP response cache is capped at 128
     * * 1024 * 1024 = 134,217,728 bytes in the gift directory.
     */
    @SuppressLint("InflateParams")
    fun installGiftFloat(context: Application) {
        /* 添加SVGA解析资源缓存 */
        HttpResponseCache.install(File(StoragePaths.getGiftDir()), 128 * 1024 * 1024L)
        /* 初始化SVGA解析器 */
        SVGAParser.shareParser().init(context)
        val inflater = LayoutInflater.from(context)
        /* 获取一个播放器对象 */
        lastSVGAImageView = inflater.inflate(R.layout.layout_svga_shower, null) as SVGAImageView
        /* 添加播放完毕后的回调 */
        lastSVGAImageView.callback = svgaCallback
    }

    fun playGift(playUrl: String) {
        // Checking the queue as well as the flag keeps a new URL from jumping ahead of ones
        // already waiting.
        if (isPlaying || mesQueue.isNotEmpty()) {
            mesQueue.offer(playUrl)
            return
        }
        play(playUrl)
    }
}

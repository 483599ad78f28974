package com.pelvelix.xinyi.boss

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
import com.hjq.permissions.r0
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
import javax.net.ssl.HttpsURLConnection

object GiftPlayBoss {
    private const val TAG_GIFT_FULL = "gift_full"

    private var isPlaying = false
    private val mesQueue: LinkedBlockingQueue<String> by lazy {
        LinkedBlockingQueue(1000)
    }

    /**
     * svga动画播放回调
     */
    private val svgaCallback = object : SVGACallback {
        override fun onFinished() {
            isPlaying = false
            lastSVGAImageView.h()
            play("")
        }

        override fun onPause() {
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }
    private lateinit var lastSVGAImageView: SVGAImageView
    private var lastVideoItem: SVGAVideoEntity? = null

    /**
     * svga资源解析监听器
     */
    private val svgaParserListener = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            lastVideoItem = videoItem
            lastSVGAImageView.setVideoItem(videoItem)
            lastSVGAImageView.stepToFrame(0, true)
        }

        override fun onError() {
            ToastUtils.B(R.string.gift_play_parser_error)
            play("")
        }
    }

    /**
     * 添加到对应的容器
     */
    private fun addToLayout(container: FrameLayout) {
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
        lastSVGAImageView.h()
        FloatingX.b(TAG_GIFT_FULL)?.cancel()
        FloatingX.g()
    }

    /**
     * 处理用户登出
     */
    fun handleLogout() {
        close()
        mesQueue.clear()
    }

    /**
     * 播放实现
     */
    private fun play(playUrl: String) {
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
        val parser = SVGAParser.h.b()
        val parseUrl = URL(playUrl)
        parser.t(parseUrl, svgaParserListener)
    }

    private fun removeSelf() {
        lastSVGAImageView.parent?.let {
            val showContainer = it as FrameLayout
            lastSVGAImageView.w()
            showContainer.removeView(lastSVGAImageView)
        }
    }

    private fun initAppFloat() {
        val floatingX = FxAppHelper.a().apply {
            q(Utils.getApp())
            s(FxScopeType.APP)
            j(R.layout.view_gift_im_float)
            k(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            c(FxDisplayMode.DisplayOnly)
            r(true)
            n(object : IFxViewLifecycle {
                override fun attach() {
                    val layout = FloatingX.a(TAG_GIFT_FULL).c() ?: return
                    layout.post {
                        addToLayout(layout)
                    }
                }

                override fun detached() {
                    lastSVGAImageView.w()
                    removeSelf()
                }
            })
            t(TAG_GIFT_FULL)
            g(true)
            h(false)
            e(false)
        }.o()

        FloatingX.e(floatingX).a()
    }

    private fun initSysFloat() {
        val floatingX = FxAppHelper.a().apply {
            q(Utils.getApp())
            s(FxScopeType.SYSTEM)
            j(R.layout.view_gift_im_float)
            k(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            c(FxDisplayMode.DisplayOnly)
            r(true)
            n(object : IFxViewLifecycle {
                override fun attach() {
                    val layout = FloatingX.a(TAG_GIFT_FULL).c() ?: return
                    layout.post {
                        addToLayout(layout)
                    }
                }

                override fun detached() {
                    lastSVGAImageView.w()
                    removeSelf()
                }
            })
            t(TAG_GIFT_FULL)
            g(true)
            h(false)
            e(false)
        }.o()

        FloatingX.e(floatingX).a()
    }

    private fun showFloat() {
        val hasSysOverlay = r0.h(
            Utils.getApp(),
            "android.permission.SYSTEM_ALERT_WINDOW"
        )
        if (FloatingX.b(TAG_GIFT_FULL)?.b() == true) return
        when {
            !hasSysOverlay -> {
                initAppFloat()
            }

            else -> {
                initSysFloat()
            }
        }
        FloatingX.b(TAG_GIFT_FULL)?.a()
    }

    @SuppressLint("InflateParams")
    fun installGiftFloat(context: Application) {
        /* 全局关闭Https主机名校验 */
        HttpsURLConnection.setDefaultHostnameVerifier { _, _ ->
            true
        }
        /* 添加SVGA解析资源缓存 */
        HttpResponseCache.install(File(StoragePaths.getGiftDir()), 128 * 1024 * 1024L)
        /* 初始化SVGA解析器 */
        SVGAParser.h.b().w(context)
        val inflater = LayoutInflater.from(context)
        /* 获取一个播放器对象 */
        lastSVGAImageView = inflater.inflate(R.layout.layout_svga_shower, null) as SVGAImageView
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        /* 添加播放完毕后的回调 */
        lastSVGAImageView.callback = svgaCallback
    }

    fun playGift(playUrl: String) {
        if (isPlaying || mesQueue.isNotEmpty()) {
            mesQueue.offer(playUrl)
            return
        }
        play(playUrl)
    }
}

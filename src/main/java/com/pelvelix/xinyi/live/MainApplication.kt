/*
 * The application: starts what the screens expect to be running before the first one opens:
 * utilcodex, the key-value store, the HTTP client whose requests carry the login token, and the
 * views of the lists' loading, empty and error states, which show the StateConfig they are given,
 * and the player of gift animations.
 */
package com.pelvelix.xinyi.live

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.drake.statelayout.StateConfig
import com.pelvelix.xinyi.R
import com.blankj.utilcode.util.Utils
import com.pelvelix.xinyi.boss.GiftPlayBoss
import com.pelvelix.xinyi.kit.DataStoreUtils
import com.pelvelix.xinyi.kit.LoginUtils
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.util.concurrent.TimeUnit

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        DataStoreUtils.init(this)
        RxHttpPlugins.init(
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        ).setOnParamAssembly {
            val token = LoginUtils.token
            if (token.isNotEmpty()) it.addHeader("Authorization", "Bearer $token")
        }
        StateConfig.loadingLayout = R.layout.layout_state_loading
        StateConfig.emptyLayout = R.layout.layout_state
        StateConfig.errorLayout = R.layout.layout_state
        StateConfig.onEmpty { showState(it, getString(R.string.state_empty)) }
        StateConfig.onError { showState(it, "") }
        GiftPlayBoss.installGiftFloat(this)
    }

    private fun View.showState(tag: Any?, default: String) {
        val config = tag as? app.user.model.StateConfig
        findViewById<TextView>(R.id.tvState)!!.text = config?.msg?.ifEmpty { null } ?: default
        findViewById<View>(R.id.ivState)!!.isVisible = config?.showIcon ?: true
        findViewById<View>(R.id.btnRetry)!!.apply {
            isVisible = config?.showRetry == true
            setOnClickListener { config?.onRetry?.invoke() }
        }
    }
}

/*
 * The application: starts what the screens expect to be running before the first one opens:
 * utilcodex, the key-value store, and the HTTP client whose requests carry the login token.
 */
package com.pelvelix.xinyi.live

import android.app.Application
import com.blankj.utilcode.util.Utils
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
    }
}

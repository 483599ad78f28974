/*
 * Stand-in for RxHttp's RxHttpPlugins: the OkHttpClient every request goes through, and a hook
 * that sees each request before it is sent (used for common headers).
 */
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

object RxHttpPlugins {
    @JvmStatic
    var okClient: OkHttpClient = OkHttpClient()
        private set

    internal var onParamAssembly: ((RxHttp<*>) -> Unit)? = null

    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins {
        okClient = client
        return this
    }

    fun setOnParamAssembly(block: (RxHttp<*>) -> Unit): RxHttpPlugins {
        onParamAssembly = block
        return this
    }
}

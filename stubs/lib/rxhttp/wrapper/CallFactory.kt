/*
 * Stand-in for RxHttp (liujingxing/rxhttp, not served here): anything that can build an OkHttp call.
 */
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}

/*
 * Stand-in for RxHttp's exceptions: a business error reported inside a readable response, and an
 * HTTP status outside 2xx.
 */
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class ParseException(val errorCode: String, message: String?, val response: Response?) :
    IOException(message)

class HttpStatusCodeException(val response: Response) :
    IOException("${response.code} ${response.message}") {
    val statusCode: Int get() = response.code
}

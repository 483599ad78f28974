/*
 * Stand-in for RxHttp's parsers: a Parser turns an OkHttp response into T; a TypeParser keeps the
 * type arguments it was built for.
 */
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

abstract class TypeParser<T>(vararg types: Type) : Parser<T> {
    protected val types: Array<out Type> = types
}

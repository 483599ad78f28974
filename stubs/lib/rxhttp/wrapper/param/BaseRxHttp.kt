/*
 * Stand-in for what rxhttp-compiler generates for the app's @Parser(name = "Response") class:
 * BaseRxHttp.wrapResponseParser and the toAwaitResponse extension, both over ResponseParser.
 */
package rxhttp.wrapper.param

import com.pelvelix.xinyi.networked.ResponseParser
import rxhttp.toAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseRxHttp {
    companion object {
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))

/*
 * Stand-in for RxHttp's annotations: @Parser names a parser for the generated toAwait<Name>(),
 * @DefaultDomain marks the base URL that relative paths are resolved against.
 */
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.CLASS)
annotation class Parser(val name: String)

@Target(AnnotationTarget.FIELD)
annotation class DefaultDomain

/*
 * The third-party SDK keys the backend hands out (tripartite config); a new config that differs
 * from the stored one asks for a restart.
 */
package app.user.model

data class SysAccountConfig(
    val wxpay_APPID: String = "",
) {
    fun isDiff(other: SysAccountConfig): Boolean = this != other
}

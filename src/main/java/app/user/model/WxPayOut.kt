/*
 * A WeChat pay order as the backend signs it; the fields go into the SDK's PayReq unchanged.
 */
package app.user.model

data class WxPayOut(
    val appid: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val packageVal: String = "",
    val nonceStr: String = "",
    val timestamp: String = "",
    val sign: String = "",
)

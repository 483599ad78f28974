/*
 * An order the backend created for a VIP or gold purchase: its number and, for WeChat pay, the
 * signed request to hand to the WeChat SDK, for the other way the address of its payment app. A
 * new order is unpaid.
 */
package app.user.model

data class OrderInfo(
    val orderNo: String = "",
    val wxPayOut: WxPayOut? = null,
    val payUrl: String = "",
)

/*
 * A VIP tier on sale: its length, price (yuan), the gold it gives and the video-call price in percent.
 */
package app.user.model

data class VipItem(
    val id: String = "",
    val vipContext: String = "",
    val currentMoney: Int = 0,
    val giveCoins: Int = 0,
    val videoOffer: Int = 100,
)

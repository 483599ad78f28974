/*
 * A gift: in the gift list with its price in gold, on a gift wall with how many were received.
 */
package app.user.model

data class GiftItem(
    val id: String = "",
    val giftName: String = "",
    val giftUrl: String = "",
    val price: Int = 0,
    val nums: Int = 0,
)

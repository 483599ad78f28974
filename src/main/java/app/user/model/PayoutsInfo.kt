/*
 * The withdrawal page's state: the gold that can be withdrawn and the least amount.
 */
package app.user.model

data class PayoutsInfo(
    val balance: Long = 0,
    val minMoney: Int = 0,
)

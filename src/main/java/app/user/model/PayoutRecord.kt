/*
 * One withdrawal request: the amount, the account it goes to, its state and when.
 */
package app.user.model

data class PayoutRecord(
    val id: String = "",
    val money: Int = 0,
    val accountName: String = "",
    val status: Int = 0,
    val createTime: String = "",
)

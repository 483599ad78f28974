/*
 * One record of the gold ledger: who it was with, what kind (status), the gift if any, when, and
 * how much.
 */
package app.user.model

data class AccountDetail(
    val userNickname: String = "",
    val status: Int = 0,
    val giftName: String = "",
    val showTime: String = "",
    val coinNums: Long = 0,
)

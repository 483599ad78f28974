/*
 * The totals of the user's gold ledger, overall and per kind of income and spending.
 */
package app.user.model

data class AccountDetails(
    val totalIncomeNums: Long = 0,
    val totalConsumeNums: Long = 0,
    val chatIncomeNums: Long = 0,
    val inviteIncomeNums: Long = 0,
    val giftIncomeNums: Long = 0,
    val guardIncomeNums: Long = 0,
    val systemIncomeNums: Long = 0,
    val chatConsumeNums: Long = 0,
    val giftConsumeNums: Long = 0,
    val guardConsumeNums: Long = 0,
)

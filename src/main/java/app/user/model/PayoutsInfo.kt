/*
 * The withdrawal page's state: the gold that can be withdrawn and the yuan it makes, the least
 * amount (yuan), the gold per yuan, and the accounts one withdraws to.
 */
package app.user.model

data class PayoutsInfo(
    val balance: Long = 0,
    val money: Long = 0,
    val minMoney: Int = 0,
    val ratio: Int = 0,
    val accounts: List<Account> = emptyList(),
) {
    /** An account one withdraws to: the holder's name and the account number. */
    data class Account(val id: String = "", val realName: String = "", val account: String = "")
}

/*
 * One invite rebate: the invited user who earned it, the gold and when.
 */
package app.user.model

data class EarningsItem(
    val userId: String = "",
    val userProfile: String = "",
    val userNickname: String = "",
    val coinNums: Long = 0,
    val showTime: String = "",
)

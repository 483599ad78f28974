/*
 * A user one invited (directly or through an invitee), when they joined and the rebate gold they
 * brought.
 */
package app.user.model

data class InviteItem(
    val userId: String = "",
    val userProfile: String = "",
    val userNickname: String = "",
    val createTime: String = "",
    val coinNums: Long = 0,
)

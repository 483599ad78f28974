/*
 * A user one invited (directly or through an invitee), and when they joined.
 */
package app.user.model

data class InviteItem(
    val userId: String = "",
    val userProfile: String = "",
    val userNickname: String = "",
    val createTime: String = "",
)

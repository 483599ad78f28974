/*
 * A guard relation: the user guarded, and whether it took effect.
 */
package app.user.model

data class GuardInfo(
    val userId: String = "",
    val userProfile: String = "",
    val userNickname: String = "",
    val isSuccess: Boolean = false,
    val createTime: String = "",
)

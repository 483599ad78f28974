/*
 * A member of a union boss's team: who, who invited them, when they joined and the chat gold they earned.
 */
package app.user.model

data class TeamMemberInfo(
    val userId: String = "",
    val userNickname: String = "",
    val userProfile: String = "",
    val userSex: Int = 0,
    val uAge: Int = 0,
    val inviterName: String = "",
    val createTime: String = "",
    val coinNums: Long = 0,
)

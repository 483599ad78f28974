/*
 * A report the user made: whom, why, and where its handling stands.
 */
package app.user.model

data class ReportItem(
    val id: String = "",
    val userNickname: String = "",
    val reason: String = "",
    val status: Int = 0,
    val createTime: String = "",
)

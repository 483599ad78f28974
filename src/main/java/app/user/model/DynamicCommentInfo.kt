/*
 * A comment under a post: its author, text and time; a reply (parentId other than "0") also
 * names the user it answers.
 */
package app.user.model

data class DynamicCommentInfo(
    val id: String = "",
    val userId: String = "",
    val userIcon: String = "",
    val nikeName: String = "",
    val content: String = "",
    val createTime: String = "",
    val uSex: Int = 0,
    val uAge: Int = 0,
    val parentId: String = "0",
    val answerName: String = "",
    val answerId: String = "",
)

/*
 * A feed notice: who liked or commented on which of the user's posts, what and when.
 */
package app.user.model

data class DynamicNotifyItem(
    val faceUrl: String = "",
    val nikeName: String = "",
    val updateTime: String = "",
    val content: String = "",
    val dynamicId: String = "",
)

/*
 * A user's album: the photos and videos in order, and its audit state (3 = rejected, with the
 * cause).
 */
package app.user.model

data class Album(
    val imgEntityList: MutableList<MediaItem> = mutableListOf(),
    val auditStatus: Int = 0,
    val auditCause: String = "",
)

/*
 * An announcement to all users: its title, HTML text and time.
 */
package app.user.model

data class AnnouncementInfo(val title: String = "", val content: String = "", val createTime: String = "")

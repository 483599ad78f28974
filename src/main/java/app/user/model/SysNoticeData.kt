/*
 * An announcement pushed to the user: its title and text.
 */
package app.user.model

data class SysNoticeData(val title: String, val content: String)

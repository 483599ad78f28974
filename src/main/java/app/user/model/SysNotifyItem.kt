/*
 * A system notice in the notice list: its title, HTML text and times.
 */
package app.user.model

data class SysNotifyItem(val title: String = "", val content: String = "", val updateTime: String = "", val createTime: String = "")

/*
 * Stand-in for the app's customised TUIConversation status bean: whether the user is in stealth
 * mode, and the users it is hidden from.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean

data class UserCustomStatus(
    val isStealth: Boolean = false,
    val stealthList: List<String>? = null,
)

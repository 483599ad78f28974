/*
 * One of the user's quick phrases for chats.
 */
package app.user.model

data class FastPhrase(val id: String = "", val content: String = "")

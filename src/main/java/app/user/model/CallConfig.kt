/*
 * The media channel the backend opens for a call, and the token that admits this user to it.
 */
package app.user.model

data class CallConfig(
    val token: String = "",
    val channelName: String = "",
)

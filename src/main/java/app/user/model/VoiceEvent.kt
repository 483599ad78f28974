/*
 * A voice recording just uploaded: its address and length in seconds.
 */
package app.user.model

data class VoiceEvent(val url: String, val seconds: Int)

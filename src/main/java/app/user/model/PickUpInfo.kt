/*
 * The pick-up greeting sent for the user: text, a voice clip with its length, and a photo.
 */
package app.user.model

data class PickUpInfo(
    var content: String = "",
    var voice: String = "",
    var voiceLength: Int = 0,
    var photo: String = "",
)

/*
 * Pairs a url with a string type code marking image or video.
 */
package app.user.model

data class MediaItem(
    val url: String,
    val type: String
) {
    companion object {
        const val TYPE_IMG = "1"
        const val TYPE_VIDEO = "2"
    }
}

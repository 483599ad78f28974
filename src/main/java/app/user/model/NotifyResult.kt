/*
 * The unread counts of the three notice kinds: announcements (notice), system notices and feed
 * notices. A kind the server leaves out counts as none.
 */
package app.user.model

data class NotifyResult(
    val notice: Count? = null,
    val system: Count? = null,
    val dynamic: Count? = null,
) {
    data class Count(val nums: Long = 0L)
}

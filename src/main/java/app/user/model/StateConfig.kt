/*
 * What a list's empty or error state shows: the message, whether the icon shows, and a retry
 * button that runs onRetry when showRetry is set. It travels as the tag of StateLayout's show
 * calls and is drawn by the handlers the Application registers.
 */
package app.user.model

data class StateConfig(
    val msg: String = "",
    val showRetry: Boolean = false,
    val showIcon: Boolean = true,
    val onRetry: (() -> Unit)? = null,
)

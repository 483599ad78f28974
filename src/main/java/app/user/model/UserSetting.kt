/*
 * The user's own settings: do-not-disturb and the call prices.
 */
package app.user.model

data class UserSetting(
    val isDisturb: Boolean = false,
    val voicePrice: Int = 0,
    val videoPrice: Int = 0,
)

/*
 * A truth-or-dare punishment the loser may choose; isGift marks one paid with a gift.
 */
package app.user.model

data class PunishOption(val id: String = "", val content: String = "", val isGift: Boolean = false)

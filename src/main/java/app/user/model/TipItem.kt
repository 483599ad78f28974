/*
 * One VIP benefit tile: its icon and title.
 */
package app.user.model

data class TipItem(val iconRes: Int, val title: String)

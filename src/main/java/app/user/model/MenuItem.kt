/*
 * A Mine tab menu entry: its title and icon, and what a tap on it does.
 */
package app.user.model

data class MenuItem(val title: String, val iconRes: Int, val done: (() -> Unit)? = null)

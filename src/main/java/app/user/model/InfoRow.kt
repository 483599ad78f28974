/*
 * One row of a user's info grid: the field's title (without the colon) and its display text.
 */
package app.user.model

data class InfoRow(val title: String, val content: String)

/*
 * One kind of a team's gold total: "chat" or another kind, and the gold.
 */
package app.user.model

data class TeamCoinsInfo(val type: String = "", val coinNums: Int = 0)

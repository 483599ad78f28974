/*
 * A union boss's team totals: recharge and chat gold, direct women and men, the whole team.
 */
package app.user.model

data class TeamInfo(val recharge: Long = 0, val chat: Long = 0, val woman: Int = 0, val man: Int = 0, val team: Int = 0)

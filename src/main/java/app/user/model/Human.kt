/*
 * One tier of an invite summary: how many people and how much gold.
 */
package app.user.model

data class Human(val nums: Int = 0, val coins: Long = 0)

/*
 * The user's gold balance.
 */
package app.user.model

data class GoldCount(val goldCoin: Long = 0)

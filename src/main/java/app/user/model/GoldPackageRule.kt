/*
 * The custom gold recharge rule: the amount allowed (yuan) and the gold per yuan.
 */
package app.user.model

data class GoldPackageRule(val minMoney: Int = 0, val maxMoney: Int = 0, val ratio: Int = 0)

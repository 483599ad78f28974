/*
 * A gold package on sale: the gold and its price (yuan).
 */
package app.user.model

data class GoldPackage(val id: String = "", val goldNums: Int = 0, val price: Int = 0)

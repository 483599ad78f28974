/*
 * One price a user may charge for a call of the given type.
 */
package app.user.model

data class ChargeItem(val id: String = "", val price: Int = 0, val isSelected: Boolean = false)

/*
 * One account row: AccountDetailsE type, icon resource id, title and price text.
 */
package app.user.model

import com.pelvelix.xinyi.enums.AccountDetailsE

data class AccountItem(
    val type: AccountDetailsE,
    val iconRes: Int,
    val title: String,
    val price: String
)

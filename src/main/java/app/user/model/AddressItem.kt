/*
 * One region of the province / city / area tree; parentId is "" for a province.
 */
package app.user.model

data class AddressItem(
    val id: String = "",
    val name: String = "",
    val parentId: String = "",
)

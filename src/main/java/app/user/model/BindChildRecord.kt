/*
 * A sub-account binding request and where its review stands.
 */
package app.user.model

data class BindChildRecord(
    val id: String = "",
    val childPhone: String = "",
    val provePic: String = "",
    val status: Int = 0,
    val createTime: String = "",
)

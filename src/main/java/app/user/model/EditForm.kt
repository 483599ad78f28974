/*
 * The home address being filled in on a profile form: the ids and names of the province, city
 * and area, and the names joined for display.
 */
package app.user.model

class EditForm {
    var homeProvince = ""
    var homeProvinceName = ""
    var homeCity = ""
    var homeCityName = ""
    var homeArea = ""
    var homeAreaName = ""

    val address: String
        get() = listOf(homeProvinceName, homeCityName, homeAreaName).filter { it.isNotEmpty() }.joinToString(" ")
}

/*
 * The caller's daily sign-in: signed today or not, the days signed in a row, and the week's sign
 * days with their gold reward (days already signed in this week marked).
 */
package app.user.model

data class SignInfo(val isSign: Boolean, val signDays: Int, val userSignTempVoList: List<SignDay>)

data class SignDay(val day: Int, val coins: Int, val isSign: Boolean) : java.io.Serializable

/*
 * What every login answers: the session token and the user, plus the WeChat avatar and nickname
 * for a WeChat login.
 */
package app.user.model

data class LoginResult(
    val token: String = "",
    val user_info: UserEntity = UserEntity(),
    val wx_faceurl: String = "",
    val wx_nikename: String = "",
)

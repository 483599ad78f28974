/*
 * A greeting another user sent (custom system message type 5): who, and what they said.
 */
package app.user.model

import java.io.Serializable

data class SayHelloData(
    val userId: String = "",
    val userNickname: String = "",
    val userProfile: String = "",
    val content: String = "",
) : Serializable

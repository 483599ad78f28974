/*
 * A real-name certification: the ID card number and name, the card photos, and for women a
 * half-body photo and a video; auditStatus tells where the review stands.
 */
package app.user.model

data class RealNameAuthInfo(
    var cardId: String = "",
    var cardName: String = "",
    var cardFrontUrl: String = "",
    var cardOppositeUrl: String = "",
    var userPhotoUrl: String = "",
    var userVideoUrl: String = "",
    val auditStatus: Int = 0,
)

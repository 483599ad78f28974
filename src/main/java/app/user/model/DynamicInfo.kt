/*
 * A post of the square: its author (avatar, nickname, sex, age), text, time, media (dynamicImgList,
 * and the same urls ";"-joined in picUrl with their types in picType), counts, and whether the
 * viewer likes it and follows its author. changeLike and changeFocus flip those two states.
 */
package app.user.model

data class DynamicInfo(
    val id: String = "",
    val userId: String = "",
    val content: String = "",
    val createDate: String = "",
    val commentsNum: Int = 0,
    var likeNum: Int = 0,
    var isLike: Boolean = false,
    var isFocus: Boolean = false,
    val dynamicImgList: List<MediaItem> = emptyList(),
    val picUrl: String = "",
    val picType: String = "",
    val uFaceUrl: String = "",
    val uNikeName: String = "",
    val uSex: Int = 0,
    val uAge: Int = 0,
) {
    fun changeLike() {
        isLike = !isLike
        likeNum += if (isLike) 1 else -1
    }

    fun changeFocus() {
        isFocus = !isFocus
    }
}

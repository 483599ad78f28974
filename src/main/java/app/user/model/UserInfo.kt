/*
 * Holds one user's profile fields and derives display values: realAvatar yields either the profile
 * image string or a drawable resource id, so callers must accept both types.
 */
package app.user.model

import com.pelvelix.xinyi.R

data class UserInfo(
    val id: String,
    val userAge: String,
    val userConstellation: Int,
    val userDescribe: String,
    val userMarriage: Int,
    val userNickname: String,
    val userNo: String,
    val userOnline: Int,
    val userProfile: String,
    val userSex: Int,
    val userDiploma: Int,
    val userStaLength: String,
    var hasAccosted: Boolean,
    var homeCityName: String,
    var isVip: Int,
    var isShowCity: Int,
    var homeProvinceName: String,
    var userCallSpeechSounds: String,
    var userCallSoundsLong: Int
) {
    // Without a profile image, a default avatar is picked by sex.
    val realAvatar: Any
        get() = if (userProfile.isEmpty()) {
            // Sex code 0 picks female; every other code picks male.
            if (userSex == 0) R.drawable.ic_default_avater_female else R.drawable.ic_default_avater_male
        } else {
            userProfile
        }

    /**
     * Only isVip equal to 1 counts as VIP.
     */
    val isVipUser: Boolean get() = isVip == 1
}

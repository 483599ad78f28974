/*
 * A user's full profile as the backend returns it: the logged-in user (kept by UserBoss) or
 * another user's page. The coded fields (blood group, occupation, ...) hold ChooseInfoE codes;
 * userSex 0 is female, 1 male; isShowCity 1 shows the address; isFocus: the caller follows this
 * user. realAvatar is the profile image or a default drawable by sex, and address joins the home
 * region names.
 */
package app.user.model

import com.pelvelix.xinyi.R
import java.io.Serializable

data class UserEntity(
    var id: String = "",
    var userId: String? = null,
    var userPhone: String = "",
    var imSign: String = "",
    var userNickname: String = "",
    var userProfile: String = "",
    var userSex: Int = 0,
    var uAge: Int = 0,
    var userDescribe: String = "",
    var userBirthday: String = "",
    var userStaLength: String = "",
    var userWeight: String = "",
    var homeProvince: String = "",
    var homeProvinceName: String = "",
    var homeCity: String = "",
    var homeCityName: String = "",
    var homeArea: String = "",
    var homeAreaName: String = "",
    var bloodGroup: Int = 0,
    var userOccupation: Int = 0,
    var userDiploma: Int = 0,
    var graduationSchool: String = "",
    var yearIncome: Int = 0,
    var homeType: Int = 0,
    var carType: Int = 0,
    var userMarriage: Int = 0,
    var userHobby: String = "",
    var userCallSpeechSounds: String = "",
    var userCallSoundsLong: Int = 0,
    var userConstellation: Int = 0,
    var isShowCity: Int = 0,
    var isRingtones: Boolean? = null,
    var isAuthSuccess: Boolean = false,
    var isVip: Boolean = false,
    var userVipOverDate: String? = null,
    var isYoungModel: Boolean = false,
    var isCustomer: Int = 0,
    var isUnionBoss: Boolean = false,
    var concernNum: Int = 0,
    var fansNum: Int = 0,
    var visitNum: Int = 0,
    var footprintNum: Int = 0,
    var goldCoin: Long = 0L,
    var consuLevelName: String = "",
    var isFocus: Boolean = false,
) : Serializable {

    val isWomen: Boolean get() = userSex == 0

    val realAvatar: Any
        get() = userProfile.ifEmpty {
            if (isWomen) R.drawable.ic_default_avater_female else R.drawable.ic_default_avater_male
        }

    val address: String
        get() = listOf(homeProvinceName, homeCityName, homeAreaName).filter { it.isNotEmpty() }
            .joinToString(" ")
}

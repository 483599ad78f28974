/*
 * Builds the edit request from every editable UserEntity field, with numeric fields turned into
 * strings. It uploads a new avatar when a path is given and passes the server's message to
 * onSuccess.
 */
package com.pelvelix.xinyi.bridge

import app.user.model.UserEntity
import java.io.File

internal suspend fun AccountBridge.editUserInfoCoroutine(
    userEntity: UserEntity,
    imgPath: String,
    onSuccess: (String) -> Unit,
) {
    // Every field is sent on each call, so whatever the entity holds, changed or not, reaches the
    // server.
    val nParams = mutableMapOf<String, String>(
        "userDescribe" to userEntity.userDescribe,
        "userNickname" to userEntity.userNickname,
        "userBirthday" to userEntity.userBirthday,
        "userStaLength" to userEntity.userStaLength,
        "userWeight" to userEntity.userWeight,
        "homeProvince" to userEntity.homeProvince,
        "homeProvinceName" to userEntity.homeProvinceName,
        "homeCity" to userEntity.homeCity,
        "homeCityName" to userEntity.homeCityName,
        "homeArea" to userEntity.homeArea,
        "homeAreaName" to userEntity.homeAreaName,
        "bloodGroup" to userEntity.bloodGroup.toString(),
        "userOccupation" to userEntity.userOccupation.toString(),
        "userDiploma" to userEntity.userDiploma.toString(),
        "graduationSchool" to userEntity.graduationSchool,
        "yearIncome" to userEntity.yearIncome.toString(),
        "homeType" to userEntity.homeType.toString(),
        "carType" to userEntity.carType.toString(),
        "userMarriage" to userEntity.userMarriage.toString(),
        "userHobby" to userEntity.userHobby,
        "userCallSpeechSounds" to userEntity.userCallSpeechSounds,
        "userCallSoundsLong" to userEntity.userCallSoundsLong.toString(),
        "userConstellation" to userEntity.userConstellation.toString()
    )
    //上传图片
    if (imgPath.isNotEmpty()) {
        // Any non-empty path is uploaded, even one starting with http, unlike
        // createUserInfoCoroutine. An empty path leaves userProfile out of the request.
        val file = File(imgPath)
        nParams["userProfile"] = mCommonRepository.uploadSingleImg(file)
    }
    //编辑修改资料
    val msg = mRepository.editUserInfo(nParams)
    // Reached only when both the upload and the edit call return without throwing.
    onSuccess(msg)
}

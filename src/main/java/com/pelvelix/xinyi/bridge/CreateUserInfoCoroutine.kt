/*
 * Sets userProfile, creates the profile on the server, then stores the returned user in UserBoss
 * and saves its IM signature before onSuccess.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.kit.LoginUtils
import app.user.model.UserEntity
import java.io.File

internal suspend fun AccountBridge.createUserInfoCoroutine(
    imgPath: String,
    params: MutableMap<String, String>,
    onSuccess: (UserEntity) -> Unit,
) {
    //上传图片
    if (imgPath.isNotEmpty() && !imgPath.startsWith("http")) {
        val file = File(imgPath)
        params["userProfile"] = mCommonRepository.uploadSingleImg(file)
    } else {
        params["userProfile"] = imgPath
    }
    //编辑创建资料
    val nUserEntity = mRepository.createUserInfo(params)
    UserBoss.setUserEntity(nUserEntity)
    //保存IM签名
    LoginUtils.putImSign(nUserEntity.imSign)
    onSuccess(nUserEntity)
}

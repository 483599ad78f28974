/*
 * Uploads the ID-card images, plus a half-body photo and a compressed video when UserBoss.isWomen,
 * then submits the fields and passes the returned order number to onSuccess. Each uploaded value
 * is written back onto resultItem before it goes into the request map.
 */
package com.pelvelix.xinyi.bridge

import android.content.Context
import android.net.Uri
import app.user.model.RealNameAuthInfo
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.kit.VideoUtils
import java.io.File

internal suspend fun AccountBridge.commitRealNameAuthInfoCoroutine(
    resultItem: RealNameAuthInfo,
    context: Context,
    onSuccess: (String) -> Unit,
) {
    val nMap = mutableMapOf<String, String>()
    // The same isWomen flag decides below whether the photo and video are added.
    nMap["userSex"] = if (UserBoss.isWomen) "0" else "1"
    //身份证号
    nMap["cardId"] = resultItem.cardId
    //身份证名称
    nMap["cardName"] = resultItem.cardName
    //正面
    var url = resultItem.cardFrontUrl
    // A value not starting with http is treated as a local path and uploaded, while an http value
    // is sent unchanged.
    if (!url.startsWith("http")) {
        val file = File(url)
        resultItem.cardFrontUrl = mCommonRepository.uploadSingleImg(file)
    }
    nMap["cardFrontUrl"] = resultItem.cardFrontUrl
    //反面
    url = resultItem.cardOppositeUrl
    if (!url.startsWith("http")) {
        val file = File(url)
        resultItem.cardOppositeUrl = mCommonRepository.uploadSingleImg(file)
    }
    nMap["cardOppositeUrl"] = resultItem.cardOppositeUrl
    if (UserBoss.isWomen) {
        //半身照
        url = resultItem.userPhotoUrl
        if (!url.startsWith("http")) {
            val file = File(url)
            resultItem.userPhotoUrl = mCommonRepository.uploadSingleImg(file)
        }
        nMap["userPhotoUrl"] = resultItem.userPhotoUrl
        //视频
        url = resultItem.userVideoUrl
        if (!url.startsWith("http")) {
            val file = File(url)
            var sendFile = file
            //压缩视频
            val pathUri = Uri.fromFile(file)
            // Keeps the original file when zipVideo returns null or an empty path.
            VideoUtils.zipVideo(context, pathUri)?.let {
                if (it.isNotEmpty()) {
                    sendFile = File(it)
                }
            }
            // The video uses the same upload call as the images.
            resultItem.userVideoUrl = mCommonRepository.uploadSingleImg(sendFile)
        }
        nMap["userVideoUrl"] = resultItem.userVideoUrl
    }
    // Runs only after every upload succeeds, and any exception skips onSuccess.
    val orderNo = mRepository.commitRealNameAuthInfo(nMap)
    onSuccess(orderNo)
}

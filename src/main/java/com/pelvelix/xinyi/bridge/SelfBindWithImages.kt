/*
 * Uploads proof images in list order, then submits the self-bind request with their links under
 * provePic.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.kit.BaseUtils
import java.io.File

suspend fun AccountBridge.selfBindWithImages(
    imgPathList: List<String>,
    onUploadSuccess: (List<String>) -> Unit,
    params: MutableMap<String, String>,
    onSuccess: (String) -> Unit
) {
    val uploadedList = mutableListOf<String>()  //服务器上图片链接
    if (imgPathList.isNotEmpty()) {
        imgPathList.forEach {
            // Links starting with http skip uploading; return@forEach moves on to the next path.
            if (it.startsWith("http")) {
                uploadedList.add(it)
                return@forEach
            }
            val img = File(it)
            uploadedList.add(mCommonRepository.uploadSingleImg(img))
        }
        onUploadSuccess(uploadedList)

        // Joined with getStrByStringList's default separator, unlike the explicit ";" that
        // reportUserWithImages uses for picUrl.
        params["provePic"] = BaseUtils.getStrByStringList(uploadedList)
    }
    onSuccess(mRepository.selfBind(params))
}

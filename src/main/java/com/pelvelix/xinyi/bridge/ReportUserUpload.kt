/*
 * Uploads local images in list order, then submits the user report with their links joined under
 * picUrl.
 */
package com.pelvelix.xinyi.bridge

import com.pelvelix.xinyi.kit.BaseUtils
import java.io.File

//上传图片
suspend fun AccountBridge.reportUserWithImages(
    imgPathList: List<String>,
    onUploadSuccess: (List<String>) -> Unit,
    params: MutableMap<String, String>,
    onSuccess: (String) -> Unit
) {
    val uploadedList = mutableListOf<String>()  //服务器上图片链接
    if (imgPathList.isNotEmpty()) {
        imgPathList.forEach {
            // Links starting with http are kept as they are; return@forEach skips only this
            // element.
            if (it.startsWith("http")) {
                uploadedList.add(it)
                return@forEach
            }
            val img = File(it)
            uploadedList.add(mCommonRepository.uploadSingleImg(img))
        }
        onUploadSuccess(uploadedList)

        params["picUrl"] = BaseUtils.getStrByStringList(uploadedList, ";")
    }
    // With no images, picUrl stays unset before the report is sent.
    onSuccess(mRepository.reportUser(params))
}

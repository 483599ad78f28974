/*
 * Replaces the user's album by uploading each local media item one at a time and keeping remote
 * URLs as they are. Videos are compressed before upload. The resulting URLs and types are joined
 * into a single changeAlbum request. Uploaded items reach onUploadSuccess before that request, and
 * the saved album reaches onSuccess.
 */
package com.pelvelix.xinyi.bridge

import android.content.Context
import android.net.Uri
import app.user.model.Album
import app.user.model.MediaItem
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.VideoUtils
import java.io.File

class ChangeAlbumAction(
    private val imgPathList: MutableList<MediaItem>,
    private val onUploadSuccess: (imgList: MutableList<MediaItem>) -> Unit,
    private val bridge: AccountBridge,
    private val onSuccess: (result: Album) -> Unit,
    private val context: Context
) {
    suspend fun run() {
        val imgList = mutableListOf<MediaItem>()
        val urlList = mutableListOf<String>()
        val typeList = mutableListOf<String>()
        if (imgPathList.isNotEmpty()) {
            for (mediaItem in imgPathList) {
                // Items already on a server, with a url starting with "http", are reused without
                // uploading.
                if(mediaItem.url.startsWith("http")){
                    imgList.add(mediaItem)
                    urlList.add(mediaItem.url)
                    typeList.add(mediaItem.type)
                    continue
                }
                var targetFile = File(mediaItem.url)
                // Type "2" is compressed as video; if compression returns a null or empty path,
                // the original file is uploaded instead.
                if (mediaItem.type == MediaItem.TYPE_VIDEO) {
                    val compressPath = VideoUtils.zipVideo(context, Uri.fromFile(targetFile))
                    if (!compressPath.isNullOrEmpty()) {
                        targetFile = File(compressPath)
                    }
                }
                val uploadResult =
                    bridge.mCommonRepository.uploadSingleImg(targetFile)
                imgList.add(MediaItem(uploadResult, mediaItem.type))
                urlList.add(uploadResult)
                typeList.add(mediaItem.type)
            }
            // Runs before changeAlbum, so it receives the uploaded items even if the album request
            // then fails.
            onUploadSuccess(imgList)
        }
        val map = linkedMapOf<String, String>()
        // urlList and typeList stay index-aligned: two items give two URLs and two types, each
        // joined with ";". With an empty imgPathList, both lists are empty and the request is
        // still sent.
        val photoPath = BaseUtils.getStrByStringList(urlList, ";")
        val photoType = BaseUtils.getStrByStringList(typeList, ";")
        map["picUrl"] = photoPath
        map["picType"] = photoType
        val result = bridge.mRepository.changeAlbum(map)
        onSuccess(result)
    }
}

/*
 * Runs feed operations for the UI. Each method calls withScopeLaunch with a work block that calls
 * DynamicR (or CommonR for uploads) and hands the result to the caller's onSuccess. A second block
 * passes any failure's errorMsg to onError. Deleting and liking also send an event keyed by the
 * dynamic id once the server call has returned. Publishing first uploads each local media file,
 * then posts with the collected URLs and types. The two repositories are the only shared state and
 * live as long as the view model.
 */
package com.pelvelix.xinyi.bridge

import android.content.Context
import android.net.Uri
import app.common.BaseViewModel
import app.user.model.DynamicCommentInfo
import app.user.model.DynamicInfo
import app.user.model.MediaItem
import com.pelvelix.xinyi.enums.DynamicTabE
import com.pelvelix.xinyi.incident.sendEvent
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.VideoUtils
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.base.PageList
import com.pelvelix.xinyi.networked.errorMsg
import com.pelvelix.xinyi.storeroom.CommonR
import com.pelvelix.xinyi.storeroom.DynamicR
import java.io.File

class DynamicBridge : BaseViewModel() {

    /**
     * Used only by pushDynamic, to upload single media files before the post is sent.
     */
    private val mCommonRepository: CommonR = CommonR()
    private val mRepository: DynamicR = DynamicR()

    /**
     * 删除动态
     */
    fun delDynamic(
        dyId: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        // If the delete call throws, the error block runs and no deletion event is sent.
        withScopeLaunch({
            val result = mRepository.delDynamic(dyId)
            //发送一条事件
            sendEvent(dyId, "event_del_dynamic")
            onSuccess(result)
        }, {
            onError(it.errorMsg)
        })
    }

    /**
     * 动态评论列表
     */
    fun dynamicCommentList(
        params: Map<String, String>,
        onSuccess: (pl: PageList<DynamicCommentInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            val pl = mRepository.dynamicCommentList(params)
            onSuccess(pl)
        }, {
            onError(it.errorMsg)
        })
    }

    /**
     * 获取动态详情
     */
    fun dynamicDesc(
        dyId: String,
        onSuccess: (info: DynamicInfo) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            val info = mRepository.dynamicDesc(dyId)
            onSuccess(info)
        }, {
            onError(it.errorMsg)
        })
    }

    /**
     * 点赞
     */
    fun dynamicLike(
        dyId: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            val result = mRepository.dynamicLike(dyId)
            //发送一条事件
            sendEvent(dyId, "event_dynamic_like")
            onSuccess(result)
        }, {
            onError(it.errorMsg)
        })
    }

    /**
     * 动态列表
     */
    fun dynamicList(
        type: DynamicTabE,
        params: Map<String, String>,
        onSuccess: (pl: PageList<DynamicInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            // The tab type goes to the repository separately from the paging params.
            val pl = mRepository.dynamicList(type, params)
            onSuccess(pl)
        }, {
            onError(it.errorMsg)
        })
    }

    /**
     * 获取他人动态列表
     */
    fun getOtherDynamicData(
        params: Map<String, String>,
        onSuccess: (pl: PageList<DynamicInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            val pl = mRepository.getOtherDynamicData(params)
            onSuccess(pl)
        }, {
            onError(it.errorMsg)
        })
    }

    /**
     * 发布动态
     */
    fun pushDynamic(
        context: Context,
        imgPathList: MutableList<MediaItem>,
        params: MutableMap<String, String>,
        onUploadSuccess: (List<MediaItem>) -> Unit,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        // Any upload failure jumps to the error block, so nothing is published and onUploadSuccess
        // is not called.
        withScopeLaunch({
            val mediaList = mutableListOf<MediaItem>();
            val urlList = mutableListOf<String>();
            val typeList = mutableListOf<String>();
            // Without media, the dynamic is published as is
            if (imgPathList.isNotEmpty()) {
                for (item in imgPathList) {
                    // Items that already have an http URL are kept unchanged and not uploaded
                    // again, so editing a post does not re-send existing media.
                    if (item.url.startsWith("http")) {
                        mediaList.add(item)
                        urlList.add(item.url)
                        typeList.add(item.type)
                        continue
                    }
                    var file: File = File(item.url);

                    // Only items whose type is "2" go through compression; every other type is
                    // uploaded as the original file.
                    val isVideo = MediaItem.TYPE_VIDEO == item.type
                    if (isVideo) {
                        var uri: Uri = Uri.fromFile(file)
                        // If zipVideo returns null or an empty path, the uncompressed file is
                        // uploaded instead.
                        file = VideoUtils.zipVideo(context, uri)
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { File(it) } ?: file
                        // Use the compressed video file
                    }

                    val url = mCommonRepository.uploadSingleImg(file)
                    // The uploaded item is rebuilt from the returned URL and keeps the input's
                    // type, so mediaList matches imgPathList in order and length.
                    mediaList.add(MediaItem(url = url, type = item.type))
                    urlList.add(url)
                    typeList.add(item.type)
                }
                // Runs before the post request, so the caller gets the uploaded URLs even if
                // publishing fails afterwards.
                onUploadSuccess(mediaList);
                // This writes into the caller's map. URLs and types are joined with ";" in the
                // same order, so the i-th URL pairs with the i-th type; for example, "a;b" pairs
                // with "1;2".
                params["picUrl"] = BaseUtils.getStrByStringList(urlList, ";");
                params["picType"] = BaseUtils.getStrByStringList(typeList, ";");
            }
            // With an empty media list, params go out without picUrl or picType being set here.
            val result = mRepository.pushDynamic(params)
            onSuccess(result)
        }, {
            onError(it.errorMsg)
        })
    }

    /**
     * 发布动态评论
     */
    fun pushDynamicComment(
        params: Map<String, String>,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            val result = mRepository.pushDynamicComment(params)
            onSuccess(result)
        }, {
            onError(it.errorMsg)
        })
    }
}

/*
 * Stand-in for TUIChat's message builder: text, image and video messages ready to send.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

object ChatMessageBuilder {
    private val manager get() = V2TIMManager.getMessageManager()

    @JvmStatic
    fun buildTextMessage(text: String) = TUIMessageBean(manager.createTextMessage(text))

    @JvmStatic
    fun buildImageMessage(path: String) = TUIMessageBean(manager.createImageMessage(path))

    /** [duration] in milliseconds, as the media picker gives it. */
    @JvmStatic
    fun buildVideoMessage(thumbPath: String?, videoPath: String, width: Int, height: Int, duration: Long) =
        TUIMessageBean(manager.createVideoMessage(videoPath, videoPath.substringAfterLast('.', "mp4"), (duration / 1000).toInt(), thumbPath.orEmpty()))
}

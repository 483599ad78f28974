/*
 * Stand-in for the IM SDK's message and its elements (text, custom data, image, video).
 */
package com.tencent.imsdk.v2

import java.util.UUID

class V2TIMMessage {
    val msgID: String = UUID.randomUUID().toString()
    var sender: String = ""
        internal set
    var receiver: String = ""
        internal set

    /** Seconds since the epoch, set when the message is sent. */
    var timestamp: Long = 0L
    var textElem: V2TIMTextElem? = null
    var customElem: V2TIMCustomElem? = null
    var imageElem: V2TIMImageElem? = null
    var videoElem: V2TIMVideoElem? = null

    /** Whether the logged-in user sent it. */
    val isSelf: Boolean get() = sender == V2TIMManager.getInstance().getLoginUser()

    /** The other user of the one-to-one conversation. */
    val userID: String get() = if (isSelf) receiver else sender

    val elemType: Int
        get() = when {
            textElem != null -> V2TIM_ELEM_TYPE_TEXT
            customElem != null -> V2TIM_ELEM_TYPE_CUSTOM
            imageElem != null -> V2TIM_ELEM_TYPE_IMAGE
            else -> V2TIM_ELEM_TYPE_VIDEO
        }

    companion object {
        const val V2TIM_ELEM_TYPE_TEXT = 1
        const val V2TIM_ELEM_TYPE_CUSTOM = 2
        const val V2TIM_ELEM_TYPE_IMAGE = 3
        const val V2TIM_ELEM_TYPE_VIDEO = 5
    }
}

class V2TIMTextElem(val text: String)

class V2TIMCustomElem {
    var data: ByteArray = ByteArray(0)
}

class V2TIMImageElem(val path: String)

class V2TIMVideoElem(val videoPath: String, val snapshotPath: String, val duration: Int)

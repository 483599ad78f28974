/*
 * Full-screen preview of pictures and videos (urls or local paths) through PictureSelector,
 * opening at startIndex; nothing can be deleted or downloaded there.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.pelvelix.xinyi.pic_base.photo_select.CoilEngine
import com.pelvelix.xinyi.pic_base.photo_select.ExoPlayerEngine

/**
 * A single shared object; previewImg is its only entry point, so callers never build
 * PictureSelector media themselves.
 */
object PhotoSelectUtils {
    /**
     * Each string becomes a LocalMedia in the same order, so startIndex must index into urls; the
     * list is copied into a new ArrayList because startActivityPreview takes that type.
     */
    fun previewImg(context: Context, urls: List<String>, startIndex: Int = 0) {
        val media = urls.map {
            // The "http" prefix also matches "https"; anything else is treated as a path on the
            // device and resolved with the context.
            if (it.startsWith("http")) LocalMedia.generateHttpAsLocalMedia(it) else LocalMedia.generateLocalMedia(context, it)
        }
        PictureSelector.create(context).openPreview()
            .setImageEngine(CoilEngine.instance)
            .setVideoPlayerEngine(ExoPlayerEngine.instance)
            .isHidePreviewDownload(true)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Nothing happens here, so a delete event from the preview leaves urls unchanged.
                override fun onPreviewDelete(position: Int) {}
                // Returning true reports the long press as handled.
                override fun onLongPressDownload(context: Context, media: LocalMedia) = true
            })
            .startActivityPreview(startIndex, false, ArrayList(media))
    }
}

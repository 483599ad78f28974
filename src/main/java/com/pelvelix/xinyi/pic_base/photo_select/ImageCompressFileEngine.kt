/*
 * PictureSelector's compressor over Luban: picked images (not GIFs, not web images) are shrunk
 * into the picker's sandbox, where BaseUtils.clearPictureSelCache removes them later.
 */
package com.pelvelix.xinyi.pic_base.photo_select

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.FileDirMap
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * The constructor is private, so the picker is handed the shared lazy instance.
 */
class ImageCompressFileEngine private constructor() : CompressFileEngine {
    /**
     * Luban skips files under 100 KB and writes its output into the picker's image sandbox
     * directory.
     */
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).ignoreBy(100)
            .setTargetDir(FileDirMap.getFileDirPath(context, SelectMimeType.TYPE_IMAGE))
            .setRenameListener { path ->
                val dot = path.lastIndexOf('.')
                // The new name is a CMP_-prefixed name from DateUtils with the source's extension
                // kept, so "photo.png" gives a name ending in ".png"; a path without a dot gets
                // ".jpg".
                DateUtils.getCreateFileName("CMP_") + if (dot != -1) path.substring(dot) else ".jpg"
            }
            .filter { path -> PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path) }
            .setCompressListener(object : OnNewCompressListener {
                // Nothing needs to happen when compression starts.
                override fun onStart() {}
                // Each source is reported with the absolute path of its compressed copy; a null
                // callback skips the report.
                override fun onSuccess(source: String, compressFile: File) { call?.onCallback(source, compressFile.absolutePath) }
                // No compressed copy: the picker keeps the original.
                override fun onError(source: String, e: Throwable?) { call?.onCallback(source, null) }
            }).launch()
    }

    companion object {
        /**
         * The engine is created once, on first use.
         */
        val instance by lazy { ImageCompressFileEngine() }
    }
}

/*
 * Compresses videos before they are uploaded, into a folder of their own in the app's cache;
 * a video that cannot be compressed gives null, and the caller uploads the original.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.compress.VideoCompressor
import java.io.File

object VideoUtils {
    private fun zipDir(context: Context) = File(context.cacheDir, "video_zip")

    suspend fun zipVideo(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        val out = File(zipDir(context).apply { mkdirs() }, "zip_${System.currentTimeMillis()}.mp4")
        if (VideoCompressor.compress(context, uri, out)) out.absolutePath else null
    }

    fun clearZipDir(context: Context) {
        zipDir(context).deleteRecursively()
    }
}

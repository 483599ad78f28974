/*
 * The app's one way to show a picture in an ImageView: a url, a file path or a drawable id
 * through Coil, with a grey placeholder while loading and a darker one when there is none or it fails.
 */
package com.pelvelix.xinyi.pic_base

import android.widget.ImageView
import coil.loadAny
import coil.request.ImageRequest
import com.pelvelix.xinyi.R
import java.io.File

fun ImageView.loadBase(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}) {
    // Coil 1 reads a bare path ("/storage/...", the picker's sandbox copies) only as a File.
    loadAny(if (data is String && data.startsWith("/")) File(data) else data) {
        placeholder(R.drawable.pic_placeholder)
        error(R.drawable.pic_error)
        fallback(R.drawable.pic_error)
        builder()
    }
}

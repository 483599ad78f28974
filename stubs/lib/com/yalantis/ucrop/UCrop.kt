/*
 * Stand-in for uCrop (Yalantis, as forked by PictureSelector; not served here): no crop screen,
 * UCropActivity cuts the centre of the image to the asked aspect ratio at once and answers the
 * caller's request the way uCrop does (output uri, size, offsets and ratio in the result extras).
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileNotFoundException

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private val extras = Bundle()

    fun withOptions(options: Options) = apply { extras.putAll(options.bundle) }

    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val intent = Intent(context, UCropActivity::class.java).putExtras(extras)
            .putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination)
        fragment.startActivityForResult(intent, requestCode)
    }

    class Options {
        internal val bundle = Bundle()

        fun withAspectRatio(x: Float, y: Float) {
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }
    }

    companion object {
        internal const val PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val RESULT_ERROR = 96

        /** The source list is the picker's selection; this stand-in crops the one [source]. */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?) = UCrop(source, destination)
    }
}

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        try {
            val image = contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
                ?: throw FileNotFoundException("cannot decode $source")
            val x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
            val y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            // The largest centred rectangle of ratio x:y; no ratio keeps the whole image.
            val ratio = if (x > 0 && y > 0) x / y else image.width.toFloat() / image.height
            val w = minOf(image.width, (image.height * ratio).toInt())
            val h = minOf(image.height, (w / ratio).toInt())
            val left = (image.width - w) / 2
            val top = (image.height - h) / 2
            val crop = Bitmap.createBitmap(image, left, top, w, h)
            val out = if (output.scheme == "file") File(output.path!!).outputStream() else contentResolver.openOutputStream(output)!!
            out.use { crop.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra("${UCrop.PREFIX}.CropAspectRatio", ratio)
                .putExtra("${UCrop.PREFIX}.ImageWidth", w).putExtra("${UCrop.PREFIX}.ImageHeight", h)
                .putExtra("${UCrop.PREFIX}.OffsetX", left).putExtra("${UCrop.PREFIX}.OffsetY", top))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra("${UCrop.PREFIX}.Error", e))
        }
        finish()
    }
}

/*
 * PictureSelector's crop step over UCrop: the picked image is cropped with [options] (the avatar
 * uses a square) and the crop comes back to the picker as its result.
 */
package com.pelvelix.xinyi.pic_base.photo_select

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class ImageCropEngine(private val options: UCrop.Options) : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        UCrop.of(srcUri, destinationUri, dataSource).withOptions(options)
            .start(fragment.requireActivity(), fragment, requestCode)
    }

    companion object {
        fun buildOptions() = UCrop.Options().apply { withAspectRatio(1f, 1f) }
    }
}

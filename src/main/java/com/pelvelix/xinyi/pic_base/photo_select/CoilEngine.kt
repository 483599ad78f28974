/*
 * PictureSelector's image loader over Coil (through loadBase): full images, album covers and grid
 * thumbnails.
 */
package com.pelvelix.xinyi.pic_base.photo_select

import android.content.Context
import android.widget.ImageView
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * The constructor is private, so every caller shares the one lazily created instance below.
 */
class CoilEngine private constructor() : ImageEngine {
    /**
     * No size is given for full images, so Coil sizes the request from the view itself.
     */
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        imageView.loadBase(url)
    }

    /**
     * The bounds are applied only when both are positive; 0 x 1080, for example, falls back to
     * sizing from the view.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        imageView.loadBase(url) { if (maxWidth > 0 && maxHeight > 0) size(maxWidth, maxHeight) }
    }

    /**
     * The picker's own placeholder wins over loadBase's grey one because loadBase runs this
     * builder after setting its defaults; covers are fixed at 180 x 180 with 8-pixel rounded
     * corners.
     */
    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        imageView.loadBase(url) {
            size(180, 180)
            transformations(RoundedCornersTransformation(8f))
            placeholder(R.drawable.ps_image_placeholder)
        }
    }

    /**
     * Grid cells get 200 x 200 thumbnails without rounding, and the same placeholder as album
     * covers.
     */
    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        imageView.loadBase(url) {
            size(200, 200)
            placeholder(R.drawable.ps_image_placeholder)
        }
    }

    // Coil follows each view's lifecycle itself: nothing to pause or resume by hand.
    override fun pauseRequests(context: Context) {}

    /**
     * This is empty for the same reason as pauseRequests.
     */
    override fun resumeRequests(context: Context) {}

    companion object {
        /**
         * By default lazy builds the engine once, on first use, under a lock.
         */
        val instance by lazy { CoilEngine() }
    }
}

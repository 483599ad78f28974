/*
 * Stand-in for AndroidAutoSize (not served here): scales the display density so that the design
 * width in dp (the design_width_in_dp meta-data of the manifest, or the given size) fills the
 * screen width.
 */
package me.jessyan.autosize

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.DisplayMetrics
import com.blankj.utilcode.util.Utils

object AutoSize {
    @JvmStatic
    fun autoConvertDensity(activity: Activity, sizeInDp: Float, isBaseOnWidth: Boolean) {
        convert(activity.resources.displayMetrics, sizeInDp, isBaseOnWidth)
    }

    internal fun convert(metrics: DisplayMetrics, sizeInDp: Float, isBaseOnWidth: Boolean) {
        if (sizeInDp <= 0f) return
        val px = if (isBaseOnWidth) metrics.widthPixels else metrics.heightPixels
        val density = px / sizeInDp
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
    }

    internal val designWidthInDp: Float by lazy {
        val app = Utils.getApp()
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getInt("design_width_in_dp", 0)?.toFloat() ?: 0f
    }
}

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        AutoSize.convert(resources.displayMetrics, AutoSize.designWidthInDp, true)
    }
}

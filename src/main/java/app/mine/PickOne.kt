/*
 * Picks one picture (cropped when asked) or one video of at most 30 s from the gallery through
 * PictureSelector, held in portrait, and hands back its local path; cancelling hands back nothing.
 */
package app.mine

import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.pelvelix.xinyi.authority.PictureSelPermissionInterceptor
import com.pelvelix.xinyi.pic_base.photo_select.CoilEngine
import com.pelvelix.xinyi.pic_base.photo_select.ExoPlayerEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCompressFileEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCropEngine
import com.pelvelix.xinyi.pic_base.photo_select.MeSandboxFileEngine

fun FragmentActivity.pickOne(video: Boolean = false, crop: Boolean = false, onPicked: (String) -> Unit) {
    PictureSelector.create(this)
        .openGallery(if (video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
        .setLanguage(LanguageConfig.CHINESE)
        .setPermissionsInterceptListener(PictureSelPermissionInterceptor())
        .setMaxSelectNum(1)
        .setFilterVideoMaxSecond(30)
        .setImageEngine(CoilEngine.instance)
        .setVideoPlayerEngine(ExoPlayerEngine.instance)
        .setSandboxFileEngine(MeSandboxFileEngine())
        .setCompressEngine(ImageCompressFileEngine.instance)
        .setCropEngine(if (crop) ImageCropEngine(ImageCropEngine.buildOptions()) else null)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.firstOrNull()?.availablePath?.let(onPicked)
            }

            override fun onCancel() {}
        })
}

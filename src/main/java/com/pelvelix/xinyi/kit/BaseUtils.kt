/*
 * Small helpers shared by the screens and bosses.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import android.view.Gravity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.StoragePaths
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.utils.PictureFileUtils
import java.io.File

object BaseUtils {
    /** The separator of lists kept as one string when the caller names none. */
    private const val DEFAULT_SEPARATOR = ","

    /** The items of [str] split at [separator], blanks dropped; "" gives an empty list. */
    fun getStringListByStr(str: String, separator: String = DEFAULT_SEPARATOR): MutableList<String> =
        str.split(separator).filter { it.isNotBlank() }.toMutableList()

    /** [html] as styled text. */
    fun fromHtml(html: String): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The items of [list] joined with [separator]. */
    fun getStrByStringList(list: List<String>, separator: String = DEFAULT_SEPARATOR): String =
        list.joinToString(separator)

    /** A toast in the middle of the screen. */
    fun toastCenter(msg: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg)
    }

    /** Deletes what the picture picker left in the app's sandbox: copies, crops and compressed images. */
    fun clearPictureSelCache() = PictureFileUtils.deleteAllCacheDirFile(Utils.getApp())

    /** The app's cache: the system cache dirs and the picture and voice files it keeps. */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir) +
        listOf(StoragePaths.getPhotoDir(), StoragePaths.getCropDir(), StoragePaths.getCompressorDir(), StoragePaths.getVoiceDir()).map(::File)

    /** The bytes the cache holds. */
    fun getCacheSize(context: Context): Long =
        cacheDirs(context).sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }

    /** Deletes everything in the cache, keeping the dirs themselves. */
    fun clearCache(context: Context) = cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }

    /** Closes the dialog [fm] shows under [tag], if any, before another is shown under it. */
    fun handleDialogFragmentRepeat(fm: FragmentManager, tag: String) {
        (fm.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }
}

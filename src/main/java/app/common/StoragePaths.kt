/*
 * Holds fixed directory paths under the external app-data root and exposes some of them through
 * getters. Each path is the root plus a suffix and is computed once, when the object is first
 * accessed.
 */
package app.common

import android.annotation.SuppressLint
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils

@SuppressLint("StaticFieldLeak")
object StoragePaths {

    private val providerAuthority = AppUtils.getAppPackageName() + ".provider"

    /**
     * App 全局内存路径
     */
    private val crashDir = PathUtils.getExternalAppDataPath() + "/crash"

    private val logDir = PathUtils.getExternalAppDataPath() + "/log"

    private val photoDir = PathUtils.getExternalAppDataPath() + "/photo"

    private val cropDir = PathUtils.getExternalAppDataPath() + "/crop"

    private val giftDir = PathUtils.getExternalAppDataPath() + "/gift"

    private val videoDir = PathUtils.getExternalAppDataPath() + "/video"

    private val voiceDir = PathUtils.getExternalAppDataPath() + "/voice"

    /**
     * Nested inside voiceDir, e.g. root/voice/local.
     */
    private val voiceLocalDir = PathUtils.getExternalAppDataPath() + "/voice/local"

    /**
     * 新版本图片压缩后的存储位置
     */
    private val compressorDir = PathUtils.getExternalAppDataPath() + "/compressor"

    /**
     * 下载图片的位置
     */
    private val downloadDir = PathUtils.getExternalAppDataPath() + "/download"

    /**
     * 本地日志目录
     */
    fun getLogDir(): String {
        // The getters return the strings only and never create a directory, so callers must make
        // sure it exists before writing.
        return logDir
    }

    /**
     * 本地崩溃目录
     */
    fun getCrashDir(): String {
        return crashDir
    }

    /**
     * 相册Cache根目录
     */
    fun getPhotoDir(): String {
        return photoDir
    }

    /**
     * 图片压缩Cache根目录
     */
    fun getCompressorDir(): String {
        return compressorDir
    }


    /**
     * 裁剪Cache根目录
     * 裁剪过后会缓存的图片文件
     */
    fun getCropDir(): String {
        return cropDir
    }

    /**
     * 本地打包礼物图片目录
     */
    fun getGiftDir(): String {
        return giftDir
    }

    /**
     * 聊天语音
     */
    fun getVoiceDir(): String {
        // Returns the parent of voiceLocalDir, which has no getter of its own.
        return voiceDir
    }


}

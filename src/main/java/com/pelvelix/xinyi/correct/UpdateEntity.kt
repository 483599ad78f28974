package com.pelvelix.xinyi.correct

import com.blankj.utilcode.util.AppUtils
import com.pelvelix.xinyi.kit.DataStoreUtils
import java.io.Serializable

/**
 * 版本更新信息
 * @param isUse 更新方式(1强制更新)
 * @param appVersion 版本code
 * @param appVersionStr 版本名称
 * @param downloadAddress 下载地址
 * @param renewContent 更新日志 升级公告 分割符：\\n
 * @param channelId 渠道
 */
data class UpdateEntity(
    val renewContent: String,
    val isUse: Int,
    val downloadAddress: String,
    val appVersion: Int,
    val appVersionStr: String,
    val channelId: String,
) : Serializable {

    /**
     * 是否强制更新
     */
    val isForce: Boolean get() = isUse == 1

    /**
     * 忽略更新
     */
    val isIgnore: Boolean get() = DataStoreUtils.getSyncData("updateIgnoreCode", "") == "$appVersion"

    /**
     * 是否可选择忽略
     */
    val isIgnoreAble: Boolean get() = !isForce

    /**
     * 是否更新
     */
    val isUpdate: Boolean get() = appVersion > AppUtils.getAppVersionCode() && (channelId.isEmpty() || channelId == "vivo")

    /**
     * 是否是应用商店检测更新
     */
    val isCheckAppStore: Boolean get() = false

    /**
     * 特殊字符转换
     */
    fun msg(): String = renewContent.replace("\\n", "\n")

    /**
     * 更新中
     */
    val isInUpdate: Boolean get() = true

}

/*
 * Exposes the logged-in user stored as JSON under "userInfo". Each property falls back to a
 * default when no user is stored. setUserEntity writes the data that every getter reads back.
 */
package com.pelvelix.xinyi.boss

import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.kit.DataStoreUtils
import com.tencent.qcloud.tuicore.util.SPUtils

import rxhttp.wrapper.utils.GsonUtil

import app.user.model.UserEntity

/**
 * 用户数据缓存
 */
object UserBoss {

    /**
     * 用户数据
     */
    val userEntity
        get() = kotlin.run {
            // Re-reads and parses the stored JSON on every access; an empty string means no user
            // and yields null.
            val json = DataStoreUtils.getSyncData("userInfo", "")
            if (json.isEmpty()) null else GsonUtil.fromJson<UserEntity>(
                json,
                UserEntity::class.java
            )
        }

    /**
     * 用户id
     */
    fun getUserId() = userEntity?.let {
        // Prefers userId and falls back to id when userId is null or empty. Without a stored user
        // the result is "", so isSelf("") is then true.
        val userId = it.userId
        if (userId.isNullOrEmpty())
            it.id
        else
            it.userId
    } ?: ""

    fun isSelf(
        userId: String
    ) = getUserId() == userId

    /**
     * 用户电话
     */
    fun getUserPhone() = userEntity?.userPhone ?: ""
    /**
     * 是否开启提示音
     */
    val userIsOpenSound
        get() = userEntity?.isRingtones ?: true


    /**
     * Returns either the given URL string or a drawable resource Int, hence Any?. With no URL,
     * userSex 0 gives head_man and any other value gives head_women.
     */
    fun getUserAvatar(
        avatarUrl: String?,
        userSex: Int
    ): Any? {
        userEntity?.realAvatar
        return if (avatarUrl.isNullOrEmpty()) {
            if (userSex == 0) R.mipmap.head_man else R.mipmap.head_women
        } else avatarUrl
    }

    /**
     * 用户当前头像
     */
    fun getUserAvatar() = userEntity?.realAvatar ?: ""

    /**
     * 是否认证成功
     */
    val isAuthSuccess
        get() = userEntity?.isAuthSuccess ?: false


    /**
     * 是否是vip
     */
    val isVip get() = userEntity?.isVip ?: false

    /**
     * 是否女士
     */
    val isWomen get() = userEntity?.isWomen ?: true

    /**
     * 是否处于青少年模式
     */
    val isYoungModel get() = userEntity?.isYoungModel ?: false


    /**
     * 设置用户数据
     */
    fun setUserEntity(userEntity: UserEntity?) {
        // Stores whether isCustomer equals 1 under "self_is_server" in SPUtils before saving the
        // user. A null user stores false and writes "", so userEntity becomes null.
        SPUtils.getInstance()
            .put(
                "self_is_server", (userEntity?.isCustomer == 1) ?: false
            )
        DataStoreUtils.putSyncData(
            "userInfo", if (userEntity == null) "" else GsonUtil.toJson(
                userEntity
            )
        )

    }
}

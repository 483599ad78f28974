/*
 * Wraps the app's general backend endpoints as suspend functions, each building one RxHttp
 * request, awaiting it and returning the decoded body. Every method takes the same path: it picks
 * GET or JSON POST, attaches parameters, passes the reified type's Java form through
 * BaseRxHttp.wrapResponseParser into toAwait, then suspends on await. No state is kept, so calls
 * are independent and may run in any order. Nothing here catches errors, so a failed request
 * surfaces as an exception at the caller. The file-level opt-in is needed because KType.javaType
 * is marked experimental.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.storeroom

import com.pelvelix.xinyi.enums.RechargeE
import com.tencent.qcloud.tuikit.tuiconversation.bean.UserCustomStatus

import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

import app.user.model.SysConfig
import app.user.model.UserEntity
import app.user.model.AddressItem
import app.user.model.CallConfig
import app.user.model.OrderInfo
import app.user.model.NotifyResult

class CommonR {

    suspend fun getSysConfig(jsonBody: String): SysConfig {
        // jsonBody goes to addAll as one String rather than as key/value pairs, so it supplies the
        // JSON body's fields by itself, and no other field is added.
        return RxHttp.postJson("/app/common/project/config")
            .addAll(jsonBody)
            .toAwait<SysConfig>(BaseRxHttp.wrapResponseParser(typeOf<SysConfig>().javaType))
            .await()
    }

    suspend fun getSelfUserStatus(): UserCustomStatus {
        return RxHttp.get("/app/userInfo/IM/hide")
            .toAwait<UserCustomStatus>(BaseRxHttp.wrapResponseParser(typeOf<UserCustomStatus>().javaType))
            .await()
    }

    suspend fun getSelfUserInfo(): UserEntity {
        return RxHttp.get("/app/userInfo/get/mine")
            .toAwait<UserEntity>(BaseRxHttp.wrapResponseParser(typeOf<UserEntity>().javaType))
            .await()
    }

    suspend fun getServerConfig(): UserEntity {
        return RxHttp.get("/app/userInfo/find/consume")
            .toAwait<UserEntity>(BaseRxHttp.wrapResponseParser(typeOf<UserEntity>().javaType))
            .await()
    }

    suspend fun clearChatMsg(): String {
        return RxHttp.get("/app/userInfo/clear/equipmentInfo")
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

    suspend fun handleYoungModel(pwd: String): String {
        return RxHttp.postJson("/app/user/manager/update/teenModel")
            .add("teedKey", pwd)
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }

    suspend fun getNotifyInfo(): NotifyResult {
        return RxHttp.get("/app/user/inform/pageInfo")
            .toAwait<NotifyResult>(BaseRxHttp.wrapResponseParser(typeOf<NotifyResult>().javaType))
            .await()
    }

    /**
     * isVideo picks the type field: true sends 1 and false sends 2. For example, a voice call to
     * user "42" sends type=2 and accpUserId=42 as query parameters.
     */
    suspend fun getCallConfig(toUserId: String, isVideo: Boolean): CallConfig {
        return RxHttp.get("/app/user/agora/create")
            .add("type", if (isVideo) 1 else 2)
            .add("accpUserId", toUserId)
            .toAwait<CallConfig>(BaseRxHttp.wrapResponseParser(typeOf<CallConfig>().javaType))
            .await()
    }

    suspend fun commonOrder(type: RechargeE, params: Map<String, String>): OrderInfo {
        // The when is used as an expression, so it must cover every RechargeE constant, and a new
        // constant fails to compile until it is mapped here. GOLD and CUSTOMIZE_GOLD post to the
        // same path and differ only in what the caller puts in params.
        val url = when (type) {
            RechargeE.GOLD -> "/app/user/gold/recharge"
            RechargeE.VIP -> "/app/user/vip/opening/vip"
            RechargeE.CUSTOMIZE_GOLD -> "/app/user/gold/recharge"
        }
        return RxHttp.postJson(url)
            .addAll(params)
            .toAwait<OrderInfo>(BaseRxHttp.wrapResponseParser(typeOf<OrderInfo>().javaType))
            .await()
    }

    /**
     * typeOf keeps the element type, so the List<AddressItem> handed to
     * BaseRxHttp.wrapResponseParser is not erased to a raw List.
     */
    suspend fun getAddressList(parentId: String): List<AddressItem> {
        return RxHttp.get("/app/area/list")
            .add("parentId", parentId)
            .toAwait<List<AddressItem>>(BaseRxHttp.wrapResponseParser(typeOf<List<AddressItem>>().javaType))
            .await()
    }

    /**
     * Sent as a multipart form, where module is fixed and type is always included, even when left
     * at its default.
     */
    suspend fun uploadSingleImg(file: File, type: String = ""): String {
        return RxHttp.postForm("/app/file/upload")
            .setMultiForm()
            .addFile("file", file)
            .add("module", "prod")
            .add("type", type)
            .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            .await()
    }
}

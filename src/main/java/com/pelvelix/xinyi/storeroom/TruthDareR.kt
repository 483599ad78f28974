/*
 * Wraps the truth-or-dare game endpoints: the punishment options, starting a game with another
 * user, accepting a game and saving the chosen punishment. All calls are GETs that suspend on
 * await. acceptGame and savePunishResult both name a game by the same gameRecordId key.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.storeroom

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

import app.user.model.PunishOption

class TruthDareR {

    suspend fun getPunishData() : List<PunishOption> {
        return RxHttp.get("/app/user/game/punishment/option")
            .toAwait(BaseRxHttp.wrapResponseParser<List<PunishOption>>(typeOf<List<PunishOption>>().javaType))
            .await()
    }

    suspend fun startGame(toUserId: String) : String {
        return RxHttp.get("/app/user/game/begin")
            .add("toUserId",toUserId)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            .await()
    }

    suspend fun acceptGame(gameRecordId: String) : String {
        return RxHttp.get("/app/user/game/dangle")
            .add("gameRecordId",gameRecordId)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            .await()
    }

    /**
     * punishId is sent under the key punishmentId, so renaming the parameter does not change the
     * request.
     */
    suspend fun savePunishResult(gameRecordId: String, punishId: String) : String {
        return RxHttp.get("/app/user/game/update/record")
            .add("gameRecordId",gameRecordId)
            .add("punishmentId",punishId)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            .await()
    }
}

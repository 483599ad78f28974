/*
 * Loads punishment options and saves a chosen punishment for a game, each through one TruthDareR
 * call run by withScopeLaunch. Both callbacks are optional, so a caller may leave either out, and
 * the result or error message is then dropped.
 */
package com.pelvelix.xinyi.bridge

import app.common.BaseViewModel
import app.user.model.PunishOption
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.storeroom.TruthDareR

class TruthDareBridge : BaseViewModel() {

    private val mRepository = TruthDareR()

    /**
     * 获取惩罚列表
     */
    fun getPunishData(
        onSuccess: ((List<PunishOption>) -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
    ) {
        withScopeLaunch(
            block = {
                val data = mRepository.getPunishData()
                onSuccess?.invoke(data)
            },
            error = {
                onError?.invoke(it.getErrorMsg())
            }
        )
    }

    fun savePunishResult(
        gameId: String,
        punishmentId: String,
        onSuccess: ((String) -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
    ) {
        // The string the repository returns goes straight to onSuccess, and failures reach onError
        // as getErrorMsg text.
        withScopeLaunch(
            block = {
                val msg = mRepository.savePunishResult(gameId, punishmentId)
                onSuccess?.invoke(msg)
            },
            error = {
                onError?.invoke(it.getErrorMsg())
            }
        )
    }


}

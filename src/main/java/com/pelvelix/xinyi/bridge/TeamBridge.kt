/*
 * Exposes team queries to callers through callbacks. Each method runs one TeamR call through
 * withScopeLaunch and passes the returned value to onSuccess, or turns any failure into a message
 * with getErrorMsg for onError. The two list methods forward their params map unchanged. The
 * totals method folds the returned entries into two coin counts before reporting them.
 */
package com.pelvelix.xinyi.bridge

import app.common.BaseViewModel
import app.user.model.TeamInfo
import app.user.model.TeamMemberInfo
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.base.PageList
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.storeroom.TeamR

class TeamBridge : BaseViewModel() {
    private val mnRepository = TeamR()
    var searchContent = ""
    var timeStr = ""

    fun getBossSubTeamList(
        params: Map<String, String>,
        onSuccess: (PageList<TeamMemberInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            onSuccess(
                mnRepository.getBossSubTeamList(
                    params
                )
            )
        }, { onError(it.getErrorMsg()) })
    }

    fun getBossTeamInfo(onSuccess: (TeamInfo) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({ onSuccess(mnRepository.getBossTeamInfo()) }, { onError(it.getErrorMsg()) })
    }

    fun getBossTeamList(
        params: Map<String, String>,
        onSuccess: (PageList<TeamMemberInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            onSuccess(
                mnRepository.getBossTeamList(
                    params
                )
            )
        }, { onError(it.getErrorMsg()) })
    }

    fun getBossTeamTotalInfo(
        params: Map<String, String>,
        onSuccess: (delta: Int, add0n: Int) -> Unit,
        onError: (String) -> Unit,
    ) {

        // Each matching entry overwrites its slot, so the last entry of a kind wins and a kind
        // that never appears stays 0. For example, entries chat=5, x=3 and y=7 give 5 and 7.
        withScopeLaunch({
            // "chat" entries go to the first value, all others to the second
            var delta = 0
            var add0n = 0
            mnRepository.getBossTeamTotalInfo(
                params
            ).forEach { base ->
                if (base.type == "chat") {
                    delta = base.coinNums
                } else {
                    add0n = base.coinNums
                }
            }
            // Reported once, after every entry has been read.
            onSuccess.invoke(delta, add0n)
        }, {
            onError(it.getErrorMsg())
        })
    }

}

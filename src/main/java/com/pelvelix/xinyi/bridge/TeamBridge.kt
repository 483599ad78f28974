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
    private val mRepository = TeamR()
    var searchContent = ""
    var timeStr = ""

    fun getBossSubTeamList(
        params: Map<String, String>,
        onSuccess: (PageList<TeamMemberInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            onSuccess(
                mRepository.getBossSubTeamList(
                    params
                )
            )
        }, { onError(it.getErrorMsg()) })
    }

    fun getBossTeamInfo(onSuccess: (TeamInfo) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({ onSuccess(mRepository.getBossTeamInfo()) }, { onError(it.getErrorMsg()) })
    }

    fun getBossTeamList(
        params: Map<String, String>,
        onSuccess: (PageList<TeamMemberInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        withScopeLaunch({
            onSuccess(
                mRepository.getBossTeamList(
                    params
                )
            )
        }, { onError(it.getErrorMsg()) })
    }

    fun getBossTeamTotalInfo(
        params: Map<String, String>,
        onSuccess: (chatCoins: Int, otherCoins: Int) -> Unit,
        onError: (String) -> Unit,
    ) {

        // Each matching entry overwrites its slot, so the last entry of a kind wins and a kind
        // that never appears stays 0. For example, entries chat=5, x=3 and y=7 give 5 and 7.
        withScopeLaunch({
            // "chat" entries go to the first value, all others to the second
            var chatCoins = 0
            var otherCoins = 0
            mRepository.getBossTeamTotalInfo(
                params
            ).forEach { entry ->
                if (entry.type == "chat") {
                    chatCoins = entry.coinNums
                } else {
                    otherCoins = entry.coinNums
                }
            }
            // Reported once, after every entry has been read.
            onSuccess.invoke(chatCoins, otherCoins)
        }, {
            onError(it.getErrorMsg())
        })
    }

}

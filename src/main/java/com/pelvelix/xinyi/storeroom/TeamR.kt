/*
 * Wraps the team endpoints: team award info, coin totals, the member list and a member's sub-team
 * list. Each method sends one request and suspends on await for the decoded body, and no state is
 * shared between calls.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.storeroom

import com.pelvelix.xinyi.networked.base.PageList

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

import app.user.model.TeamInfo
import app.user.model.TeamMemberInfo
import app.user.model.TeamCoinsInfo

class TeamR {

    suspend fun getBossTeamInfo() : TeamInfo {
        return RxHttp.get("/app/team/my/award")
            .toAwait<TeamInfo>(BaseRxHttp.wrapResponseParser(typeOf<TeamInfo>().javaType))
            .await()
    }

    /**
     * This method and getBossTeamList send params as a JSON body through postJson, while
     * getBossSubTeamList sends its map as query parameters. Switching a method's verb therefore
     * also changes where the server reads the same keys.
     */
    suspend fun getBossTeamTotalInfo(params: Map<String, String>) : List<TeamCoinsInfo> {
        return RxHttp.postJson("/app/team/my/coins")
            .addAll(params)
            .toAwait<List<TeamCoinsInfo>>(BaseRxHttp.wrapResponseParser(typeOf<List<TeamCoinsInfo>>().javaType))
            .await()
    }

    suspend fun getBossTeamList(params: Map<String, String>) : PageList<TeamMemberInfo> {
        return RxHttp.postJson("/app/team/my/member")
            .addAll(params)
            .toAwait<PageList<TeamMemberInfo>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<TeamMemberInfo>>().javaType))
            .await()
    }

    suspend fun getBossSubTeamList(params: Map<String, String>) : PageList<TeamMemberInfo> {
        return RxHttp.get("/app/team/my/member/child/page")
            .addAll(params)
            .toAwait<PageList<TeamMemberInfo>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<TeamMemberInfo>>().javaType))
            .await()
    }
}

/*
 * Wraps the VIP and gold-coin read endpoints: VIP plans, gold packages, the gold balance, the
 * custom-amount rule, and paged VIP and recharge histories. Every method is a GET that suspends on
 * await for the decoded body and keeps no state. None of them places an order; CommonR.commonOrder
 * does that. List calls decode the whole array at once, while the history calls return PageList
 * and take their paging keys from the caller's map.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.pelvelix.xinyi.storeroom

import com.pelvelix.xinyi.networked.base.PageList

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

import app.user.model.GoldCount
import app.user.model.VipItem
import app.user.model.VipRecord
import app.user.model.GoldPackageRule
import app.user.model.GoldPackage
import app.user.model.GoldRechargeRecord

class VipGoldR {

    suspend fun getVipData() : List<VipItem> {
        return RxHttp.get("/app/user/vip/list")
            .toAwait<List<VipItem>>(BaseRxHttp.wrapResponseParser(typeOf<List<VipItem>>().javaType))
            .await()
    }

    suspend fun getGoldRechargeData() : List<GoldPackage>{
        return RxHttp.get("/app/user/gold/package/list")
            .toAwait<List<GoldPackage>>(BaseRxHttp.wrapResponseParser(typeOf<List<GoldPackage>>().javaType))
            .await()
    }

    suspend fun getGoldCount() : GoldCount {
        return RxHttp.get("/app/user/gold/nums")
            .toAwait<GoldCount>(BaseRxHttp.wrapResponseParser(typeOf<GoldCount>().javaType))
            .await()
    }

    /**
     * Decodes a single GoldPackageRule, not a list like the package call above.
     */
    suspend fun getCustomizeGoldRule() : GoldPackageRule {
        return RxHttp.get("/app/user/gold/package/config")
            .toAwait<GoldPackageRule>(BaseRxHttp.wrapResponseParser(typeOf<GoldPackageRule>().javaType))
            .await()
    }

    suspend fun getVipHistoryData(params: Map<String, String>) : PageList<VipRecord> {
        return RxHttp.get("/app/user/vip/open/record")
            .addAll(params)
            .toAwait<PageList<VipRecord>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<VipRecord>>().javaType))
            .await()
    }

    suspend fun getGoldRechargeHistoryData(params: Map<String, String>) : PageList<GoldRechargeRecord> {
        return RxHttp.get("/app/user/gold/recharge/page")
            .addAll(params)
            .toAwait<PageList<GoldRechargeRecord>>(BaseRxHttp.wrapResponseParser(typeOf<PageList<GoldRechargeRecord>>().javaType))
            .await()
    }

}

/*
 * Fetches VIP plans, VIP and gold recharge histories, gold packages, a custom gold rule and the
 * gold balance. Each public method runs one repository call inside withScopeLaunch and passes the
 * result to onSuccess. If the call fails, the method turns the failure into a message with
 * getErrorMsg and passes it to onError. The methods share only the repository and need no
 * particular call order.
 */
package com.pelvelix.xinyi.bridge

import app.common.BaseViewModel
import app.user.model.GoldCount
import app.user.model.GoldPackage
import app.user.model.GoldPackageRule
import app.user.model.GoldRechargeRecord
import app.user.model.VipItem
import app.user.model.VipRecord
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.base.PageList
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.storeroom.VipGoldR

class VipGoldBridge : BaseViewModel(){

    /**
     * One repository, created with the bridge, serves every method, so all calls on an instance go
     * through it.
     */
    private val mRepository = VipGoldR()

    /**
     * 获取VIP数据
     */
    fun getVipData(onSuccess: (List<VipItem>) -> Unit, onError: (error: String) -> Unit) {
        this.withScopeLaunch({
            // onSuccess runs only if this call returns; if it throws, onSuccess is skipped and the
            // second lambda reports the error.
            val vipList = mRepository.getVipData()
            onSuccess(vipList)
        }, {
            onError(it.getErrorMsg())
        })
    }

    /**
     * VIP充值历史列表
     */
    fun getVipHistoryData(
        params: Map<String, String>,
        onSuccess: (PageList<VipRecord>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        this.withScopeLaunch({
            // The params map is forwarded unchanged, so the caller chooses the paging and filter
            // keys.
            val history = mRepository.getVipHistoryData(params)
            onSuccess(history)
        }, {
            onError(it.getErrorMsg())
        })
    }

    /**
     *获取金币套餐
     */
    fun getGoldRechargeData(onSuccess: (List<GoldPackage>) -> Unit, onError: (error: String) -> Unit) {
        this.withScopeLaunch({
            val packages = mRepository.getGoldRechargeData()
            onSuccess(packages)
        }, {
            onError(it.getErrorMsg())
        })
    }

    /**
     * 金币充值历史列表
     */
    fun getGoldRechargeHistoryData(
        params: Map<String, String>,
        onSuccess: (PageList<GoldRechargeRecord>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        this.withScopeLaunch({
            val records = mRepository.getGoldRechargeHistoryData(params)
            onSuccess(records)
        }, {
            onError(it.getErrorMsg())
        })
    }

    /**
     * 获取自定义金币规则
     */
    fun getCustomizeGoldRule(onSuccess: (GoldPackageRule) -> Unit, onError: (error: String) -> Unit) {
        this.withScopeLaunch({
            val rule = mRepository.getCustomizeGoldRule()
            onSuccess(rule)
        }, {
            onError(it.getErrorMsg())
        })
    }

    /**
     *获取金币数量
     */
    fun getGoldCount(onSuccess: (GoldCount) -> Unit, onError: (error: String) -> Unit) {
        this.withScopeLaunch({
            // The callbacks are the only way results leave this class, since every method returns
            // Unit.
            val goldCount = mRepository.getGoldCount()
            onSuccess(goldCount)
        }, {
            onError(it.getErrorMsg())
        })
    }
}

/*
 * Runs each home-screen request on HomeR inside withScopeLaunch and reports the outcome through
 * caller-supplied callbacks. Every method takes the same path: the repository result goes to
 * onSuccess, and any error reaching the error handler becomes a message via getErrorMsg and goes
 * to onError. The only shared state is one repository instance, and no result is cached.
 */
package com.pelvelix.xinyi.bridge

import app.common.BaseViewModel
import app.user.model.SignInfo
import app.user.model.UserInfo
import app.user.model.ViolationInfo
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.base.PageList
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.storeroom.HomeR

class HomeBridge : BaseViewModel() {

    /**
     * Created with the bridge and used by every method below.
     */
    private val mRepository = HomeR()

    //获取触达消息
    fun accosted(
        userId: String,
        onSuccess: (msg: String) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // onSuccess runs only after the repository call returns. A failure skips it and reaches
        // onError instead.
        withScopeLaunch(block = {
            onSuccess(mRepository.accosted(userId))
        }, error = { onError(it.getErrorMsg()) })
    }

    //获取首页
    fun getHomeList(
        params: Map<String, String>,
        onSuccess: (data: PageList<UserInfo>) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // The params map is forwarded unchanged, so paging keys come entirely from the caller.
        withScopeLaunch(block = {
            onSuccess(mRepository.getHomeList(params))
        }, error = { onError(it.getErrorMsg()) })
    }

    //获取签到信息
    fun getSignInfo(
        onSuccess: (info: SignInfo) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        withScopeLaunch(block = {
            onSuccess(mRepository.getSignInfo())
        }, error = { onError(it.getErrorMsg()) })
    }

    //获取违规记录信息
    fun getViolationData(
        params: Map<String, String>,
        onSuccess: (data: List<ViolationInfo>) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        withScopeLaunch(block = {
            onSuccess(mRepository.getViolationData(params))
        }, error = { onError(it.getErrorMsg()) })
    }

    //获取用户
    fun searchUser(
        params: Map<String, String>,
        onSuccess: (data: PageList<UserInfo>) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Yields the same PageList<UserInfo> type as getHomeList.
        withScopeLaunch(block = {
            onSuccess(mRepository.searchUser(params))
        }, error = { onError(it.getErrorMsg()) })
    }

    //签到接口
    fun sign(
        onSuccess: (msg: String) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // Takes no arguments. The repository's returned string is handed to onSuccess as-is.
        withScopeLaunch(block = {
            onSuccess(mRepository.sign())
        }, error = { onError(it.getErrorMsg()) })
    }
}

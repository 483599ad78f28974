/*
 * Caches a SysAccountConfig as JSON in DataStoreUtils. It can be filled from a remote endpoint or
 * from a JSON string pushed by the caller. Reads fall back to a default config, and write or parse
 * failures are swallowed.
 */
package com.pelvelix.xinyi.boss

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.DataStoreUtils
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.getErrorMsg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

import app.user.model.SysAccountConfig

object SysAccountBoss {

    private const val KEY_SYS_ACCOUNT = "key_sys_account"

    /**
     * 获取数据
     */
    fun geSysAccount(): SysAccountConfig {
        // Returns a fresh default config both when nothing is stored and when the stored JSON
        // fails to parse.
        val dataStr = DataStoreUtils.getSyncData(KEY_SYS_ACCOUNT, "")

        return if (dataStr.isEmpty()) SysAccountConfig() else {
            try {
                GsonUtils.fromJson(dataStr, SysAccountConfig::class.java)
            } catch (e: Exception) {
                SysAccountConfig()
            }
        }
    }

    /**
     * 更新数据
     */
    fun update(item: SysAccountConfig) {
        try {
            DataStoreUtils.putSyncData(KEY_SYS_ACCOUNT, GsonUtils.toJson(item))
        } catch (e: Exception) {
        }
    }

    /**
     * 更新数据,从远程
     */
    fun updateSysAccount() {
        // Awaits the config from the endpoint, then saves it. Any failure shows its error message
        // as a toast and leaves the stored config unchanged.
        CoroutineScope(Dispatchers.IO).withScopeLaunch({
            val res = RxHttp
                .get("/app/common/project/tripartite/config")
                .toAwaitResponse<SysAccountConfig>().await()
            update(res)
        }, { ToastUtils.showShort(it.getErrorMsg()) })
    }

    fun update(data: String) {
        try {
            // The comparison must read the old stored config before this.update overwrites it. If
            // they differ, the user is told to restart. Unparseable data stores nothing.
            val item = GsonUtils.fromJson(data, SysAccountConfig::class.java)
            if (item.isDiff(this.geSysAccount())) {
                BaseUtils.toastCenter("系统底层配置已更新,为了更好的用户体验,请及时重启!")
            }
            this.update(item)
        } catch (e: Exception) {
        }

    }

}

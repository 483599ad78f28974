/*
 * A view model that runs each server call from CommonR inside withScopeLaunch, handing the
 * repository result to onSuccess and the failure's errorMsg to onError. Nothing is returned, so
 * callers get results only through these callbacks. Some calls also update shared state before the
 * callback runs. The self-user fetch stores the entity in UserBoss. The notification fetch sums
 * unread counts into MsgCountBoss and sends badge events. The status reset pushes the fetched
 * status to TUIUserStatusManager. Where callbacks are nullable and left out, the result or error
 * is simply dropped.
 */
package com.pelvelix.xinyi.bridge

import app.common.BaseViewModel
import app.user.model.AddressItem
import app.user.model.OrderInfo
import app.user.model.SysConfig
import app.user.model.UserEntity
import app.user.model.NotifyResult
import com.blankj.utilcode.util.LogUtils
import com.pelvelix.xinyi.boss.MsgCountBoss
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.enums.RechargeE
import com.pelvelix.xinyi.incident.sendEvent
import com.pelvelix.xinyi.incident.sendTag
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.errorMsg
import com.pelvelix.xinyi.storeroom.CommonR
import com.tencent.qcloud.tuikit.tuiconversation.TUIUserStatusManager
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class CommonBridge : BaseViewModel() {

    /**
     * A single repository instance per view model, used by every method below.
     */
    private val mCommonRepository = CommonR()

    /**
     * 获取当前用户信息
     * @param onSuccess Function1<UserEntity, Unit>
     * @param onError Function1<String, Unit>
     */
    fun getSelfUserInfo(onSuccess: ((UserEntity) -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        withScopeLaunch(this, {
            val userInfo = mCommonRepository.getSelfUserInfo()
            // The entity is stored before onSuccess runs, so callback code that reads UserBoss
            // already sees the new user.
            UserBoss.setUserEntity(userInfo)
            onSuccess?.invoke(userInfo)
        }, {
            onError?.invoke(it.errorMsg)
        })
    }

    /**
     * 开启关闭"未成年人模式"
     *
     * @param pwd String
     * @param onSuccess Function1<String, Unit>
     * @param onError Function1<String, Unit>
     */
    fun handleYoungModel(pwd: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch(this, {
            // The pwd is forwarded as given, and the repository's string result reaches onSuccess
            // unchanged.
            val data = mCommonRepository.handleYoungModel(pwd)
            onSuccess.invoke(data)
        }, {
            onError.invoke(it.errorMsg)
        })
    }

    /**
     * 获取服务器配置信息
     * @param onSuccess Function1<UserEntity, Unit>
     * @param onError Function1<String, Unit>
     */
    fun getServerConfig(onSuccess: (UserEntity) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch(this, {
            val userInfo = mCommonRepository.getServerConfig()
            onSuccess.invoke(userInfo)
        }, {
            onError.invoke(it.errorMsg)
        })
    }

    /**
     * 获取系统配置信息列表
     * @param configList 配置信息列表
     * @param onSuccess Function1<SysConfig, Unit>?
     * @param onError Function1<String, Unit>?
     */
    fun getSysConfig(configList: List<String>, onSuccess: ((SysConfig) -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        withScopeLaunch(this, {
            // Builds a body such as {"configs":["a","b"]}, keeping configList order; an empty list
            // yields {"configs":[]}.
            val requestBody = JSONObject().apply {
                val collection = JSONArray()
                configList.forEach {
                    collection.put(it)
                }
                put("configs", collection)
            }.toString()
            val data = mCommonRepository.getSysConfig(requestBody)
            onSuccess?.invoke(data)
        }, {
            onError?.invoke(it.errorMsg)
        })
    }

    /**
     * 获取通知管理信息(包含公告、系统消息、动态的详细信息)
     * @param onSuccess Function1<NotifyResult, Unit>?
     * @param onError Function1<String, Unit>?
     */
    fun getNotifyInfo(onSuccess: ((NotifyResult) -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        withScopeLaunch(this, {
            val data = mCommonRepository.getNotifyInfo()

            // A missing category counts as zero. For example, notice 3, system null and dynamic 2
            // store a total of 5.
            val notice = data.notice?.nums ?: 0L
            val system = data.system?.nums ?: 0L
            val dynamic = data.dynamic?.nums ?: 0L
            MsgCountBoss.sysMsgCount = notice + system + dynamic
            // Both badge events fire only after the total is stored, so listeners read the updated
            // count. They fire on every successful fetch, even when the count is unchanged.
            sendTag("event_badge_msg_sys")
            sendEvent(MainTabE.CHAT, "event_badge_total")

            onSuccess?.invoke(data)
        }, {
            onError?.invoke(it.errorMsg)
        })
    }

    /**
     * 上传单个图片文件
     * @param imgPath String
     * @param onSuccess Function1<String, Unit>
     * @param onError Function1<String, Unit>
     */
    fun uploadSingleImg(imgPath: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch(this, {
            // The path is not checked here; the File is handed straight to the repository.
            val file = File(imgPath)
            val data = mCommonRepository.uploadSingleImg(file)
            onSuccess.invoke(data)
        }, {
            onError.invoke(it.errorMsg)
        })
    }

    /**
     * 创建订单
     * @param type RechargeE
     * @param id String
     * @param price String
     * @param isWxPay Boolean
     * @param onSuccess Function1<OrderInfo, Unit>
     * @param onError Function1<String, Unit>
     */
    fun commonOrder(type: RechargeE, id: String, price: String, isWxPay: Boolean, onSuccess: (OrderInfo) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch(this, {
            val requestBody = mutableMapOf<String, String>().apply {
                // VIP sends vipTabulationId and payChannel and ignores price. GOLD and
                // CUSTOMIZE_GOLD send goldPackageId, rechargePrice and payType. In both cases
                // isWxPay true maps to "1" and false to "2". Any other type leaves the map empty,
                // which is still passed along with the type.
                when (type) {
                    RechargeE.VIP -> {
                        put("vipTabulationId", id)
                        val payChannel = if (isWxPay) "1" else "2"
                        put("payChannel", payChannel)
                    }

                    RechargeE.GOLD, RechargeE.CUSTOMIZE_GOLD -> {
                        put("goldPackageId", id)
                        put("rechargePrice", price)
                        val payType = if (isWxPay) "1" else "2"
                        put("payType", payType)
                    }

                    else -> {}
                }
            }
            val data = mCommonRepository.commonOrder(type, requestBody)
            onSuccess.invoke(data)
        }, {
            onError.invoke(it.errorMsg)
        })
    }

    /**
     * 获取地址列表
     * @param id String
     * @param onSuccess Function1<List<AddressItem>, Unit>
     * @param onError Function1<String, Unit>
     */
    fun getAddressList(id: String = "", onSuccess: (List<AddressItem>) -> Unit, onError: (String) -> Unit) {
        // The default empty id is passed to the repository unchanged.
        withScopeLaunch(this, {
            val data = mCommonRepository.getAddressList(id)
            onSuccess.invoke(data)
        }, {
            onError.invoke(it.errorMsg)
        })
    }

    /**
     * 清空聊天记录
     *
     * @param onSuccess Function1<String, Unit>?
     * @param onError Function1<String, Unit>?
     */
    fun clearChatMsg(onSuccess: ((String) -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        withScopeLaunch(this, {
            val data = mCommonRepository.clearChatMsg()
            onSuccess?.invoke(data)
        }, {
            onError?.invoke(it.errorMsg)
        })
    }

    /**
     * 隐身或设有隐身列表时,重新设置当前用户状态
     */
    fun resetSelfUserStatus() {
        withScopeLaunch(this, {
            val selfUserStatus = mCommonRepository.getSelfUserStatus()
            // Status is pushed only when stealth is on or a stealth list has entries; a null list
            // counts as empty, and otherwise nothing is changed.
            if (selfUserStatus.isStealth || !selfUserStatus.stealthList.isNullOrEmpty()) {
                TUIUserStatusManager.changeSelfStatus(selfUserStatus, {
                    LogUtils.i("修改用户状态成功")
                }, {
                    LogUtils.i(it)
                })
            }
        }, {
            // Failures here are only logged; this method has no callbacks to report them to.
            LogUtils.i(it.errorMsg)
        })
    }
}

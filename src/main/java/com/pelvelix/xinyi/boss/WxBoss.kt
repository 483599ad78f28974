/*
 * Wraps the WeChat open SDK in a singleton for sharing, payment and login. initWx creates the
 * shared api from the app id in SysAccountBoss and registers it. The share, pay and login methods
 * each check first that WeChat is installed, then build a request and send it through that same
 * api. initWx must run before any other call, because every path reads api first.
 */
package com.pelvelix.xinyi.boss

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.user.model.WxPayOut

// 微信登录、分享与支付
object WxBoss {
    /**
     * Set only by initWx; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI
    /**
     * Sent unchanged with every login request.
     */
    private const val STATE = "wechat_sdk_demo_test" //随意写
    private const val SCOPE = "snsapi_userinfo"

    /**
     * 微信未安装时提示并返回 true
     */
    private fun checkWxNoInstall(): Boolean {
        // Returning true makes each caller stop before building a request; the toast is the only
        // feedback.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您还未安装微信客户端")
            return true
        }
        return false
    }

    /**
     * 微信初始化
     */
    fun initWx(context: Context) {
        val sysAccountBean = SysAccountBoss.geSysAccount()
        val appId = sysAccountBean.wxpay_APPID

        //初始化
        api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)


        val iwxapi = WXAPIFactory.createWXAPI(context, null)
        iwxapi.registerApp(appId)
    }


    /**
     * 把微信回调给 wxapi 页面的 intent 交给 api 解析，结果回到 handler
     */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler) = api.handleIntent(intent, handler)

    /**
     * 把网页链接分享到微信会话
     */
    fun shareToWx(title: String, content: String, linkUrl: String, bitmap: Bitmap?) {
        if (checkWxNoInstall()) {
            return
        }

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        val webPage = WXWebpageObject()
        webPage.webpageUrl = linkUrl

        val wxMediaMessage = WXMediaMessage(webPage)
        wxMediaMessage.title = title
        wxMediaMessage.description = content
        wxMediaMessage.setThumbImage(bitmap)

        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"//transation字段用与唯一标识一个请求
        req.message = wxMediaMessage
        // The session scene sends the link to a chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession

        //调用api接口发送数据到微信
        api.sendReq(req)
    }

    /**
     * 微信支付
     */
    suspend fun startWxPay(outBean: WxPayOut?) {
        if (checkWxNoInstall()) {
            return
        }

        // This check runs after the install check, so a missing WeChat client takes precedence
        // over a null order.
        if (outBean == null) {
            ToastUtils.showShort(R.string.wx_payout_null)
            return
        }
        // The request is built and sent on the IO dispatcher, and the caller suspends until
        // sendReq returns.
        withContext(Dispatchers.IO) {
            val payReq = PayReq()
            // The values are copied as received; the sign is computed over them, so changing any
            // of them breaks the payment.
            payReq.appId = outBean.appid
            payReq.partnerId = outBean.partnerId
            payReq.prepayId = outBean.prepayId
            payReq.packageValue = outBean.packageVal
            payReq.nonceStr = outBean.nonceStr
            payReq.timeStamp = outBean.timestamp
            payReq.sign = outBean.sign
            api.sendReq(payReq)
        }

    }

    /**
     * 授权登录请求
     */
    fun wxLogin() {
        if (checkWxNoInstall()) {
            return
        }

        val req = SendAuth.Req()
        // This scope requests the user's profile information, not only an identifier.
        req.scope = SCOPE
        req.state = STATE
        api.sendReq(req)
    }

}

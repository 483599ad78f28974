/*
 * The page the WeChat SDK hands its answers to (its fixed .wxapi.WXEntryActivity): the intent goes
 * to WxBoss's api, and the page finishes at once. An authorised login logs in with WeChat's code
 * and leads on as the other logins do; a denied or cancelled one only says so.
 */
package com.pelvelix.xinyi.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.userinfo.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.WxBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.kit.LoginUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

open class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxBoss.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp !is SendAuth.Resp) return
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showShort(R.string.wx_login_fail)
            return
        }
        // the login outlives this page, which finishes at once
        AccountBridge().wxLogin(resp.code, {
            LoginUtils.handleLoginSkip()
            ActivityUtils.finishActivity(LoginActivity::class.java)
        }, { ToastUtils.showShort(it) })
    }
}

/*
 * The page the WeChat SDK hands a payment's answer to (its fixed .wxapi.WXPayEntryActivity): a
 * paid order tells the open pay sheet (event_pay_success); a cancelled or failed one says so.
 */
package com.pelvelix.xinyi.wxapi

import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.incident.sendTag
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> sendTag("event_pay_success")
            BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.showShort(R.string.pay_cancel)
            else -> ToastUtils.showShort(R.string.pay_fail)
        }
    }
}

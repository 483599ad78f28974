/*
 * The pay sheet of a VIP tier or a gold recharge: shows the amount, lets the user pay by WeChat or
 * Alipay, and places the order through CommonBridge.commonOrder. The order is then paid with the
 * WeChat SDK, or handed to the Alipay app by the order's address. onPaySuccess is the caller's
 * action for a payment reported paid.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.BaseBottomSheetDialog
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.WxBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.DialogFgChoosePayTypeBinding
import com.pelvelix.xinyi.enums.RechargeE
import com.pelvelix.xinyi.incident.receiveTag
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import kotlinx.coroutines.launch

class RechargeDialog : BaseBottomSheetDialog<DialogFgChoosePayTypeBinding>() {

    private val bridge by viewModels<CommonBridge>()
    private var onPaySuccess: (() -> Unit)? = null

    fun setOnPaySuccess(block: () -> Unit) {
        onPaySuccess = block
    }

    override fun getLayoutId() = R.layout.happy_dialog_fg_choose_pay_type

    override fun initView(view: View) {
        mDataBinding.tvPrice.text = getString(R.string.pay_price, requireArguments().getString(KEY_PRICE))
    }

    override fun bindListener() {
        mDataBinding.btnPay.setOnSingleClickListener { pay() }
        // WeChat's answer that the order is paid (WXPayEntryActivity)
        receiveTag("event_pay_success") {
            onPaySuccess?.invoke()
            dismiss()
        }
    }

    private fun pay() {
        val args = requireArguments()
        val wx = mDataBinding.rbWx.isChecked
        showLoadingDialog(false)
        bridge.commonOrder(args.getSerializable(KEY_TYPE) as RechargeE, args.getString(KEY_ID).orEmpty(),
            args.getString(KEY_PRICE).orEmpty(), wx, { order ->
                cancelLoadingDialog()
                if (wx) {
                    lifecycleScope.launch { WxBoss.startWxPay(order.wxPayOut) }
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(order.payUrl))
                    if (intent.resolveActivity(requireContext().packageManager) == null) {
                        ToastUtils.showShort(R.string.alipay_not_installed)
                    } else {
                        startActivity(intent)
                    }
                }
            }, {
                cancelLoadingDialog()
                ToastUtils.showShort(it)
            })
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_PRICE = "price"
        private const val KEY_TYPE = "type"

        /** The sheet for the tier or package [id] (empty for a custom amount) at [price] yuan. */
        fun newInstance(id: String, price: String, type: RechargeE) = RechargeDialog().apply {
            arguments = bundleOf(KEY_ID to id, KEY_PRICE to price, KEY_TYPE to type)
        }
    }
}

/*
 * Asks for a custom recharge amount in whole yuan, showing the rule's range and the gold per yuan;
 * an amount outside the range is refused with a toast and the dialog stays open.
 */
package recharge

import android.view.View
import androidx.core.os.bundleOf
import app.common.BaseBindingDialogFragment
import app.user.model.GoldPackageRule
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogFgGoldRechargeInputBinding

/**
 * The allowed range and the gold ratio come from the GoldPackageRule passed to newInstance. The
 * amount is handed on only after it passes the range check.
 */
class GoldInputDialog : BaseBindingDialogFragment<DialogFgGoldRechargeInputBinding>() {

    private var onAmount: ((Int) -> Unit)? = null

    /**
     * Returns the dialog so setting the callback can chain into show.
     */
    fun onAmount(block: (Int) -> Unit) = apply { onAmount = block }

    override fun getLayoutId() = R.layout.happy_dialog_fg_gold_recharge_input

    override fun isInputStyle() = true

    /**
     * min and max are read from the arguments on every access. requireArguments throws if the
     * dialog was not built through newInstance.
     */
    private val min get() = requireArguments().getInt(KEY_MIN)
    private val max get() = requireArguments().getInt(KEY_MAX)

    override fun initView(view: View) {
        mDataBinding.tvRule.text = getString(R.string.gold_custom_rule, min, max, requireArguments().getInt(KEY_RATIO))
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { dismiss() }
        mDataBinding.btnConfirm.setOnClickListener {
            // toIntOrNull returns null for text such as "10.5", an empty field or a number beyond
            // Int. All of these are refused like an out-of-range amount.
            val money = mDataBinding.etMoney.text.toString().toIntOrNull()
            // The range check includes both ends. With min 10 and max 500, the amounts 10 and 500
            // pass, while 9 and 501 show the range toast.
            if (money == null || money !in min..max) {
                ToastUtils.showShort(R.string.gold_custom_range, min, max)
            } else {
                // The dialog closes before the callback runs, so whatever the callback does next
                // happens with this dialog already gone.
                dismiss()
                onAmount?.invoke(money)
            }
        }
    }

    companion object {
        private const val KEY_MIN = "min"
        private const val KEY_MAX = "max"
        private const val KEY_RATIO = "ratio"

        fun newInstance(rule: GoldPackageRule) = GoldInputDialog().apply {
            arguments = bundleOf(KEY_MIN to rule.minMoney, KEY_MAX to rule.maxMoney, KEY_RATIO to rule.ratio)
        }
    }
}

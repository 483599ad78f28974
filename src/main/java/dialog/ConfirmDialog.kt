/*
 * The app's two-button question: shows a message, runs the onConfirm action and closes on
 * "confirm", only closes on "cancel".
 */
package dialog

import android.os.Bundle
import android.view.View
import app.common.BaseBindingDialogFragment
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogFgCommonTipBinding

/**
 * The message and the cancelable flag travel in the arguments Bundle built by newInstance. The
 * confirm action is held in a field, set afterwards through onConfirm.
 */
class ConfirmDialog : BaseBindingDialogFragment<DialogFgCommonTipBinding>() {

    private var onConfirm: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.happy_dialog_fg_common_tip

    /**
     * Returns the dialog itself so a caller can chain newInstance(...).onConfirm { ...
     * }.show(...), as PayoutHistoryPage does.
     */
    fun onConfirm(block: () -> Unit): ConfirmDialog {
        onConfirm = block
        return this
    }

    override fun bindData(bundle: Bundle) {
        // Falls back to true when the key is missing. newInstance always writes the key, so the
        // dialog can only be non-cancelable when a caller passes cancelable = false. In that case
        // back presses and outside taps no longer close it.
        isCancelable = bundle.getBoolean(KEY_CANCELABLE, true)
    }

    override fun initView(view: View) {
        mDataBinding.tvContent.text = arguments?.getString(KEY_CONTENT).orEmpty()
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { dismiss() }
        mDataBinding.btnConfirm.setOnClickListener {
            // The action runs before the dismiss. With no action set, confirm just closes the
            // dialog, the same as cancel.
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val KEY_CONTENT = "content"
        private const val KEY_CANCELABLE = "cancelable"

        fun newInstance(content: String, cancelable: Boolean = true) = ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_CONTENT, content)
                putBoolean(KEY_CANCELABLE, cancelable)
            }
        }
    }
}

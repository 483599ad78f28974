/*
 * The youth-mode introduction: says what the mode does; "open" goes on to the password dialog
 * that turns it on, the other button only closes.
 */
package app.dialog

import app.common.BaseBindingDialogFragment
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogYoungModelOpenBinding

class AuthDialogProvider : BaseBindingDialogFragment<DialogYoungModelOpenBinding>() {

    override fun getLayoutId(): Int = R.layout.happy_dialog_young_model_open

    override fun bindListener() {
        mDataBinding.btnClose.setOnClickListener { dismiss() }
        mDataBinding.btnOpen.setOnClickListener {
            DialogProvider.newInstance(true).show(parentFragmentManager, "")
            dismiss()
        }
    }

    companion object {
        fun newInstance() = AuthDialogProvider()
    }
}

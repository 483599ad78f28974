/*
 * Shows a dialog with two options and a cancel button. The option buttons pass "1" or "2" to an
 * optional selection callback and then dismiss. Cancel dismisses without calling the callback.
 */
package ui.dialog

import android.view.View
import app.common.BaseBindingDialogFragment
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.ChoiceDialogBinding
import java.lang.ref.WeakReference

class ChoiceDialog : BaseBindingDialogFragment<ChoiceDialogBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.choice_dialog
    }

    companion object factory {
        fun newInstance(): ChoiceDialog {
            // Each call builds a new ChoiceDialog, and the strong reference returned by get()
            // keeps it alive.
            return WeakReference<ChoiceDialog>(
                ChoiceDialog()
            ).get()!!
        }
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        mDataBinding.btnFirstOption.setOnClickListener {
            onFirstOptionClick(it)
        }
        mDataBinding.btnSecondOption.setOnClickListener {
            onSecondOptionClick(it)
        }

    }

    /**
     * The callback runs before dismiss, so it still sees the dialog attached.
     */
    private fun onFirstOptionClick(view: View?) {
        onSelected?.invoke("1")
        dismiss()
    }
    private fun onSecondOptionClick(view: View?) {
        onSelected?.invoke("2")
        dismiss()
    }

    /**
     * This is null by default, so picking an option without a listener only dismisses the dialog.
     */
    private var onSelected: ((String) -> Unit)? = null

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * Passing null removes a listener that was set earlier.
     */
    fun setOnSelectedListener(listener: ((String) -> Unit)?){
        onSelected = listener
    }
}

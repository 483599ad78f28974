/*
 * Asks for one text: a title, the field holding the current text (one line, or many), at most
 * maxLength characters; "confirm" hands the trimmed text on and closes, "cancel" only closes.
 */
package app.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import app.common.BaseBindingDialogFragment
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogFgCommonInputSingleLineBinding

class InputDialog : BaseBindingDialogFragment<DialogFgCommonInputSingleLineBinding>() {

    private var onInput: ((String) -> Unit)? = null

    /**
     * The layout is picked from the arguments, so they must be set first, as newInstance does.
     * requireArguments throws if they are missing.
     */
    override fun getLayoutId(): Int = if (requireArguments().getBoolean(KEY_MULTI))
        R.layout.happy_dialog_fg_common_input_mul_line else R.layout.happy_dialog_fg_common_input_single_line

    override fun isInputStyle() = true

    override fun isShowInput() = true

    fun onInput(block: (String) -> Unit) = apply { onInput = block }

    override fun bindData(bundle: Bundle) {
        mDataBinding.tvTitle.text = bundle.getString(KEY_TITLE)
        // The cap applies to typed and pasted text and replaces any filters from the layout. It is
        // set before setText, so a longer initial text is cut to the cap as well.
        mDataBinding.etInput.filters = arrayOf(InputFilter.LengthFilter(bundle.getInt(KEY_MAX)))
        // Only plain digits: no sign and no decimal point.
        if (bundle.getBoolean(KEY_NUMBER)) mDataBinding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        mDataBinding.etInput.setText(bundle.getString(KEY_TEXT))
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { dismiss() }
        mDataBinding.btnConfirm.setOnClickListener {
            // Trimmed before it is handed on. An empty or blank field is passed on as an empty
            // string, and the callback is not skipped.
            onInput?.invoke(mDataBinding.etInput.text.toString().trim())
            dismiss()
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"
        private const val KEY_MAX = "max"
        private const val KEY_MULTI = "multi"
        private const val KEY_NUMBER = "number"

        /**
         * Everything goes into the arguments. For example, ChangeInfoPage asks for a nickname of
         * at most 10 characters.
         */
        fun newInstance(title: String, text: String, maxLength: Int, multiLine: Boolean = false, number: Boolean = false) =
            InputDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title); putString(KEY_TEXT, text); putInt(KEY_MAX, maxLength)
                    putBoolean(KEY_MULTI, multiLine); putBoolean(KEY_NUMBER, number)
                }
            }
    }
}

/*
 * Adds a quick phrase, or edits the one it is given, through addOrEditPhrases; the server refuses
 * an empty one and the dialog stays. onSaved runs after a save.
 */
package message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.BaseBindingDialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.DialogFgPhrasesAddOrEditBinding

/**
 * Whether the dialog edits or adds depends only on the id in its arguments. Both cases go through
 * the same addOrEditPhrases call.
 */
class PhrasesEditDialog : BaseBindingDialogFragment<DialogFgPhrasesAddOrEditBinding>() {
    private val bridge: AccountBridge by viewModels()
    private var onSaved: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.happy_dialog_fg_phrases_add_or_edit

    /**
     * Returns the dialog so the call can chain straight into show.
     */
    fun setOnSaved(block: () -> Unit) = apply { onSaved = block }

    override fun initView(view: View) {
        // newInstance stores null for a new phrase, and orEmpty turns that into "". The title
        // check therefore treats a null id and an empty id the same way, as add.
        val id = requireArguments().getString("id").orEmpty()
        mDataBinding.tvTitle.setText(if (id.isEmpty()) R.string.quick_phrase_add else R.string.quick_phrase_edit_title)
        mDataBinding.etContent.setText(requireArguments().getString("content"))
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { dismiss() }
        mDataBinding.btnConfirm.setOnClickListener {
            // The text is trimmed before sending, so input made only of spaces is sent as an empty
            // string.
            val params = mutableMapOf("content" to mDataBinding.etContent.text.toString().trim())
            // The id goes into the request only when the argument is non-null. With
            // newInstance(null) the request carries content alone. An empty-string id would still
            // be sent as "id" = "".
            requireArguments().getString("id")?.let { params["id"] = it }
            bridge.addOrEditPhrases(params, {
                ToastUtils.showShort(it)
                // Runs before dismiss, so the caller's refresh starts while the dialog is closing.
                onSaved?.invoke()
                dismiss()
            }, { ToastUtils.showShort(it) })
        }
    }

    companion object {
        fun newInstance(id: String? = null, content: String = "") = PhrasesEditDialog().apply {
            arguments = Bundle().apply { putString("id", id); putString("content", content) }
        }
    }
}

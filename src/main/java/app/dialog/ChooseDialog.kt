/*
 * Picks one value of a coded profile field (ChooseInfoE): the field's options in a list, a tap
 * hands the option's code on and closes.
 */
package app.dialog

import android.os.Bundle
import android.widget.TextView
import app.common.BaseBindingDialogFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogFgCommonChooseBinding
import com.pelvelix.xinyi.enums.ChooseInfoE
import com.pelvelix.xinyi.kit.HomeUtils

class ChooseDialog : BaseBindingDialogFragment<DialogFgCommonChooseBinding>() {

    /**
     * Set through onChosen before show; until then a tap only closes.
     */
    private var onChosen: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.happy_dialog_fg_common_choose

    /**
     * Returns the dialog itself, so the callback and show can be chained.
     */
    fun onChosen(block: (code: Int) -> Unit) = apply { onChosen = block }

    override fun bindData(bundle: Bundle) {
        // The kind arrives as its ordinal and is mapped back by its index in values().
        val kind = ChooseInfoE.values()[bundle.getInt(KEY_KIND)]
        mDataBinding.tvTitle.text = bundle.getString(KEY_TITLE)
        // Codes count from 1: for options A, B and C the codes are 1, 2 and 3, so tapping B passes
        // 2.
        val options = HomeUtils.getResArray(requireContext(), kind).mapIndexed { i, text -> IndexedValue(i + 1, text) }
        mDataBinding.recyclerView.linear().setup {
            addType<IndexedValue<String>>(R.layout.mine_choose_item)
            // The item layout's root is the TextView itself, so the row view is cast straight to
            // it.
            onBind { (itemView as TextView).text = getModel<IndexedValue<String>>().value }
            onClick(R.id.tvOption) {
                // The code is handed on first, then the dialog closes.
                onChosen?.invoke(getModel<IndexedValue<String>>().index)
                dismiss()
            }
        }.models = options
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_KIND = "kind"
        private const val KEY_TITLE = "title"

        fun newInstance(kind: ChooseInfoE, title: String) = ChooseDialog().apply {
            arguments = Bundle().apply { putInt(KEY_KIND, kind.ordinal); putString(KEY_TITLE, title) }
        }
    }
}

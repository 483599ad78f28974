/*
 * Shows a bottom-sheet date picker that opens on a given date and reports the confirmed choice as
 * a "yyyy-MM-dd" string. newInstance packs the default date and title into the arguments bundle.
 * bindData reads them back from a bundle, and initView applies them to the title and the picker.
 * The confirm button formats the picker's date, passes it to the listener set through
 * setOnDateSelected, then dismisses.
 */
package app.common

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogDatePickerBinding
import java.lang.ref.WeakReference
import java.util.Date

class DatePickerDialog : BaseBottomSheetDialog<DialogDatePickerBinding>() {

    /**
     * When null, confirming only dismisses the dialog without reporting a date.
     */
    private var onDateSelected: ((String) -> Unit)? = null
    private var defaultDate: Date? = null
    private var title: String = ""

    override fun getLayoutId(): Int = R.layout.dialog_date_picker

    override fun bindData(bundle: Bundle) {
        defaultDate = bundle.getSerializable("defaultDate") as Date?
        title = bundle.getString("title", "")
    }

    override fun initView(view: View) {
        // A null default, whether passed to newInstance or missing from the bundle, falls back to
        // the fixed date 1996-06-06 before the picker is set.
        if (defaultDate == null) {
            defaultDate = TimeUtils.string2Date("1996-06-06", "yyyy-MM-dd")
        }
        mDataBinding.tvTitle.text = title
        mDataBinding.datePicker.selectedDate = defaultDate!!
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { onCancelClick(it) }
        mDataBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Uses the same pattern as the fallback, so a default of 1996-06-06 confirmed unchanged
        // yields the string "1996-06-06".
        val result = TimeUtils.date2String(mDataBinding.datePicker.selectedDate, "yyyy-MM-dd")
        onDateSelected?.invoke(result!!)
        dismiss()
    }

    override fun loadData() {
    }

    fun setOnDateSelected(listener: ((String) -> Unit)?) {
        this.onDateSelected = listener
    }

    companion object {
        fun newInstance(defaultDate: Date?, title: String): DatePickerDialog {
            val fragment = DatePickerDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("defaultDate", defaultDate)
                    putString("title", title)
                }
            }
            // The instance is still strongly held here, so the reference is never cleared
            return WeakReference(fragment).get()!!
        }
    }
}

/*
 * Tells that the location service is off: "open" goes to the system location settings and then
 * runs the caller's follow-up (which reads the location again); "cancel" only closes.
 */
package app.search

import app.common.BaseBindingDialogFragment
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.JLocationBoss
import com.pelvelix.xinyi.databinding.DialogFgLoctionTipBinding

class LocationPermissionDialog : BaseBindingDialogFragment<DialogFgLoctionTipBinding>() {

    private var onChoose: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.happy_dialog_fg_loction_tip

    fun onDialogChoose(block: () -> Unit) {
        onChoose = block
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { dismiss() }
        mDataBinding.btnOpen.setOnClickListener {
            JLocationBoss.openGPS(this)
            onChoose?.invoke()
            dismiss()
        }
    }

    companion object {
        fun newInstance() = LocationPermissionDialog()
    }
}

/*
 * The youth-mode password dialog: turning the mode on sets the password, turning it off asks
 * for it again (CommonBridge.handleYoungModel); on success the stored user is fetched anew, so
 * UserBoss.isYoungModel follows, and the dialog closes. The server's message is toasted.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.common.BaseBindingDialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.DialogYoungModelPwdBinding
import com.pelvelix.xinyi.kit.setOnSingleClickListener

class DialogProvider : BaseBindingDialogFragment<DialogYoungModelPwdBinding>() {

    private val bridge: CommonBridge by viewModels()

    override fun getLayoutId(): Int = R.layout.happy_dialog_young_model_pwd

    override fun isInputStyle() = true

    override fun bindData(bundle: Bundle) {
        mDataBinding.tvTitle.setText(if (bundle.getBoolean(KEY_OPEN)) R.string.young_model_open else R.string.young_model_close)
    }

    override fun bindListener() {
        mDataBinding.btnConfirm.setOnSingleClickListener {
            showLoadingDialog()
            bridge.handleYoungModel(mDataBinding.etPwd.text.toString().trim(), { msg ->
                bridge.getSelfUserInfo({
                    cancelLoadingDialog()
                    ToastUtils.showShort(msg)
                    dismiss()
                }, { cancelLoadingDialog(); ToastUtils.showShort(it) })
            }, {
                cancelLoadingDialog()
                ToastUtils.showShort(it)
            })
        }
    }

    companion object {
        private const val KEY_OPEN = "open"

        /** [open]: the mode is being turned on (else off). */
        fun newInstance(open: Boolean) = DialogProvider().apply { arguments = Bundle().apply { putBoolean(KEY_OPEN, open) } }
    }
}

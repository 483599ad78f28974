/*
 * The daily sign-in dialog: the days signed in a row, the week's sign days with their gold, and
 * the sign button (off once signed today). Signing goes through HomeBridge.sign, after which the
 * dialog shows the new state from HomeBridge.getSignInfo; a refusal shows the server's message.
 */
package vip.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.BaseBindingDialogFragment
import app.user.model.SignDay
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.HomeBridge
import com.pelvelix.xinyi.databinding.DialogFgSignBinding
import com.pelvelix.xinyi.databinding.ItemSignBinding
import com.pelvelix.xinyi.kit.setOnSingleClickListener

class SignDialogFactory : BaseBindingDialogFragment<DialogFgSignBinding>() {

    /**
     * Fragment-scoped ViewModel that serves both the sign request and the refreshed sign info.
     */
    private val homeBridge by viewModels<HomeBridge>()

    override fun getLayoutId() = R.layout.happy_dialog_fg_sign

    override fun initView(view: View) {
        // The week's sign days are shown four to a row.
        mDataBinding.recyclerView.grid(4).setup {
            addType<SignDay>(R.layout.happy_item_sign)
            onBind {
                val day = getModel<SignDay>()
                getBinding<ItemSignBinding>().apply {
                    titleText.text = getString(R.string.sign_day, day.day)
                    subtitleText.text = getString(R.string.sign_coins, day.coins)
                    // A signed day shows its check icon and has its root selected; an unsigned day
                    // shows neither.
                    rightIcon.isVisible = day.isSign
                    rootLayout.isSelected = day.isSign
                }
            }
        }
        // The initial state comes only from the arguments written by create, so the dialog makes
        // no request when it opens.
        val args = requireArguments()
        // The list was stored as a serializable ArrayList, so reading it back as List<SignDay>
        // needs an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        showState(args.getBoolean(KEY_SIGNED), args.getInt(KEY_DAYS), args.getSerializable(KEY_LIST) as List<SignDay>)
    }

    /**
     * Shared by the first display and the update after signing, so both render the state in the
     * same way.
     */
    private fun showState(isSign: Boolean, signDays: Int, days: List<SignDay>) {
        mDataBinding.tvSignDays.text = getString(R.string.sign_days, signDays)
        // Once today is signed, the button is disabled and its text changes, which stops a second
        // sign request.
        mDataBinding.btnSign.isEnabled = !isSign
        mDataBinding.btnSign.setText(if (isSign) R.string.signed else R.string.sign_now)
        mDataBinding.recyclerView.models = days
    }

    override fun bindListener() {
        mDataBinding.ivClose.setOnClickListener { dismiss() }
        mDataBinding.btnSign.setOnSingleClickListener {
            // One loading dialog spans both requests. It is cancelled on each of the three
            // endings: info loaded, info failed, or signing refused.
            showLoadingDialog()
            // The shown state is not changed locally. It is replaced only by what getSignInfo
            // returns after a successful sign.
            homeBridge.sign(onSuccess = { msg ->
                ToastUtils.showShort(msg)
                homeBridge.getSignInfo(onSuccess = {
                    cancelLoadingDialog()
                    showState(it.isSign, it.signDays, it.userSignTempVoList)
                }, onError = { cancelLoadingDialog(); ToastUtils.showShort(it) })
            }, onError = { cancelLoadingDialog(); ToastUtils.showShort(it) })
        }
    }

    /**
     * The companion is named factory, and create is the only way shown to supply the arguments
     * that initView requires.
     */
    companion object factory {
        private const val KEY_SIGNED = "isSign"
        private const val KEY_DAYS = "signDays"
        private const val KEY_LIST = "days"

        fun create(isSign: Boolean, signDays: Int, days: List<SignDay>) = SignDialogFactory().apply {
            // The days are copied into an ArrayList so that the bundle holds a Serializable list,
            // which initView reads back with getSerializable.
            arguments = bundleOf(KEY_SIGNED to isSign, KEY_DAYS to signDays, KEY_LIST to ArrayList(days))
        }
    }
}

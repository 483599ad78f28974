/*
 * Shows a dialog that cannot be cancelled and asks the user to accept the user agreement and
 * privacy policy. Both titles appear as links that open the matching URL through BrowserLauncher.
 * Each button reports its choice once to the callback passed to setCallback and then dismisses the
 * dialog. If no callback is set, the dialog simply closes.
 */
package account

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.common.BaseBindingDialogFragment
import app.common.BrowserLauncher
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.AgreementDialogBinding
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.kit.AgreementUtils
import java.lang.ref.WeakReference

/**
 * 协议弹窗
 */
class AgreementDialog : BaseBindingDialogFragment<AgreementDialogBinding>() {

    /**
     * Receives true for agree and false for disagree; while null, the choice is not reported.
     */
    private var callback: ((isAgree: Boolean) -> Unit)? = null

    companion object {
        fun newInstance(): AgreementDialog {
            val dialog = AgreementDialog()
            return WeakReference(dialog).get()!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agreement_dialog
    }

    fun setCallback(callback: ((isAgree: Boolean) -> Unit)?) {
        this.callback = callback
    }

    override fun initView(view: View) {
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        setCancelable(false)
        val userAgreementTitle = AgreementUtils.getAgreementTitleStr(AgreementE.USER_AGREEMENT)
        val privacyTitle = AgreementUtils.getAgreementTitleStr(AgreementE.PRIVACY_POLICY)
        // The two click spans differ only in which AgreementE value supplies the title and URL.
        SpanUtils.with(mDataBinding.tvAgreement)
            .append(getString(R.string.login_check_tips))
            .append("《 " + userAgreementTitle + " 》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget as? TextView)?.highlightColor = Color.TRANSPARENT
                    BrowserLauncher.open(
                        requireContext(),
                        userAgreementTitle,
                        AgreementUtils.getAgreementUrl(AgreementE.USER_AGREEMENT)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.color_4019EB)
                    // Removes the underline that ClickableSpan draws by default, so the links are
                    // marked by colour alone.
                    ds.isUnderlineText = false
                }
            })
            .append("、")
            .append("《 " + privacyTitle + " 》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget as? TextView)?.highlightColor = Color.TRANSPARENT
                    BrowserLauncher.open(
                        requireContext(),
                        privacyTitle,
                        AgreementUtils.getAgreementUrl(AgreementE.PRIVACY_POLICY)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.color_4019EB)
                    ds.isUnderlineText = false
                }
            })
            .create()
    }

    override fun bindListener() {
        mDataBinding.btnAgree.setOnClickListener(this::onAgreeClick)
        mDataBinding.btnDisagree.setOnClickListener(this::onDisagreeClick)
    }

    private fun onAgreeClick(view: View) {
        // The callback runs before dismiss, so the caller gets the result while the dialog is
        // still attached.
        callback?.invoke(true)
        dismiss()
    }

    private fun onDisagreeClick(view: View) {
        callback?.invoke(false)
        dismiss()
    }


}

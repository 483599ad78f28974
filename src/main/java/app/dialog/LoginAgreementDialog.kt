/*
 * Shows a non-cancelable login notice with tip text, two clickable agreement links in the title,
 * and cancel and confirm buttons that report the user's choice through the callback before
 * dismissing. The tip text comes from the DataStoreBoss cache, and only when that cache is empty
 * is it fetched through CommonBridge.getSysConfig, which also refreshes the anti-fraud tips and
 * fills the cache for later openings. Each link opens its agreement URL in BrowserLauncher, titled
 * with the agreement's display name. setCallback has to run before the user presses a button, or
 * the press only dismisses.
 */
package app.dialog

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.common.BaseBindingDialogFragment
import app.common.BrowserLauncher
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.DataStoreBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.AbstractDialogBinding
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.kit.AgreementUtils
import com.tencent.qcloud.tuikit.tuichat.util.CustomUtils
import java.lang.ref.WeakReference

class LoginAgreementDialog : BaseBindingDialogFragment<AbstractDialogBinding>() {

    private val viewModel: CommonBridge by viewModels()
    /**
     * Receives true when confirm is pressed (the user agrees) and false when cancel is pressed;
     * while null, both buttons just dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object {

        fun create(): LoginAgreementDialog {
            return WeakReference(LoginAgreementDialog()).get()!!
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_login_agreement
    }

    override fun bindListener() {
        mDataBinding.cancelButton.setOnClickListener {
            callback?.invoke(false)
            dismiss()
        }

        mDataBinding.confirmButton.setOnClickListener {
            callback?.invoke(true)
            dismiss()
        }
    }

    override fun initView(view: View) {
        // Back press and outside taps are ignored, so the buttons are the user's only way out, and
        // each of them invokes the callback first.
        isCancelable = false

        val tipContent = DataStoreBoss.loginTipContent()

        // An empty cache means no tip has been stored yet, so both config keys are requested
        // together in one call.
        if (tipContent.isEmpty()) {
            viewModel.getSysConfig(
                listOf(
                    "anti_fraud_tips",
                    "login_tip_content"
                ),
                {
                    // The success lambda caches login_tip_content before showing it, so the next
                    // opening takes the else branch and skips the request.
                    CustomUtils.updateAntiFraudTips(it.anti_fraud_tips)
                    DataStoreBoss.updateLoginTipContent(it.login_tip_content)
                    mDataBinding.messageText.setText(it.login_tip_content)
                }
            )
        } else {
            mDataBinding.messageText.setText(tipContent)
        }

        // The same title strings are used for the link text and for the browser page title, so the
        // two always match.
        val userAgreementTitle = AgreementUtils.getAgreementTitleStr(AgreementE.USER_AGREEMENT)
        val privacyTitle = AgreementUtils.getAgreementTitleStr(AgreementE.PRIVACY_POLICY)

        SpanUtils.with(mDataBinding.titleText)
            .append("《 $userAgreementTitle 》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A transparent highlight colour stops the pressed link from flashing a
                    // background tint.
                    if (widget is TextView) {
                        widget.highlightColor = Color.TRANSPARENT
                    }
                    BrowserLauncher.open(
                        requireContext(),
                        userAgreementTitle,
                        AgreementUtils.getAgreementUrl(AgreementE.USER_AGREEMENT)
                    )
                }

                // Links are drawn in the theme colour with no underline, in place of the default
                // link style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.color_bg_theme)
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .append("《 $privacyTitle 》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (widget is TextView) {
                        widget.highlightColor = Color.TRANSPARENT
                    }
                    BrowserLauncher.open(
                        requireContext(),
                        privacyTitle,
                        AgreementUtils.getAgreementUrl(AgreementE.PRIVACY_POLICY)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.color_bg_theme)
                    ds.isUnderlineText = false
                }
            })
            .create()
    }

    /**
     * Replaces any earlier callback, and null clears it.
     */
    fun setCallback(callback: ((Boolean) -> Unit)?) {
        this.callback = callback
    }

}

/*
 * About the app: its name and version, the user agreement and privacy policy in the in-app web
 * page, and a chat with customer service (the account getServerConfig names).
 */
package about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.common.BrowserLauncher
import app.common.TitleBar
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.kit.AgreementUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener

/**
 * Each row opens a different screen or chat. The `!!` lookups throw at once if the layout lacks
 * one of these ids.
 */
class AboutPage : AppCompatActivity() {
    /**
     * The activity owns this bridge, and only the customer-service row uses it.
     */
    private val commonBridge: CommonBridge by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<TitleBar>(R.id.titleBar)!!.apply {
            bindActivity(this@AboutPage)
            setTitle(R.string.about_title)
        }
        // The version name from the package, with "v " in front.
        findViewById<TextView>(R.id.tvVersion)!!.text = "v ${AppUtils.getAppVersionName()}"
        agreement(R.id.llUserAgreement, AgreementE.USER_AGREEMENT)
        agreement(R.id.llPrivacyPolicy, AgreementE.PRIVACY_POLICY)
        findViewById<View>(R.id.llCustomer)!!.setOnSingleClickListener {
            // The server config is fetched on each tap. The chat opens with its userId, or with
            // its id when userId is null. A failed fetch only shows its message.
            commonBridge.getServerConfig({ TIMBoss.chat(it.userId ?: it.id, true) }, { ToastUtils.showShort(it) })
        }
    }

    /**
     * Binds one agreement row: a tap opens the agreement's title and url in WebActivity through
     * BrowserLauncher.
     */
    private fun agreement(row: Int, type: AgreementE) = findViewById<View>(row)!!.setOnSingleClickListener {
        BrowserLauncher.open(this, AgreementUtils.getAgreementTitleStr(type), AgreementUtils.getAgreementUrl(type))
    }
}

/*
 * The VIP help page: the backend's help text, opened in the app's web page.
 */
package vip.ui

import android.app.Activity
import android.os.Bundle
import app.common.BrowserLauncher
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.ordinary.Url

class HelpActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BrowserLauncher.open(this, getString(R.string.vip_help_title), Url.baseUrl + "/viphelp/")
        finish()
    }
}

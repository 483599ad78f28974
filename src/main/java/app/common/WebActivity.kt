/*
 * The in-app web page: the title bar carries the page title from the intent and goes back, the
 * WebView loads the intent's url.
 */
package app.common

import android.annotation.SuppressLint
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.ActivityWebBinding

class WebActivity : BaseBindingActivity<ActivityWebBinding>(R.layout.happy_activity_web) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(intent.getStringExtra(BrowserLauncher.EXTRA_TITLE).orEmpty())
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(intent.getStringExtra(BrowserLauncher.EXTRA_URL).orEmpty())
    }
}

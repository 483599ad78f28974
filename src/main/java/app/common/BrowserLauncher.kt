/*
 * Opens a web page (the agreements, help pages) in the app's own web screen, under the given
 * title.
 */
package app.common

import android.content.Context
import android.content.Intent

object BrowserLauncher {
    const val EXTRA_TITLE = "title"
    const val EXTRA_URL = "url"

    fun open(context: Context, title: String, url: String) {
        context.startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
        )
    }
}

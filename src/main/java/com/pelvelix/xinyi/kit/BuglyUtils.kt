/*
 * Starts Bugly crash reporting under the app id of the bugly_app_id setting.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import com.pelvelix.xinyi.R
import com.tencent.bugly.crashreport.CrashReport

object BuglyUtils {
    fun initBugly(context: Context) {
        CrashReport.initCrashReport(context, context.getString(R.string.bugly_app_id), false)
    }
}

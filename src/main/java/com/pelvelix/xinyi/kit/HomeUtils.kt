/*
 * Helpers of the home and square pages: report opens the report screen about a user, as the
 * ReportE kind says where it was made.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import app.report.ReportActivity
import com.pelvelix.xinyi.enums.ReportE

object HomeUtils {
    fun report(context: Context, id: String, type: ReportE) = ReportActivity.start(context, id, type)
}

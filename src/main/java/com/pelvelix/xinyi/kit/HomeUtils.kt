/*
 * Helpers of the home and square pages: report opens the report screen about a user, as the
 * ReportE kind says where it was made; getResValue names a coded profile field's value ("" when
 * not set or unknown), from getResArray, the field's values by code.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import app.report.ReportActivity
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.enums.ChooseInfoE
import com.pelvelix.xinyi.enums.ReportE

object HomeUtils {
    fun report(context: Context, id: String, type: ReportE) = ReportActivity.start(context, id, type)

    /** [kind]'s values, index = code; code 0 is "not set". */
    fun getResArray(context: Context, kind: ChooseInfoE): Array<String> = context.resources.getStringArray(
        intArrayOf(R.array.info_blood, R.array.info_occupation, R.array.info_degree, R.array.info_income,
            R.array.info_house, R.array.info_car, R.array.info_emotion, R.array.info_constellation)[kind.ordinal])

    fun getResValue(context: Context, kind: ChooseInfoE, code: Int): String = getResArray(context, kind).getOrElse(code) { "" }
}

/*
 * Helpers of the home, square and user pages: report opens the report screen about a user, as the
 * ReportE kind says where it was made; getResValue turns a coded profile field (ChooseInfoE, codes
 * from 1) into its display text, "" when unset or unknown, from getResArray, the field's texts.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import app.report.ReportActivity
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.enums.ChooseInfoE
import com.pelvelix.xinyi.enums.ReportE

object HomeUtils {
    fun report(context: Context, id: String, type: ReportE) = ReportActivity.start(context, id, type)

    /** [kind]'s display texts, for the codes from 1. */
    fun getResArray(context: Context, kind: ChooseInfoE): Array<String> = context.resources.getStringArray(when (kind) {
        ChooseInfoE.BLOOD_TYPE -> R.array.choose_blood_type
        ChooseInfoE.OCCUPATION -> R.array.choose_occupation
        ChooseInfoE.DEGREE -> R.array.choose_degree
        ChooseInfoE.ANNUAL_INCOME -> R.array.choose_annual_income
        ChooseInfoE.HOUSE_STATUS -> R.array.choose_house_status
        ChooseInfoE.CAR_STATUS -> R.array.choose_car_status
        ChooseInfoE.EMOTIONAL_STATE -> R.array.choose_emotional_state
        ChooseInfoE.CONSTELLATION -> R.array.choose_constellation
    })

    fun getResValue(context: Context, kind: ChooseInfoE, code: Int): String =
        getResArray(context, kind).getOrNull(code - 1).orEmpty()
}

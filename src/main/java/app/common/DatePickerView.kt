/*
 * The date wheel of the date picker dialog: the platform's date picker (spinner mode in its
 * layout), read and set as a Date.
 */
package app.common

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DatePicker(context, attrs) {

    var selectedDate: Date
        get() = Calendar.getInstance().apply {
            clear()
            set(year, month, dayOfMonth)
        }.time
        set(value) {
            val day = Calendar.getInstance().apply { time = value }
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        }
}

/*
 * The small pill beside a user's name: the sex sign and the age on the sex's colour (pink for
 * women, sex 0; blue for men).
 */
package app.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelvelix.xinyi.R

class SexAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        textSize = 10f
        setTextColor(ContextCompat.getColor(context, R.color.white))
        val dp = resources.displayMetrics.density
        setPadding((6 * dp).toInt(), (1 * dp).toInt(), (6 * dp).toInt(), (1 * dp).toInt())
    }

    fun setSexAge(sex: Int, age: String) {
        text = (if (sex == 0) "♀ " else "♂ ") + age
        background = GradientDrawable().apply {
            cornerRadius = 100f
            setColor(ContextCompat.getColor(context, if (sex == 0) R.color.sex_female else R.color.sex_male))
        }
    }
}

/*
 * The screens' title bar: a back icon on the left that closes the bound activity, and a centred
 * title.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.pelvelix.xinyi.R

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val leftIcon = ImageView(context).apply {
        setImageResource(R.drawable.abc_ic_ab_back_material)
        scaleType = ImageView.ScaleType.CENTER
        contentDescription = context.getString(R.string.back)
    }

    private val titleText = TextView(context).apply {
        textSize = 17f
        setTextColor(context.getColor(R.color.title_text))
    }

    init {
        val height = resources.getDimensionPixelSize(R.dimen.title_bar_height)
        addView(leftIcon, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the back icon and makes it finish [activity]. */
    fun bindActivity(activity: Activity) {
        leftIcon.visibility = VISIBLE
        leftIcon.setOnClickListener { activity.finish() }
    }

    fun setTitle(@StringRes title: Int) {
        titleText.setText(title)
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    val title: CharSequence get() = titleText.text
}

/*
 * The screens' title bar: a back icon on the left (bound to an activity it closes, or to a click
 * handler), a centred title, and on the right an icon or a text action.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.pelvelix.xinyi.R

/**
 * Built in code: four children share one FrameLayout and are placed only by gravity.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Visible from the start, but it does nothing until bindActivity or setLeftOnClickListener
     * gives it a click.
     */
    private val leftIcon = ImageView(context).apply {
        setImageResource(R.drawable.abc_ic_ab_back_material)
        scaleType = ImageView.ScaleType.CENTER
        contentDescription = context.getString(R.string.back)
    }

    private val titleText = TextView(context).apply {
        textSize = 17f
        setTextColor(context.getColor(R.color.title_text))
    }

    /**
     * The icon starts GONE, and setting a picture does not show it: setRightIconVisibility(true)
     * is needed as well.
     */
    private val rightIcon = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        visibility = GONE
    }

    /**
     * It also starts GONE and needs setRightTextVisibility(true). It sits at END like rightIcon,
     * so if both are shown they overlap.
     */
    private val rightTextView = TextView(context).apply {
        textSize = 14f
        gravity = Gravity.CENTER
        setPadding(resources.getDimensionPixelSize(R.dimen.title_bar_padding), 0,
            resources.getDimensionPixelSize(R.dimen.title_bar_padding), 0)
        setTextColor(context.getColor(R.color.main_color))
        visibility = GONE
    }

    init {
        // One dimension sets the bar's height. The icons are squares of that size, and the right
        // text takes the full height and only the width it needs.
        val height = resources.getDimensionPixelSize(R.dimen.title_bar_height)
        addView(leftIcon, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        // Centred in the whole bar, not between the icons, so a long title can run under them.
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightIcon, LayoutParams(height, height, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /** Shows the back icon and makes it finish [activity]. */
    fun bindActivity(activity: Activity) {
        leftIcon.visibility = VISIBLE
        // Replaces any earlier click handler. A later setLeftOnClickListener replaces this one in
        // turn.
        leftIcon.setOnClickListener { activity.finish() }
    }

    fun setTitle(@StringRes title: Int) = titleText.setText(title)

    fun setTitle(title: String) {
        titleText.text = title
    }

    /**
     * Reads back whatever text was last set, from a resource or a string.
     */
    val title: CharSequence get() = titleText.text

    fun setTitleColor(@ColorInt color: Int) = titleText.setTextColor(color)

    fun setLeftIcon(@DrawableRes icon: Int) = leftIcon.setImageResource(icon)

    fun setLeftIconVisibility(visible: Boolean) {
        leftIcon.isVisible = visible
    }

    fun setLeftOnClickListener(listener: (View) -> Unit) = leftIcon.setOnClickListener(listener)

    fun setRightIcon(@DrawableRes icon: Int) = rightIcon.setImageResource(icon)

    fun setRightIconVisibility(visible: Boolean) {
        rightIcon.isVisible = visible
    }

    fun setRightIconOnClickListener(listener: (View) -> Unit) = rightIcon.setOnClickListener(listener)

    var rightText: String
        get() = rightTextView.text.toString()
        set(value) {
            rightTextView.text = value
        }

    /**
     * Reading gives the colour for the view's current state; writing sets a single colour for
     * every state.
     */
    var rightTextColor: Int
        get() = rightTextView.currentTextColor
        set(value) = rightTextView.setTextColor(value)

    fun setRightTextVisibility(visible: Boolean) {
        rightTextView.isVisible = visible
    }

    fun setRightTextOnClickListener(listener: (View) -> Unit) = rightTextView.setOnClickListener(listener)
}

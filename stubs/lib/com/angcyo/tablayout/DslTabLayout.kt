/*
 * Stand-in for angcyo's DslTabLayout (not served here): a horizontal strip of tab views, one of
 * which is the current (selected) tab; and the inflate shorthand the tabs are built with.
 */
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The index of the selected tab. */
    var currentItemIndex = -1
        private set

    /** Selects the tab at [index]: it alone shows as selected. */
    fun setCurrentItem(index: Int) {
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}

/** Inflates [layoutId] with this group as its parent; adds it when [attachToRoot]. */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = true): View =
    LayoutInflater.from(context).inflate(layoutId, this, false).also { if (attachToRoot) addView(it) }

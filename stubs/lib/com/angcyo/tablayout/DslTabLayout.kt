/*
 * Stand-in for angcyo's DslTabLayout (not served here): a horizontal strip of tab views, one of
 * which is the current (selected) tab.
 */
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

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

/*
 * Stand-in for angcyo's DslTabLayout (not served here): a horizontal strip of tab views; a tapped
 * tab becomes the current one (its view selected) and the listener hears its index.
 */
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var currentItemIndex = -1
        private set
    var onSelectIndexChange: ((index: Int) -> Unit)? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it)) }
        if (currentItemIndex < 0) setCurrentItem(0, notify = false)
    }

    fun setCurrentItem(index: Int, notify: Boolean = true) {
        if (index == currentItemIndex) return
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (notify) onSelectIndexChange?.invoke(index)
    }
}

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = true): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

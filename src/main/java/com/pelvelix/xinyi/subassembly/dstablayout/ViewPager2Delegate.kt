/*
 * The app's glue between a DslTabLayout and a ViewPager2: tapping a tab turns to its page, and the
 * page turned to selects its tab. Also the inflate shorthand the tab strips build their tabs with.
 */
package com.pelvelix.xinyi.subassembly.dstablayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

class ViewPager2Delegate private constructor(
    private val viewPager: ViewPager2,
    private val tabLayout: DslTabLayout,
    private val smoothScroll: Boolean,
) : ViewPager2.OnPageChangeCallback() {

    init {
        for (i in 0 until tabLayout.childCount) {
            tabLayout.getChildAt(i).setOnClickListener { viewPager.setCurrentItem(i, smoothScroll) }
        }
        viewPager.registerOnPageChangeCallback(this)
        tabLayout.setCurrentItem(viewPager.currentItem)
    }

    override fun onPageSelected(position: Int) = tabLayout.setCurrentItem(position)

    companion object {
        /** Links [viewPager] and the tabs [tabLayout] holds now. */
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout, forceSmoothScroll: Boolean? = null) =
            ViewPager2Delegate(viewPager, tabLayout, forceSmoothScroll ?: true)
    }
}

/** Inflates [layoutId] with this group as its parent; adds it when [attachToRoot]. */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = true): View =
    LayoutInflater.from(context).inflate(layoutId, this, false).also { if (attachToRoot) addView(it) }

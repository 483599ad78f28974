/*
 * Stand-in for angcyo's ViewPager2Delegate (DslTabLayout is not served here): tapping a tab turns
 * the ViewPager2 to its page, and the page turned to selects its tab.
 */
package com.angcyo.tablayout.delegate2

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

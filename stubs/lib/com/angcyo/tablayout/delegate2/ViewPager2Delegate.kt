/*
 * Stand-in for angcyo's ViewPager2Delegate (not served here): keeps a DslTabLayout and a
 * ViewPager2 on the same index, whichever of the two the user moves.
 */
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

class ViewPager2Delegate(val viewPager: ViewPager2, val tabLayout: DslTabLayout?, val forceSmoothScroll: Boolean? = null) {
    init {
        tabLayout?.onSelectIndexChange = { viewPager.setCurrentItem(it, forceSmoothScroll ?: false) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout?.setCurrentItem(position, notify = false)
            }
        })
    }

    companion object {
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null) =
            ViewPager2Delegate(viewPager, tabLayout, forceSmoothScroll)
    }
}

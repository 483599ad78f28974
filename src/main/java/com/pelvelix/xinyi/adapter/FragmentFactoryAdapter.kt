/*
 * Feeds a ViewPager2 from a list of fragments, optionally overridden by a factory that builds each
 * page by position. setData replaces the list and records each fragment's hash code as its item
 * id. getItemId returns that id and containsItem looks it up, so the pager can tell which saved
 * pages are still present.
 */
package com.pelvelix.xinyi.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentFactoryAdapter : FragmentStateAdapter {
    private val fragments = mutableListOf<Fragment>()
    private val itemIds = mutableListOf<Long>()
    private var fragmentFactory: ((Int) -> Fragment)? = null

    constructor(fragment: Fragment, fragmentFactory: ((Int) -> Fragment)? = null) : super(fragment) {
        this.fragmentFactory = fragmentFactory
    }

    constructor(
        fragmentActivity: FragmentActivity,
        fragmentFactory: ((Int) -> Fragment)? = null
    ) : super(fragmentActivity) {
        this.fragmentFactory = fragmentFactory
    }

    fun setData(data: List<Fragment>) {
        fragments.clear()
        itemIds.clear()
        fragments.addAll(data)
        fragments.forEach {
            itemIds.add(it.hashCode().toLong())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // When a factory is given it decides the page, but the page count still comes from the
        // list passed to setData.
        return fragmentFactory?.invoke(position) ?: fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }
}

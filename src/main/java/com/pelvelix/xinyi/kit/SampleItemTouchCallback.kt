/*
 * Drag to reorder the rows of a BRV list (the picture grids): a long press drags a row that
 * isAllowDrag lets go, moving its model in the adapter's list; onDrag hears each move.
 */
package com.pelvelix.xinyi.kit

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

open class SampleItemTouchCallback : ItemTouchHelper.Callback() {

    open fun isAllowDrag(position: Int): Boolean = true

    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {}

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val all = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(if (isAllowDrag(viewHolder.layoutPosition)) all else 0, 0)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        val from = source.layoutPosition
        val to = target.layoutPosition
        if (!isAllowDrag(to)) return false
        adapter.mutable.add(to, adapter.mutable.removeAt(from))
        adapter.notifyItemMoved(from, to)
        onDrag(source as BindingAdapter.BindingViewHolder, target as BindingAdapter.BindingViewHolder)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}

/*
 * Stand-in for drake BRV's DefaultDecoration (not served here): gaps of a given width, coloured
 * or clear, between list rows or around grid cells, inset at the start and end.
 */
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0
    private val paint = Paint().apply { color = 0 }
    var includeVisible = false
    var orientation = DividerOrientation.VERTICAL

    private fun px(value: Int, dp: Boolean) = if (dp) (value * context.resources.displayMetrics.density).toInt() else value

    fun setDivider(width: Int = 1, dp: Boolean = false) { size = px(width, dp) }

    fun setColor(color: Int) { paint.color = color }

    fun setColorRes(color: Int) { paint.color = ContextCompat.getColor(context, color) }

    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        marginStart = px(start, dp); marginEnd = px(end, dp)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val grid = parent.layoutManager as? GridLayoutManager
        if (orientation == DividerOrientation.GRID && grid != null) {
            val span = grid.spanCount
            val column = position % span
            outRect.left = if (includeVisible) size - column * size / span else column * size / span
            outRect.right = if (includeVisible) (column + 1) * size / span else size - (column + 1) * size / span
            outRect.top = if (includeVisible && position < span) size else 0
            outRect.bottom = if (includeVisible || position / span < (count - 1) / span) size else 0
        } else if (includeVisible || position < count - 1) {
            outRect.bottom = size
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Grid gaps are never painted in this stub, so they always show what is behind them. BRV's
        // DefaultDecoration also paints grid dividers in the set colour.
        if (paint.color == 0 || orientation == DividerOrientation.GRID) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            canvas.drawRect((parent.paddingLeft + marginStart).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight - marginEnd).toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }
}

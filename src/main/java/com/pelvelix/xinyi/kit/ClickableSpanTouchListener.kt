/*
 * Lets the ClickableSpans of a TextView take the taps that land on them, while a tap elsewhere on
 * the text stays the view's own click.
 */
package com.pelvelix.xinyi.kit

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class ClickableSpanTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val view = v as? TextView ?: return false
        val text = view.text as? Spanned ?: return false
        val layout = view.layout ?: return false
        val line = layout.getLineForVertical(event.y.toInt() - view.totalPaddingTop + view.scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - view.totalPaddingLeft + view.scrollX)
        val span = text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (event.action == MotionEvent.ACTION_UP) span.onClick(view)
        return true
    }
}

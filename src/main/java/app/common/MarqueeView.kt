/*
 * A one-line notice board: shows the lines it is given one after another, each for a few seconds,
 * then starts again from the first.
 */
package app.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var texts: Array<String> = emptyArray()
    private var index = 0
    private val next = object : Runnable {
        override fun run() {
            if (texts.isEmpty()) return
            text = texts[index++ % texts.size]
            postDelayed(this, 3000)
        }
    }

    fun setTexts(texts: Array<String>) {
        this.texts = texts
    }

    /** Shows the first line now and the next one every three seconds. */
    fun startScroll() {
        removeCallbacks(next)
        index = 0
        next.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}

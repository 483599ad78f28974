/*
 * Stand-in for drake's StateLayout (not served here): a frame that shows its content, or in its
 * place the loading, empty or error view of StateConfig; each show passes its tag to the
 * StateConfig handler of that state, which fills the view.
 */
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/** The views and handlers every StateLayout uses, set once when the app starts. */
object StateConfig {
    var loadingLayout: Int = View.NO_ID
    var emptyLayout: Int = View.NO_ID
    var errorLayout: Int = View.NO_ID
    internal var onLoading: (View.(Any?) -> Unit)? = null
    internal var onEmpty: (View.(Any?) -> Unit)? = null
    internal var onError: (View.(Any?) -> Unit)? = null

    fun onLoading(block: View.(tag: Any?) -> Unit) { onLoading = block }
    fun onEmpty(block: View.(tag: Any?) -> Unit) { onEmpty = block }
    fun onError(block: View.(tag: Any?) -> Unit) { onError = block }
}

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var status: Status = Status.CONTENT
        private set
    private val stateViews = HashMap<Status, View>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    /** This layout's own state views, used in place of StateConfig's when set. */
    var emptyLayout: Int = View.NO_ID
    var errorLayout: Int = View.NO_ID

    /** Runs when showLoading asks for a refresh. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    private fun stateView(status: Status): View? {
        val layout = when (status) {
            Status.LOADING -> StateConfig.loadingLayout
            Status.EMPTY -> emptyLayout.takeIf { it != View.NO_ID } ?: StateConfig.emptyLayout
            Status.ERROR -> errorLayout.takeIf { it != View.NO_ID } ?: StateConfig.errorLayout
            Status.CONTENT -> return null
        }
        if (layout == View.NO_ID) return null
        return stateViews.getOrPut(status) {
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
        }
    }

    private fun show(status: Status, tag: Any?) {
        this.status = status
        val shown = stateView(status)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child == shown || (status == Status.CONTENT && child !in stateViews.values)) VISIBLE else GONE
        }
        val handler = when (status) {
            Status.LOADING -> StateConfig.onLoading
            Status.EMPTY -> StateConfig.onEmpty
            Status.ERROR -> StateConfig.onError
            Status.CONTENT -> null
        }
        if (shown != null) handler?.invoke(shown, tag)
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)
}

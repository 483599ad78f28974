/*
 * Stand-in for drake BRV's PageRefreshLayout (not served here): pull-to-refresh around one list,
 * whose content sits in a StateLayout (loading / empty / error / content). A list scrolled to its
 * end loads the next page while there is more; showContent(hasMore) says whether there is.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.statelayout.StateLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {
    val state = StateLayout(context)
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    private var hasMore = true
    var loading = false
        private set

    /** The views SwipeRefreshLayout adds itself (its spinner), before the layout's own child. */
    private val builtIn: Int

    init {
        setOnRefreshListener { refreshNow() }
        builtIn = childCount
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val content = if (childCount > builtIn) getChildAt(builtIn) else null
        if (content != null) {
            removeView(content)
            state.addView(content)
            addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            findList(content)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (!rv.canScrollVertically(1) && hasMore && !loading && !isRefreshing) loadMore()
                }
            })
        }
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    private fun refreshNow() {
        hasMore = true
        loading = true
        onRefresh?.invoke(this)
    }

    /** Loads the next page, as reaching the end of the list does. */
    fun loadMore() {
        loading = true
        onLoadMore?.invoke(this)
    }

    /** Refreshes with the refresh indicator showing. */
    fun refreshing() {
        isRefreshing = true
        refreshNow()
    }

    /** Refreshes silently. */
    fun refresh() = refreshNow()

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        state.showLoading(tag, refresh = false)
        if (refresh) refreshNow()
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        state.showContent(tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        state.showEmpty(tag)
    }

    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false, hasMore)
        if (force || state.status != com.drake.statelayout.Status.CONTENT) state.showError(tag)
    }

    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        this.hasMore = hasMore
        loading = false
        isRefreshing = false
    }

    fun finishLoadMore(success: Boolean) = finish(success, hasMore)
}

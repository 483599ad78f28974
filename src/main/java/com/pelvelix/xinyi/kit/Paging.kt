/*
 * Pages a list into a PageRefreshLayout: a refresh loads page 1 afresh, reaching the end of the
 * list loads the next page while there is more. An empty first page shows the empty state; a
 * failed first page shows the error state with a retry, a failed later page ends the load; the
 * message is toasted.
 */
package com.pelvelix.xinyi.kit

import app.user.model.StateConfig
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.pelvelix.xinyi.networked.base.PageList

fun <T> PageRefreshLayout.pageInto(
    adapter: BindingAdapter,
    onPage: (PageList<T>) -> Unit = {},
    load: (params: Map<String, String>, onSuccess: (PageList<T>) -> Unit, onError: (String) -> Unit) -> Unit,
): PageRefreshLayout {
    var page = 1
    fun get() = load(mapOf("pageNum" to "$page", "pageSize" to "10"), {
        if (page == 1) adapter.models = it.rows else adapter.addModels(it.rows)
        page++
        onPage(it)
        if (adapter.modelCount == 0) showEmpty() else showContent(adapter.modelCount < it.total)
    }, {
        if (page == 1) showError(StateConfig(it, showRetry = true, onRetry = { showLoading() }), true)
        else finishLoadMore(false)
        ToastUtils.showShort(it)
    })
    return onRefresh { page = 1; get() }.onLoadMore { get() }
}

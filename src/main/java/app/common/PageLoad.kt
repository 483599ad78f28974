/*
 * Shows page [page] of a paged request in a refresh layout's list: the first page replaces the
 * rows, a later one adds to them; then the empty state, or the content with whether more remain.
 */
package app.common

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.pelvelix.xinyi.networked.base.PageList

fun PageRefreshLayout.showPage(list: RecyclerView, page: Int, result: PageList<*>) {
    val adapter = list.bindingAdapter
    if (page == 1) adapter.models = result.rows else adapter.addModels(result.rows)
    if (adapter.modelCount == 0) showEmpty() else showContent(adapter.modelCount < result.total)
}

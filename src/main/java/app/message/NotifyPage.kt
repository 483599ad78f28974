/*
 * The notice hub: announcements, system notices and feed notices, each with its unread count
 * (CommonBridge.getNotifyInfo, asked again whenever the page shows or is pulled); a row opens its
 * list.
 */
package app.message

import android.app.Activity
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common.BaseBindingActivity
import app.user.model.StateConfig
import calnelor.AnnouncementActivity
import calnelor.CalneLorActivity
import calnelor.SysNotifyFragment
import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding

/**
 * Shows three fixed rows for announcements, system notices and feed notices, each with an unread
 * count from CommonBridge.getNotifyInfo. The rows are rebuilt on every onResume and on every pull
 * to refresh. Each row carries the activity it opens. A failed load shows the error state, whose
 * retry loads again.
 */
class NotifyPage : BaseBindingActivity<AbstractPageRefreshBinding>(R.layout.abstract_page_refresh) {
    /**
     * One notice kind: its label string, its unread count and the activity a tap starts.
     */
    private class Row(val name: Int, val count: Long, val page: Class<out Activity>)

    private val bridge: CommonBridge by viewModels()

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.msg_notify)
        binding.recyclerView.linear().setup {
            addType<Row>(R.layout.happy_item_notify)
            onBind {
                val row = getModel<Row>()
                findView<TextView>(R.id.tvName).setText(row.name)
                // The badge is hidden when the count is zero and capped at 99 otherwise, so a
                // count of 150 shows "99".
                findView<TextView>(R.id.tvCount).apply { isVisible = row.count > 0; text = "${row.count.coerceAtMost(99)}" }
            }
            onClick(R.id.item) { ActivityUtils.startActivity(getModel<Row>().page) }
        }
        /**
         * The first load comes from onResume, not loadData, so each return to this page also
         * fetches the counts again.
         */
        binding.refreshLayout.onRefresh { load() }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    /**
     * The explicit Unit type is needed because the error callback calls load recursively, and
     * Kotlin cannot infer the type of a recursive expression body.
     */
    private fun load(): Unit = bridge.getNotifyInfo({
        // A null section counts as 0, so its row still shows, without a badge.
        binding.recyclerView.models = listOf(
            Row(R.string.announcement, it.notice?.nums ?: 0, AnnouncementActivity::class.java),
            Row(R.string.sys_notify, it.system?.nums ?: 0, SysNotifyFragment::class.java),
            Row(R.string.dynamic_notification, it.dynamic?.nums ?: 0, CalneLorActivity::class.java),
        )
        // Passing false marks that there are no more pages, so load more stays off for this fixed
        // list.
        binding.refreshLayout.showContent(false)
    }, { binding.refreshLayout.showError(StateConfig(it, showRetry = true) { load() }) })
}

/*
 * Shows the saved search keywords as a wrapping list of chips, with a collapse/expand toggle and
 * both per-item and clear-all deletion. The history is kept in SearchHistoryBoss. updateHistory
 * re-reads it and puts either a shortened or a full list into a lazily built adapter, then
 * switches the state layout between content and an empty message. Tapping an item passes the
 * keyword to the onItemClick callback and hides the panel. bind must run before the clear-all
 * button is used, and setCallbacks supplies the click and touch hooks.
 */
package app.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import dialog.ConfirmDialog
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.SearchHistoryBoss
import com.pelvelix.xinyi.bridge.HomeBridge
import com.pelvelix.xinyi.databinding.HappyItemSearchHistoryBinding
import com.pelvelix.xinyi.databinding.HappySearchBinding
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.user.model.StateConfig

class SearchHistoryView : LinearLayout {
    private lateinit var dataBinding: HappySearchBinding
    private lateinit var manager: FragmentManager
    private lateinit var viewModel: HomeBridge

    private var onItemClick: ((String) -> Unit)? = null
    private var onTouchOutside: (() -> Unit)? = null

    /**
     * True means collapsed: only the first maxVisibleCount entries are listed and the toggle
     * offers to show all. False lists every entry. For example, with 10 stored keywords, true
     * shows 6 and false shows 10.
     */
    private var collapsed = true
    private var maxVisibleCount = 6

    /**
     * Created on first access from updateHistory or the clear button, so initView must already
     * have set dataBinding. Creating it also installs the flexbox layout manager on the list.
     */
    private val searchHistoryAdapter by lazy {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        dataBinding.historyRecyclerView.layoutManager = flexboxLayoutManager
        dataBinding.historyRecyclerView.setup {
            addType<String>(R.layout.happy_item_search_history)
            onBind {
                val text = getModel<String>()
                getBinding<HappyItemSearchHistoryBinding>().tvKeyword.text = text
            }
            onClick(R.id.ivDel, R.id.ll) {
                val model = getModel<String>()
                when (it) {
                    R.id.ivDel -> {
                        SearchHistoryBoss.removeSearchHistory(model)
                        // The row is removed locally for the animation, and then updateHistory
                        // reloads from the store, which no longer has the keyword. For example,
                        // with 8 saved and 6 shown, deleting one leaves 7, and the reload shows 6
                        // again by bringing in the next entry.
                        mutable.removeAt(layoutPosition)
                        notifyItemRemoved(layoutPosition)
                        updateHistory()
                    }

                    R.id.ll -> {
                        onItemClick?.invoke(model)
                        // collapsed is not reset here, so a later show keeps the current expand
                        // state until hide is called.
                        setVisibility(GONE)
                    }
                }
            }
        }
    }

    fun show() {
        setVisibility(VISIBLE)
        updateHistory()
    }

    private fun updateHistory() {
        val searchHistory = SearchHistoryBoss.getSearchHistory()
        if (searchHistory.isEmpty()) {
            searchHistoryAdapter.models = emptyList<String>()
            showEmptyState()
        } else {
            if (collapsed) {
                dataBinding.tvExpand.text = context.getString(R.string.happy_show_all_history)
                dataBinding.ivExpand.setImageResource(R.drawable.bot)
                searchHistoryAdapter.models = searchHistory.take(maxVisibleCount)
            } else {
                dataBinding.tvExpand.text = context.getString(R.string.happy_hide_history)
                dataBinding.ivExpand.setImageResource(R.drawable.top)
                searchHistoryAdapter.models = searchHistory
            }
            dataBinding.historyStateLayout.showContent()
        }
    }

    private fun showEmptyState() {
        dataBinding.historyStateLayout.showEmpty(
            StateConfig(context.getString(R.string.happy_no_search_history), showIcon = false)
        )
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        dataBinding = HappySearchBinding.inflate(LayoutInflater.from(context), this, true)
        dataBinding.ivDel.setOnSingleClickListener {
            if (searchHistoryAdapter.modelCount == 0) return@setOnSingleClickListener
            val dialog = ConfirmDialog
                .newInstance(content = context.getString(R.string.happy_confirm_clear_history))
            dialog.onConfirm {
                // Runs only after the user confirms. The list and empty message are updated before
                // the stored history is cleared.
                searchHistoryAdapter.models = emptyList<String>()
                showEmptyState()
                SearchHistoryBoss.clearSearchHistory()
            }
            // manager is set only by bind, so showing the dialog before bind throws on the
            // uninitialized lateinit property.
            dialog.show(manager, "")
        }
        dataBinding.llExpand.setOnClickListener { view ->
            collapsed = !collapsed
            // Reloads from the store instead of trimming the current list, so the list always
            // matches the saved history.
            updateHistory()
        }
    }

    fun hide() {
        setVisibility(GONE)
        // Resets to collapsed, so the next show starts with at most maxVisibleCount entries.
        collapsed = true
    }

    fun setCallbacks(
        onItemClick: ((String) -> Unit)?,
        onTouchOutside: (() -> Unit)?,
    ) {
        this.onItemClick = onItemClick
        this.onTouchOutside = onTouchOutside
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The callback runs for every event that reaches this intercept step, including touches on
        // the panel's own children. The default interception result is kept, so the children still
        // receive their touches.
        onTouchOutside?.invoke()
        return super.onInterceptTouchEvent(ev)
    }

    fun bind(
        manager: FragmentManager,
        viewModel: HomeBridge,
    ) {
        // The stored manager is used only by the clear-all dialog.
        this.manager = manager
        this.viewModel = viewModel
    }
}

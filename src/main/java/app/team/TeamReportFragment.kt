/*
 * Builds a team statistics screen as an activity that loads team totals through the TeamBridge
 * view model, then fills a header and three member tabs. The search keyword and chosen date are
 * stored on the view model as searchContent and timeStr. Whenever either one changes, callRefresh() is
 * called on every tab fragment. Views are set up in initView, listeners are attached in initData,
 * and the load starts in afterInit. setupTabs runs only after a successful load, and
 * updateTabTitle relies on the tab order it creates.
 */
package app.team

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.common.BaseBindingActivity
import app.common.BaseBindingFragment
import app.common.DatePickerDialog
import app.user.model.StateConfig
import app.user.model.TeamInfo
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.adapter.FragmentFactoryAdapter
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.TeamBridge
import com.pelvelix.xinyi.databinding.ActivityTeamStatisticsBinding
import com.pelvelix.xinyi.enums.TeamTabE
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.angcyo.tablayout.inflate
import java.util.Date

class TeamReportFragment : BaseBindingActivity<ActivityTeamStatisticsBinding>(R.layout.activity_team_statistics) {
    /**
     * Scoped to this activity, so timeStr and searchContent live as long as the screen does.
     */
    private val viewModel by viewModels<TeamBridge>()
    private val tabTitles = ArrayList<String>()
    private val tabFragments = ArrayList<Fragment>()
    /**
     * Assigned only in the success callback of getBossTeamInfo, so it must not be read before the
     * first load succeeds.
     */
    private lateinit var teamResult: TeamInfo
    private lateinit var pageAdapter: FragmentFactoryAdapter

    // Shows the clear button only while the search field has text
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                binding.ivClear.visibility = View.GONE
            } else {
                binding.ivClear.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.includeTitle.titleBar)
        // 标题栏
        binding.includeTitle.titleBar.apply {
            bindActivity(this@TeamReportFragment)
            setTitle(R.string.team_statistics)
            setBackgroundResource(R.color.background_gradient_primary)
        }
        // 搜索栏
        binding.etSearch.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            isSingleLine = true
            maxLines = 1
        }
        // Starts on today's date, which updateDateLabel shows with the all-time label rather than
        // as a date.
        viewModel.timeStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        updateDateLabel()
    }

    override fun initData() {
        binding.etSearch.addTextChangedListener(textWatcher)
        // 搜索监听
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search key, and any other editor action falls
                // through to default handling.
                submitSearch()
                true
            } else {
                false
            }
        }
        // 清除搜索关键字
        binding.ivClear.setOnClickListener {
            // Emptying the text also makes the watcher hide this button.
            binding.etSearch.setText("")
            // Re-runs the search only when a keyword had already been submitted, so clearing an
            // unsent draft does not reload the tabs.
            if (viewModel.searchContent.isNotEmpty()) {
                submitSearch()
            }
        }
        // 搜索
        binding.tvSearch.setOnSingleClickListener {
            submitSearch()
        }
        // 选择时间
        binding.llFilter.setOnSingleClickListener {
            showTimePicker()
        }
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(binding.etSearch)
        // The keyboard is hidden and the watcher removed while the binding is still usable, before
        // the base class tears down.
        binding.etSearch.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    override fun afterInit() {
        binding.stateLayout.showLoading()
        viewModel.getBossTeamInfo({
            binding.stateLayout.showContent()
            teamResult = it
            bindTeamInfo()
        }, {
            binding.stateLayout.showError(
                StateConfig(
                    it,
                    showRetry = true,
                    onRetry = {
                        afterInit()
                    }
                )
            )
            ToastUtils.showShort(it)
        })
    }

    private fun bindTeamInfo() {
        // The avatar, nickname and sex icon come from the locally held user entity and are skipped
        // when it is null. The counts come from teamResult.
        UserBoss.userEntity?.let {
            binding.ivHead.loadBase(it.realAvatar)
            binding.tvNickname.text = it.userNickname
            binding.ivSex.setImageResource(if (it.isWomen) R.drawable.xpopup_adv_fem else R.drawable.xpopup_adv_man)
        }
        binding.tvRecharge.text = "${getString(R.string.immediate_wife)}: ${teamResult.recharge}"
        binding.tvChat.text = "${getString(R.string.day_chat_statistics)}: ${teamResult.chat}"
        updateDateLabel()
        setupTabs()
    }

    private fun setupTabs() {
        // Tab order is fixed: direct women, direct men, then whole team. updateTabTitle writes to
        // indexes 0, 1 and 2 on that basis.
        tabTitles.add("${getString(R.string.direct_woman)}(${teamResult.woman})")
        tabTitles.add("${getString(R.string.direct_man)}(${teamResult.man})")
        tabTitles.add("${getString(R.string.boss_all_team)}(${teamResult.team})")
        tabFragments.add(TeamMemberFragment.newInstance(TeamTabE.DIRECT_WOMEN))
        tabFragments.add(TeamMemberFragment.newInstance(TeamTabE.DIRECT_MAN))
        tabFragments.add(TeamMemberFragment.newInstance(TeamTabE.TEAM))

        // 设置Adapter
        pageAdapter = FragmentFactoryAdapter(this).apply {
            setData(tabFragments)
        }
        // With three tabs this is 2, so every page stays alive and reloadTabFragments can reach
        // all of them.
        binding.viewPager.offscreenPageLimit = tabTitles.size - 1
        binding.viewPager.adapter = pageAdapter
        tabTitles.forEach { titleStr ->
            binding.tabLayout.addView(
                binding.tabLayout.inflate(R.layout.item_platfrom_tab, false).apply {
                    findViewById<TextView>(R.id.name)!!.text = titleStr
                })
        }
        ViewPager2Delegate.install(binding.viewPager, binding.tabLayout, true)
    }

    private fun showTimePicker() {
        // The current timeStr preselects the day in the dialog.
        val selectedDay: Date? = TimeUtils.string2Date(viewModel.timeStr, "yyyy-MM-dd")
        val dialog = DatePickerDialog.newInstance(selectedDay, getString(R.string.select_time))
        dialog.setOnDateSelected {
            // The picked string replaces timeStr, and then both the label and the tabs are
            // refreshed.
            viewModel.timeStr = it
            updateDateLabel()
            reloadTabFragments()
        }
        dialog.show(supportFragmentManager, "")
    }

    private fun updateDateLabel() {
        val currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        // The date label compares against today at each call, so a timeStr equal to today shows
        // the all-time text.
        if (viewModel.timeStr == currentDate) {
            binding.tvTime.text = getString(R.string.all_time)
        } else {
            // Any other day is reformatted from yyyy-MM-dd into yyyy/MM/dd for display.
            binding.tvTime.text = TimeUtils.millis2String(
                TimeUtils.string2Millis(viewModel.timeStr, "yyyy-MM-dd"),
                "yyyy/MM/dd"
            )
        }
    }

    private fun reloadTabFragments() {
        tabFragments.forEach { fragment ->
            if (fragment is BaseBindingFragment<*>) {
                fragment.callRefresh()
            }
        }
    }

    private fun submitSearch() {
        // Surrounding spaces are trimmed, so a field holding only spaces saves an empty keyword.
        viewModel.searchContent = binding.etSearch.text.toString().trim()
        KeyboardUtils.hideSoftInput(binding.etSearch)
        reloadTabFragments()
    }

    /**
     * Updates the count in both the stored title and the tab view that the TeamTabE type maps to.
     * getChildAt returns null before the tabs are inflated, so the view update is then skipped.
     */
    fun updateTabTitle(type: TeamTabE, count: Int) {
        when (type) {
            TeamTabE.DIRECT_WOMEN -> {
                val newTitle = "${getString(R.string.direct_woman)}($count)"
                tabTitles[0] = newTitle
                binding.tabLayout.getChildAt(0)?.findViewById<TextView>(R.id.name)?.text = newTitle
            }

            TeamTabE.DIRECT_MAN -> {
                val newTitle = "${getString(R.string.direct_man)}($count)"
                tabTitles[1] = newTitle
                binding.tabLayout.getChildAt(1)?.findViewById<TextView>(R.id.name)?.text = newTitle
            }

            TeamTabE.TEAM -> {
                val newTitle = "${getString(R.string.boss_all_team)}($count)"
                tabTitles[2] = newTitle
                binding.tabLayout.getChildAt(2)?.findViewById<TextView>(R.id.name)?.text = newTitle
            }

            else -> {}
        }
    }
}

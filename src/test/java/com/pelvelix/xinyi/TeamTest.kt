/*
 * A union boss's team page (totals, keyword search, date filter, member tabs) and the call price
 * setting, against the backend stand-in.
 */
package com.pelvelix.xinyi

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DatePickerDialog
import app.team.TeamMemberFragment
import app.team.TeamReportFragment
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.pelvelix.xinyi.databinding.ActivityPriceSettingBinding
import com.pelvelix.xinyi.databinding.ActivityTeamStatisticsBinding
import com.pelvelix.xinyi.databinding.DialogDatePickerBinding
import com.drake.brv.PageRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import setting.VipPage
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class TeamTest {
    /**
     * Each test method gets a new TeamTest and therefore its own AppRun, which tearDown closes.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * Reads the R.id.name text of each tabLayout child in order, giving labels such as the
     * count-suffixed ones asserted below.
     */
    private fun ActivityTeamStatisticsBinding.tabs() =
        (0 until tabLayout.childCount).map { tabLayout.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }

    /** The member tab [index] once it is shown: its list, after a load. */
    private fun TeamReportFragment.members(index: Int): RecyclerView {
        val b = binding<ActivityTeamStatisticsBinding>()
        // Tapping the tab makes its TeamMemberFragment the resumed one.
        run.tap(b.tabLayout.getChildAt(index))
        // Several member fragments can sit in the manager. The wanted one is resumed and has a
        // "type" argument matching the index: 0 is DIRECT_WOMEN, 1 is DIRECT_MAN and 2 is TEAM.
        val view = supportFragmentManager.fragments.filterIsInstance<TeamMemberFragment>()
            .first { it.isResumed && it.arguments!!.getSerializable("type").toString() == listOf("DIRECT_WOMEN", "DIRECT_MAN", "TEAM")[index] }
            .requireView()
        // The list is returned only once its PageRefreshLayout stops loading, so its rows reflect
        // the latest request.
        run.waitFor("the members") { !view.findViewById<PageRefreshLayout>(R.id.refreshLayout)!!.loading }
        return view.findViewById(R.id.recyclerView)!!
    }

    @Test
    fun teamShowsTotalsAndMemberTabsThatFollowTheSearchAndTheDate() {
        run.loginAs("13800000003")
        val team = run.open<TeamReportFragment>()
        val b = team.binding<ActivityTeamStatisticsBinding>()
        // Three tab children show the totals have arrived; the text checks below depend on that.
        run.waitFor("the totals") { b.tabLayout.childCount == 3 }
        assertEquals("晴天", b.tvNickname.text.toString())
        assertEquals("团队充值: 0", b.tvRecharge.text.toString())
        assertEquals("团队聊天: 120", b.tvChat.text.toString())
        assertEquals("全部时间", b.tvTime.text.toString())
        assertEquals(listOf("直属女生(1)", "直属男生(0)", "全部团队(2)"), b.tabs())
        assertEquals(listOf("小美 女 · 24岁"), team.members(0).rows(R.id.tvNickname, R.id.tvInfo))
        assertEquals(listOf("小美 邀请人：晴天", "阿杰 邀请人：小美"), team.members(2).rows(R.id.tvNickname, R.id.tvInviter))

        // A matching keyword narrows the team tab and its count, here from 2 to 1.
        b.etSearch.setText("阿杰")
        run.tap(b.tvSearch)
        assertEquals(listOf("阿杰"), team.members(2).texts(R.id.tvNickname))
        assertEquals("全部团队(1)", b.tabs()[2])
        b.etSearch.setText("无此人")
        run.tap(b.tvSearch)
        // This call only waits for the reload after the search; the count and state are checked
        // next.
        team.members(2)
        assertEquals("全部团队(0)", b.tabs()[2])
        // With no match, the list's parent StateLayout must show Status.EMPTY.
        assertEquals(Status.EMPTY, (team.members(2).parent as StateLayout).status)
        // Clearing the search restores the full team, so the date filter that follows is the only
        // thing narrowing it.
        run.tap(b.ivClear)

        run.tap(b.llFilter)
        val picker = run.dialogIn<DatePickerDialog>(team).bound<DialogDatePickerBinding>()
        // GregorianCalendar months count from 0, so month 0 is January, which the label shows as
        // 01.
        picker.datePicker.selectedDate = GregorianCalendar(2026, 0, 2).time
        run.tap(picker.btnConfirm)
        assertEquals("2026/01/02", b.tvTime.text.toString())
        assertEquals(listOf("小美"), team.members(2).texts(R.id.tvNickname))
        assertEquals("全部团队(1)", b.tabs()[2])
    }

    @Test
    fun aCallPriceChosenStaysChosenAfterReopening() {
        run.loginAs("13800000001")
        // Keeps the indices of children whose background was created from vip_item_bg_selected,
        // then maps each index into texts(R.id.tvGold).
        fun RecyclerView.chosen() = (0 until childCount).filter {
            shadowOf(getChildAt(it).background).createdFromResId == R.drawable.vip_item_bg_selected
        }.map { texts(R.id.tvGold)[it] }
        var b = run.open<VipPage>().binding<ActivityPriceSettingBinding>()
        // Each list holds five prices once loaded.
        run.waitFor("the prices") { b.videoRecyclerView.childCount == 5 && b.voiceRecyclerView.childCount == 5 }
        assertEquals(listOf("免费", "20", "40", "60", "100"), b.videoRecyclerView.texts(R.id.tvGold))
        assertEquals(listOf("免费"), b.videoRecyclerView.chosen())
        // Index 2 is the "40" price. The success toast marks the save as finished before the
        // selection is checked.
        run.tap(b.videoRecyclerView.getChildAt(2))
        run.waitFor("the saved price") { run.toastText() == "设置成功" }
        assertEquals(listOf("40"), b.videoRecyclerView.chosen())

        // A newly opened page must still show 40 chosen for video, while voice keeps its first
        // choice.
        b = run.open<VipPage>().binding()
        run.waitFor("the prices") { b.videoRecyclerView.childCount == 5 && b.voiceRecyclerView.childCount == 5 }
        assertEquals(listOf("40"), b.videoRecyclerView.chosen())
        assertEquals(listOf("免费"), b.voiceRecyclerView.chosen())
    }
}

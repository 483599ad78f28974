/*
 * The home tab: its two lists (paging, empty and error states, the nearby list's region and the
 * location tip), greeting (a saved greeting reaches the greeted user) and opening a profile, the
 * daily sign-in, the violation marquee with its full list, and searching users with the search
 * history, against the backend stand-in.
 */
package com.pelvelix.xinyi

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.home.HomeListFragment
import app.home.TipActivity
import app.main.MainActivity
import app.userprofile.SayHelloDialog
import auth.AuthPage
import com.pelvelix.xinyi.databinding.AbstractEditFormBinding
import app.search.LocationPermissionDialog
import app.userprofile.UserProfileActivity
import backend.Backend
import backend.home
import com.pelvelix.xinyi.boss.SearchHistoryBoss
import com.pelvelix.xinyi.databinding.ActivitySearchBinding
import com.pelvelix.xinyi.enums.HomeTabE
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.kit.LoginUtils
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import search.SearchActivity
import vip.ui.SignDialogFactory
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

/**
 * Tests of the home tab, search and sign-in; most start a session with sessionOf and read the
 * server's state back from run.backend.home and its request log.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = run.close()

    /**
     * Adds a server user whose phone is "139" followed by the id, with sex 1 unless told
     * otherwise, and returns it.
     */
    private fun addUser(id: String, name: String, sex: Int = 1) = Backend.User(id, "139$id").also {
        it.entity.addProperty("userNickname", name); it.entity.addProperty("userSex", sex)
        run.backend.users[id] = it
    }

    /**
     * Opens the main screen and finds the home fragment by its tag, which is the RECOMMEND tab's
     * name.
     */
    private fun openHome(): HomeFragment =
        run.open<MainActivity>().supportFragmentManager.findFragmentByTag(MainTabE.RECOMMEND.name) as HomeFragment

    /**
     * Picks the child list fragment whose "type" argument is the given tab, so the recommended and
     * nearby pages can be told apart.
     */
    private fun HomeFragment.page(tab: HomeTabE): Fragment = childFragmentManager.fragments.first {
        it is HomeListFragment && it.requireArguments().getSerializable("type") == tab
    }

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    /**
     * Waits until the rows' nicknames equal the expected list, in order, and returns those rows.
     */
    private fun names(list: RecyclerView, expected: List<String>) =
        run.rows(list, "the users $expected") { r -> r.map { it.text(R.id.tvNickname) } == expected }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Waits for the newest fragment of type D to have a showing dialog, because a dialog shown
     * through a transaction only appears after the looper runs.
     */
    private inline fun <reified D : androidx.fragment.app.DialogFragment> dialog(fm: FragmentManager): D {
        var found: D? = null
        run.waitFor("the ${D::class.simpleName}") { found = fm.fragments.filterIsInstance<D>().lastOrNull(); found?.dialog?.isShowing == true }
        return found!!
    }

    @Test
    fun theHomeTabListsTheOtherUsersAsCardsPagesOnAndPlaysAVoiceSign() {
        // Gives 小美 a voice sign whose stated length is 5 seconds. The shadow media player is told
        // the clip lasts 1000 ms and prepares at once, so playback ends after one second of looper
        // time.
        val voice = "${run.backend.baseUrl}/files/voice.aac"
        run.backend.users.values.first { it.phone == "13800000001" }.entity.apply {
            addProperty("userCallSpeechSounds", voice); addProperty("userCallSoundsLong", 5)
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), ShadowMediaPlayer.MediaInfo(1000, 0))
        run.sessionOf()
        val home = openHome()
        val tabs = home.requireView().findViewById<com.angcyo.tablayout.DslTabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("推荐", "附近"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        val list = home.page(HomeTabE.HOME).list()
        val cards = names(list, listOf("小美", "晴天"))
        assertEquals("24岁/女/广州市/165cm", cards[0].text(R.id.tvInfo))
        // Only the second card shows the VIP icon.
        assertEquals(listOf(false, true), cards.map { it.shown(R.id.ivVip) })
        assertTrue(cards[0].shown(R.id.ivFemale) && !cards[0].shown(R.id.ivMale))
        // Only the card whose user has a voice sign shows the voice view.
        assertEquals(listOf(true, false), cards.map { it.shown(R.id.voiceView) })
        val play = cards[0].findViewById<TextView>(R.id.voiceView)!!
        run.tap(play)
        // While playing, the view shows the pause glyph and the stated length of 5″. After 2
        // seconds of looper time the 1-second clip has ended and the play glyph is back.
        assertEquals("❚❚ 5″", play.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("▶ 5″", play.text.toString())

        // Ten more users make 12 in all; the test relies on the list paging, so refreshing must
        // load both pages.
        repeat(10) { addUser("9$it", "用户$it") }
        (home.page(HomeTabE.HOME).requireView() as com.drake.brv.PageRefreshLayout).refreshing()
        run.rows(list, "both pages") { it.size == 12 }
    }

    @Test
    fun aFailedListShowsTheServersMessageAndItsRetryLoadsIt() {
        val me = run.sessionOf()
        // With an expired token the list shows the server's message in its state view.
        LoginUtils.putToken("expired")
        val page = openHome().page(HomeTabE.HOME)
        run.waitFor("the error") { page.requireView().findViewById<TextView>(R.id.tvState)?.text == "登录已过期，请重新登录" }
        // The valid token is restored, so the retry button's reload succeeds.
        LoginUtils.putToken(me.token)
        run.tap(page.requireView().findViewById(R.id.btnRetry)!!)
        names(page.list(), listOf("小美", "晴天"))
    }

    /** Opens the nearby page with location [on] or off, the device being in Guangdong, Shenzhen. */
    private fun nearby(on: Boolean): Fragment {
        // Logs in as 晴天, grants fine location, turns location on or off, and sets the address that
        // the SquareTest.InShenzhen shadow returns for the device.
        run.sessionOf("13800000003")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
        SquareTest.InShenzhen.place = Address(Locale.CHINA).apply { adminArea = "广东省"; locality = "深圳市"; subAdminArea = "南山区" }
        val home = openHome()
        // The second tab is the nearby tab.
        run.tap(home.requireView().findViewById<android.view.ViewGroup>(R.id.tabLayout)!!.getChildAt(1))
        return home.page(HomeTabE.NEAR)
    }

    private fun locate() {
        val locations = app.getSystemService(LocationManager::class.java)!!
        // Waits until the app has asked for location updates, then sends a location through every
        // provider, so whichever one the app uses receives it.
        run.waitFor("the location request") { shadowOf(locations).locationUpdateListeners.isNotEmpty() }
        locations.allProviders.forEach { shadowOf(locations).simulateLocation(Location(it).apply { latitude = 22.53; longitude = 113.93 }) }
    }

    @Test
    @Config(shadows = [SquareTest.InShenzhen::class])
    fun theNearbyListShowsTheUsersOfTheRegionTheDeviceIsIn() {
        val page = nearby(on = true)
        names(page.list(), listOf("小美", "阿杰"))  // the first load, made before the location is known, has landed
        locate()
        // Once the location is known, the nearby list keeps only 阿杰.
        names(page.list(), listOf("阿杰"))
    }

    @Test
    @Config(shadows = [SquareTest.InShenzhen::class])
    fun aKnownLocationGivesTheNearbyListItsRegionAtOnceWithEachUserOnce() {
        val locations = app.getSystemService(LocationManager::class.java)!!
        // A last known GPS location exists before the page opens, so the nearby list can use the
        // region from its first load.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.53; longitude = 113.93 })
        val page = nearby(on = true)
        // After at least three user-list requests, the nearby load has landed. The list must then
        // show 阿杰 once, and it must still show only him after about 300 ms of further idling, when
        // any late answer would have landed.
        run.waitFor("both lists' loads") { run.backend.log.count { it == "GET /app/index/user/list" } >= 3 }
        names(page.list(), listOf("阿杰"))
        repeat(10) { Thread.sleep(30); run.idle() }
        names(page.list(), listOf("阿杰"))
    }

    @Test
    @Config(shadows = [SquareTest.InShenzhen::class])
    fun withTheLocationOffTheNearbyListOffersItsSettingsAndReloadsAfterwards() {
        val page = nearby(on = false)
        names(page.list(), listOf("小美", "阿杰"))
        // With location off, the dialog's open button starts the system's location settings, and a
        // location that arrives afterwards reloads the list.
        run.tap(dialog<LocationPermissionDialog>(page.childFragmentManager).mDataBinding.btnOpen)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        locate()
        names(page.list(), listOf("阿杰"))
    }

    @Test
    fun greetingAManHidesTheButtonARefusalShowsTheServersMessageAWomansOpensTheChatAndACardTheProfile() {
        val me = run.sessionOf("13800000001").id
        val other = addUser("90", "大伟")
        val list = openHome().page(HomeTabE.HOME).list()
        val cards = names(list, listOf("阿杰", "晴天", "大伟"))
        // Every card shows the greet button at first.
        assertEquals(listOf(true, true, true), cards.map { it.shown(R.id.btnAccost) })
        run.tap(cards[0].findViewById(R.id.btnAccost)!!)
        // Greeting a man hides his button, shows a toast, and makes the server record the pair.
        run.rows(list, "the greeting") { !it[0].shown(R.id.btnAccost) }
        assertEquals("打招呼成功", run.toastText())
        assertTrue(me to run.id("13800000002") in run.backend.home.accosts)

        run.backend.home.accosts += me to other.id  // greeted from another device meanwhile
        run.tap(cards[2].findViewById(R.id.btnAccost)!!)
        // The server's refusal is shown as a toast, and the button stays visible.
        run.waitFor("the refusal") { run.toastText() == "已经和TA打过招呼了" }
        assertTrue(cards[2].shown(R.id.btnAccost))

        run.tap(cards[1].findViewById(R.id.btnAccost)!!)  // a woman's button opens the chat
        assertEquals(run.id("13800000003"), run.expect<TUIC2CChatActivity>().intent.getStringExtra("chatId"))
        // The card's btnFindChat opens that user's profile.
        run.tap(cards[1].findViewById(R.id.btnFindChat)!!)
        assertEquals(run.id("13800000003"), run.expect<UserProfileActivity>().intent.getStringExtra(UserProfileActivity.EXTRA_USER_ID))
    }

    @Test
    fun aSavedGreetingReachesTheGreetedUserAsTheirDialog() {
        // 阿杰 logs in through the app, so his main screen receives IM messages, while 小美's session
        // is then used for the requests.
        val his = run.startAs("13800000002")  // 阿杰's app on its main screen
        run.sessionOf("13800000001")  // 小美 on her phone saves her greeting and greets him
        val form = run.open<AuthPage>().binding<AbstractEditFormBinding>()
        // The form is filled once its subtitle shows, then submitted to save 小美's greeting.
        run.waitFor("the greeting") { form.subtitleText.text.isNotEmpty() }
        form.inputField.setText("你好呀，认识一下")
        run.tap(form.submitButton)
        run.waitFor("the save") { run.toastText() == "保存成功" }
        val page = run.open<SearchActivity>(Intent(app, SearchActivity::class.java).putExtra("content", "阿杰"))
        run.tap(names(page.binding<ActivitySearchBinding>().recyclerView, listOf("阿杰"))[0].findViewById(R.id.btnAccost)!!)
        // Greeting 阿杰 from a search delivers the saved text to his main screen as a dialog with
        // her name.
        val hello = dialog<SayHelloDialog>(his.supportFragmentManager).mDataBinding
        assertEquals("小美 你好呀，认识一下", "${hello.tvName.text} ${hello.tvContent.text}")
        run.tap(hello.btnCancel)
    }

    @Test
    fun theSignInShowsItselfWhenNotSignedSignsAndOpensFromItsEntryAnyTime() {
        val me = run.sessionOf()
        // A sign-in yesterday with none today gives a one-day streak and makes the sign dialog
        // show itself when the main screen opens.
        run.backend.home.signs[me.id] = mutableSetOf(LocalDate.now().minusDays(1))
        val main = run.open<MainActivity>()
        val sign = dialog<SignDialogFactory>(main.supportFragmentManager).mDataBinding
        assertEquals("已连续签到1天", sign.tvSignDays.text.toString())
        val days = run.rows(sign.recyclerView) { it.size == 7 }
        // The first day's title and reward and the seventh day's title, out of the seven rows.
        assertEquals(listOf("第1天", "+10金币", "第7天"), listOf(days[0].text(R.id.titleText), days[0].text(R.id.subtitleText), days[6].text(R.id.titleText)))
        // Only the first day, which is already signed, shows the check icon.
        assertEquals(listOf(true, false), days.take(2).map { it.shown(R.id.rightIcon) })
        // The balance before signing, taken as 0 if the user has no goldCoin property.
        val gold = me.entity["goldCoin"]?.asLong ?: 0L
        run.tap(sign.btnSign)
        run.waitFor("the new state") { sign.tvSignDays.text.toString() == "已连续签到2天" }
        assertEquals("签到成功，获得10金币", run.toastText())
        // After signing, the button reads as signed and is disabled, and the balance grows by the
        // 10 gold reward.
        assertEquals(listOf("今日已签到", "false"), listOf(sign.btnSign.text.toString(), sign.btnSign.isEnabled.toString()))
        assertEquals(gold + 10, me.entity["goldCoin"].asLong)

        // Reopening the main screen asks for the sign state once. The test then waits 300 ms so
        // that the answer, which shows nothing when already signed, can land before no dialog is
        // checked for.
        fun asked() = run.backend.log.count { it.endsWith("/sign/get") }
        val before = asked()
        val again = run.open<MainActivity>()
        run.waitFor("the sign state") { asked() == before + 1 }
        val answered = System.currentTimeMillis() + 300  // the answer, which shows nothing when signed, has time to land
        run.waitFor("the answer") { System.currentTimeMillis() > answered }
        assertTrue(again.supportFragmentManager.fragments.none { it is SignDialogFactory })
        // The sign entry opens the dialog even on a signed day, and it shows the signed state.
        run.tap(again.findViewById(R.id.ivSign)!!)
        assertEquals("今日已签到", dialog<SignDialogFactory>(again.supportFragmentManager).mDataBinding.btnSign.text.toString())
    }

    @Test
    fun signingTwiceTheSameDayIsRefusedByTheServer() {
        val me = run.sessionOf()
        val sign = dialog<SignDialogFactory>(run.open<MainActivity>().supportFragmentManager).mDataBinding
        run.backend.home.signs[me.id] = mutableSetOf(LocalDate.now())  // signed on another device meanwhile
        run.tap(sign.btnSign)
        run.waitFor("the refusal") { run.toastText() == "今天已经签到过了" }
    }

    @Test
    fun theViolationMarqueeRefreshesEveryMinuteAndItsBarOpensTheFullList() {
        run.sessionOf()
        val home = openHome()
        val marquee = home.requireView().findViewById<TextView>(R.id.marqueeView)!!
        // The marquee first shows the newest violation.
        run.waitFor("the marquee") { marquee.text.toString() == "用户10***因发布广告被封禁7天" }
        run.backend.home.violations.add(0, "用户40***因辱骂他人被封禁1天")
        // Sixty seconds of looper time trigger the refresh, which picks up the violation just
        // added at the head.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        run.waitFor("the refresh") { marquee.text.toString() == "用户40***因辱骂他人被封禁1天" }
        // a view made anew keeps two tabs and one refresh a minute
        fun asked() = run.backend.log.count { it.endsWith("/forbidden/list") }
        // Detaching and attaching the fragment makes a new view that asks once. After another 60
        // seconds, exactly one more request may be made; the 200 ms sleep gives any extra request
        // time to show.
        val atNewView = asked() + 1
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        run.waitFor("the new view's marquee") { asked() == atNewView }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        run.waitFor("the next refresh") { asked() > atNewView }
        Thread.sleep(200)
        assertEquals(atNewView + 1, asked())
        // The new view still has exactly two tabs.
        assertEquals(2, home.requireView().findViewById<ViewGroup>(R.id.tabLayout)!!.childCount)

        // Eight more violations make 12, which the full list has to load over two pages, newest
        // first.
        repeat(8) { run.backend.home.violations += "用户5$it***被警告" }
        run.tap(home.requireView().findViewById(R.id.llTip)!!)
        val list = run.expect<TipActivity>().findViewById<RecyclerView>(R.id.recyclerView)!!
        val all = run.rows(list, "both pages") { it.size == 12 }
        assertEquals("用户40***因辱骂他人被封禁1天", all[0].text(R.id.tvContent))
    }

    /**
     * Types the keyword into the box and taps the search button.
     */
    private fun search(page: SearchActivity, keyword: String) {
        page.binding<ActivitySearchBinding>().etSearch.setText(keyword)
        run.tap(page.binding<ActivitySearchBinding>().tvSearch)
    }

    @Test
    fun searchingFromTheBoxAHistoryChipOrTheLaunchFindsUsersAndKeepsTheHistory() {
        SearchHistoryBoss.clearSearchHistory()
        run.sessionOf()
        run.tap(openHome().requireView().findViewById(R.id.layoutSearch)!!)
        val page = run.expect<SearchActivity>()
        val b = page.binding<ActivitySearchBinding>()
        // Three characters including spaces are refused as shorter than two, so the spaces are not
        // counted.
        search(page, " 小 ")
        assertEquals("请输入至少两个字", run.toastText())
        search(page, "小美")
        // A woman's greet button in the results opens the chat instead of greeting.
        run.tap(names(b.recyclerView, listOf("小美"))[0].findViewById(R.id.btnAccost)!!)
        assertEquals(run.id("13800000001"), run.expect<TUIC2CChatActivity>().intent.getStringExtra("chatId"))
        search(page, "晴天")
        run.tap(names(b.recyclerView, listOf("晴天"))[0].findViewById(R.id.llContent)!!)
        assertEquals(run.id("13800000003"), run.expect<UserProfileActivity>().intent.getStringExtra(UserProfileActivity.EXTRA_USER_ID))
        // Emptying the box shows the history, newest search first.
        b.etSearch.setText("")
        val chips = run.rows(b.searchHistory.findViewById(R.id.historyRecyclerView)!!) { it.size == 2 }
        assertEquals(listOf("晴天", "小美"), chips.map { it.text(R.id.tvKeyword) })
        // Tapping a chip searches for it again without moving it within the history.
        run.tap(chips[1])
        names(b.recyclerView, listOf("小美"))
        assertEquals(listOf("晴天", "小美"), SearchHistoryBoss.getSearchHistory())
        search(page, "无此用户")
        // A keyword with no match shows the empty state.
        run.waitFor("the empty state") { b.refreshLayout.findViewById<TextView>(R.id.tvState)?.text == "暂无数据" }
        addUser("90", "大伟")
        search(page, "大伟")
        run.tap(names(b.recyclerView, listOf("大伟"))[0].findViewById(R.id.btnAccost)!!)  // a man's button greets
        run.rows(b.recyclerView, "the greeting") { !it[0].shown(R.id.btnAccost) }
        assertEquals("打招呼成功", run.toastText())

        // A SearchActivity launched with a content extra searches at once and makes a new request.
        fun searches() = run.backend.log.count { it.endsWith("/list/search") }
        val before = searches()
        val launched = run.open<SearchActivity>(Intent(app, SearchActivity::class.java).putExtra("content", "晴天"))
        names(launched.binding<ActivitySearchBinding>().recyclerView, listOf("晴天"))
        assertTrue(searches() > before)
    }

    @Test
    fun theHistoryPanelKeepsNewestFirstExpandsDeletesOneAndClearsAllOnceConfirmed() {
        SearchHistoryBoss.clearSearchHistory()
        (1..8).forEach { SearchHistoryBoss.addSearchHistory("词$it") }
        SearchHistoryBoss.addSearchHistory("词3")
        assertEquals((8 downTo 1).map { "词$it" }, SearchHistoryBoss.getSearchHistory())
        run.sessionOf()
        // An empty content extra starts no search, so the history panel is shown.
        val page = run.open<SearchActivity>(Intent(app, SearchActivity::class.java).putExtra("content", ""))
        val panel = page.binding<ActivitySearchBinding>().searchHistory
        val chips = panel.findViewById<RecyclerView>(R.id.historyRecyclerView)!!
        // The collapsed panel shows only the six newest keywords.
        assertEquals((8 downTo 3).map { "词$it" }, run.rows(chips) { it.size == 6 }.map { it.text(R.id.tvKeyword) })
        assertEquals("展开全部", panel.findViewById<TextView>(R.id.tvExpand)!!.text.toString())
        run.tap(panel.findViewById(R.id.llExpand)!!)
        // Expanding shows all eight. Deleting the first chip (词8) leaves seven, and the toggle
        // then reads 收起.
        run.tap(run.rows(chips) { it.size == 8 }[0].findViewById(R.id.ivDel)!!)
        run.rows(chips, "one chip fewer") { it.size == 7 }
        assertEquals("收起", panel.findViewById<TextView>(R.id.tvExpand)!!.text.toString())
        assertEquals((7 downTo 1).map { "词$it" }, SearchHistoryBoss.getSearchHistory())

        // The panel's clear icon: cancelling the confirm dialog keeps all seven, and confirming
        // empties the history and shows the empty text.
        val clear = panel.findViewById<View>(R.id.ivDel)!!
        run.tap(clear)
        run.tap(dialog<ConfirmDialog>(page.supportFragmentManager).mDataBinding.btnCancel)
        assertEquals(7, SearchHistoryBoss.getSearchHistory().size)
        run.tap(clear)
        run.tap(dialog<ConfirmDialog>(page.supportFragmentManager).mDataBinding.btnConfirm)
        assertEquals(emptyList<String>(), SearchHistoryBoss.getSearchHistory())
        assertEquals("暂无搜索记录", panel.findViewById<TextView>(R.id.tvState)!!.text.toString())
    }
}

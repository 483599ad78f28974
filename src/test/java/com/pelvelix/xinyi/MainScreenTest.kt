/*
 * The main screen: tabs switch by tap, and the chat tab shows the unread badge it is told about.
 */
package com.pelvelix.xinyi

import android.view.View
import android.widget.TextView
import app.main.MainActivity
import com.pelvelix.xinyi.boss.MsgCountBoss
import com.pelvelix.xinyi.databinding.ActivityMainBinding
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.incident.sendEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * MsgCountBoss keeps its counts outside AppRun and this test sets imMsgCount directly, so the
     * counts are cleared both before the test and in tearDown.
     */
    private val run = AppRun().also { MsgCountBoss.clearCount() }

    @After
    fun tearDown() {
        MsgCountBoss.clearCount()
        run.close()
    }

    @Test
    fun tabsSwitchAndTheChatTabShowsTheUnreadBadge() {
        val main = run.open<MainActivity>()
        val tabs = main.binding<ActivityMainBinding>().llTab
        assertEquals(MainTabE.RECOMMEND, main.currentTab)
        // Tabs are reached by index, which relies on llTab holding one child per MainTabE, in
        // ordinal order.
        run.tap(tabs.getChildAt(MainTabE.MINE.ordinal))
        assertEquals(MainTabE.MINE, main.currentTab)
        assertEquals(true, tabs.getChildAt(MainTabE.MINE.ordinal).isSelected)

        val badge = tabs.getChildAt(MainTabE.CHAT.ordinal).findViewById<TextView>(R.id.tvBadge)!!
        assertEquals(View.GONE, badge.visibility)
        MsgCountBoss.imMsgCount = 3
        // Setting imMsgCount alone does not change the badge; the event tells the chat tab to
        // refresh, and idle runs that refresh before the badge is read.
        sendEvent(MainTabE.CHAT, "event_badge_total")
        run.idle()
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("3", badge.text.toString())
    }
}

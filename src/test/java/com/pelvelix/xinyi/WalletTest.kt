/*
 * The wallet side of the money screens against the backend stand-in: account details and their
 * records, withdrawing, my earnings and the invite page.
 */
package com.pelvelix.xinyi

import account.AccountDetailsActivity
import account.AccountDetailsActivity2
import account.AccountDetailsFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ActivityAccountDetailsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logs [phone] in through the backend's password login, as the login screen does. */
fun AppRun.loginAs(phone: String) {
    var done: String? = null
    AccountBridge().pwdLogin(mutableMapOf("phone" to phone, "password" to "123456"), { done = "" }, { done = it })
    waitFor("the login") { done != null }
    assertEquals("", done)
}

/** The texts of the views with [id] in the rows [list] shows. */
fun RecyclerView.texts(id: Int): List<String> = (0 until childCount).mapNotNull {
    getChildAt(it).findViewById<TextView>(id)?.text?.toString()
}

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun accountDetailsShowTotalsAndCategoriesAndARowOpensItsRecords() {
        run.loginAs("13800000001")
        val page = run.open<AccountDetailsActivity>()
        val b = page.binding<ActivityAccountDetailsBinding>()
        run.waitFor("the totals") { b.amount.text.isNotEmpty() }
        assertEquals("226", b.amount.text.toString())
        val income = page.supportFragmentManager.fragments.filterIsInstance<AccountDetailsFragment>()[0]
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        run.waitFor("the categories") { income.childCount == 5 }
        assertEquals(listOf("+ 120", "+ 30", "+ 66", "+ 0", "+ 10"), income.texts(R.id.tvPrice))
        run.tap(b.tabLayout.getChildAt(1))
        run.waitFor("the spending total") { b.amount.text.toString() == "20" }

        run.tap(income.getChildAt(0))
        val records = run.expect<AccountDetailsActivity2>().binding<AbstractPageRefreshBinding>()
        run.waitFor("the records") { records.recyclerView.childCount == 1 }
        assertEquals("聊天收益明细", records.titleBar.titleBar.title)
        assertEquals(listOf("+ 120"), records.recyclerView.texts(R.id.firstText))
        assertEquals(listOf("与阿杰视频"), records.recyclerView.texts(R.id.tvTip))
    }
}

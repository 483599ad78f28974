/*
 * The wallet side of the money screens against the backend stand-in: account details and their
 * records (a gift in both users'), withdrawing, the invite page and my earnings.
 */
package com.pelvelix.xinyi

import account.AccountDetailsActivity
import account.AccountDetailsActivity2
import account.AccountDetailsFragment
import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.Status
import com.pelvelix.xinyi.databinding.ActivityPayoutsAccountEditBinding
import com.pelvelix.xinyi.databinding.ActivityPayoutsBinding
import app.userprofile.UserProfileActivity
import com.pelvelix.xinyi.boss.WxBoss
import com.pelvelix.xinyi.databinding.ActivityInviteFriendsBinding
import dialog.ConfirmDialog
import earnings.ContactPage
import earnings.MyEarningsActivity
import org.robolectric.RuntimeEnvironment
import payout.PayoutAccountPage
import payout.PayoutHistoryPage
import payout.PayoutPage
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import com.pelvelix.xinyi.databinding.ActivityAccountDetailsBinding
import com.pelvelix.xinyi.enums.AccountDetailsE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logs [phone] in through the backend's password login, as the login screen does. */
fun AppRun.loginAs(phone: String) {
    // Stays null until one of the two callbacks runs: success stores an empty string and failure
    // stores the error text, so a failed login shows its message in the assert below.
    var done: String? = null
    AccountBridge().pwdLogin(mutableMapOf("phone" to phone, "password" to "123456"), { done = "" }, { done = it })
    // Polls until a callback has run, whether it succeeded or failed.
    waitFor("the login") { done != null }
    assertEquals("", done)
}

/** The first view under [this] showing [text]. */
fun View.withText(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }[0]

/** Each row of [this] as the texts of the views [ids], joined by spaces. */
fun RecyclerView.rows(vararg ids: Int): List<String> =
    (0 until childCount).map { row -> ids.joinToString(" ") { texts(it)[row] } }

/** The texts of the views with [id] in the rows [this] shows. */
fun RecyclerView.texts(id: Int): List<String> = (0 until childCount).mapNotNull {
    // Only the rows the list has laid out count, not every item in its adapter, and a row without
    // a view of this id is skipped.
    getChildAt(it).findViewById<TextView>(id)?.text?.toString()
}

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * JUnit makes a new WalletTest for each test, so each test gets its own AppRun, and tearDown
     * closes it.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun accountDetailsShowTotalsAndCategoriesAndARowOpensItsRecords() {
        run.loginAs("13800000001")
        val page = run.open<AccountDetailsActivity>()
        val b = page.binding<ActivityAccountDetailsBinding>()
        run.waitFor("the totals") { b.amount.text.isNotEmpty() }
        // The income total is the sum of the five category amounts below: 120 + 30 + 66 + 0 + 10 =
        // 226.
        assertEquals("226", b.amount.text.toString())
        // The first AccountDetailsFragment holds the income categories, the first tab.
        val income = page.supportFragmentManager.fragments.filterIsInstance<AccountDetailsFragment>()[0]
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        run.waitFor("the categories") { income.childCount == 5 }
        assertEquals(listOf("+ 120", "+ 30", "+ 66", "+ 0", "+ 10"), income.texts(R.id.tvPrice))
        // The second tab switches the same amount view to the spending total, so the test waits on
        // its text rather than on a new view.
        run.tap(b.tabLayout.getChildAt(1))
        run.waitFor("the spending total") { b.amount.text.toString() == "20" }

        // The first income row is the 120 category, and it opens that category's records in a new
        // activity.
        run.tap(income.getChildAt(0))
        val records = run.expect<AccountDetailsActivity2>().binding<AbstractPageRefreshBinding>()
        run.waitFor("the records") { records.recyclerView.childCount == 1 }
        assertEquals("聊天收益明细", records.titleBar.titleBar.title)
        // The one record in that category equals the category's amount of 120.
        assertEquals(listOf("+ 120"), records.recyclerView.texts(R.id.firstText))
        assertEquals(listOf("与阿杰视频"), records.recyclerView.texts(R.id.tvTip))
    }

    @Test
    fun aGiftShowsInTheGiversAndTheReceiversLedgers() {
        run.loginAs(MEI)
        var given = false
        // A failure callback fails the test at once with the backend's message.
        AccountBridge().giveGift(run.id(JIE), "1", { given = true }, { error(it) })
        run.waitFor("the gift") { given }
        fun records(type: AccountDetailsE): List<String> {
            // Each call opens a new activity with the ledger type as the extra, so it loads under
            // whoever is logged in at the time.
            val list = run.open<AccountDetailsActivity2>(Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity2::class.java)
                .putExtra("type", type)).binding<AbstractPageRefreshBinding>().recyclerView
            run.waitFor("the $type records") { list.childCount > 0 }
            // Each row reads as its description, then its signed amount.
            return list.rows(R.id.tvTip, R.id.firstText)
        }
        assertEquals(listOf("赠送礼物玫瑰给阿杰 - 10", "赠送礼物棒棒糖给阿杰 - 20"), records(AccountDetailsE.GIFT_CONSUME))
        // Switching the login before the next records call makes that call's new activity load the
        // receiver's ledger.
        run.loginAs(JIE)
        // The rose shows as +10 for the receiver, matching the -10 row in the giver's list.
        assertEquals(listOf("收到小美的礼物玫瑰 + 10"), records(AccountDetailsE.GIFT_EARNINGS))
    }

    @Test
    fun withdrawingNeedsAnAccountStaysWithinTheBalanceAndLeavesAHistoryThatClears() {
        run.loginAs("13800000001")
        var page = run.open<PayoutPage>()
        var b = page.binding<ActivityPayoutsBinding>()
        // The balance is in coins: at 10 coins to 1 yuan, 1200 coins give the 120 yuan the rule
        // line states.
        run.waitFor("the balance") { b.tvBalance.text == "1200" }
        assertEquals("最低提现10元，10金币=1元，可提现120元", b.tvRule.text.toString())
        run.tap(b.btnWithdraw)
        // The toast is read without waiting, so the test expects the missing-account refusal at
        // once.
        assertEquals("请先添加提现账户", run.toastText())
        run.tap(b.tvAddAccount)
        val add = run.expect<PayoutAccountPage>()
        val form = add.binding<ActivityPayoutsAccountEditBinding>()
        // An empty name and account are refused, and the form stays open.
        run.tap(form.btnSave)
        run.waitFor("the refusal") { run.toastText() == "请填写姓名和账号" }
        form.etName.setText("小美")
        form.etAccount.setText("xm@example.com")
        run.tap(form.btnSave)
        // A successful save finishes the form page.
        run.waitFor("the account") { add.isFinishing }

        // Opening a new PayoutPage makes it load the saved account as a row.
        page = run.open()
        b = page.binding()
        run.waitFor("the account row") { b.recyclerView.childCount == 1 }
        run.tap(b.recyclerView.getChildAt(0).findViewById(R.id.tvEdit)!!)
        // The edit link opens the same form page filled with the saved account.
        val edit = run.expect<PayoutAccountPage>().binding<ActivityPayoutsAccountEditBinding>()
        assertEquals("xm@example.com", edit.etAccount.text.toString())
        b.etMoney.setText("200")
        run.tap(b.btnWithdraw)
        // 200 yuan is more than the 120 yuan the balance allows.
        run.waitFor("the refusal") { run.toastText() == "余额不足" }
        b.etMoney.setText("50")
        run.tap(b.btnWithdraw)
        // 50 yuan costs 500 coins, so the balance drops from 1200 to 700.
        run.waitFor("the new balance") { b.tvBalance.text == "700" }
        assertEquals("提现申请已提交", run.toastText())

        // The history action is found by its text in the title bar.
        run.tap(b.titleBar.titleBar.withText("提现记录"))
        val history = run.expect<PayoutHistoryPage>()
        val list = history.binding<AbstractPageRefreshBinding>()
        run.waitFor("the history") { list.recyclerView.childCount == 1 }
        // A new withdrawal row shows the amount, the account holder with the account in brackets,
        // and a pending status.
        assertEquals(listOf("¥50 小美(xm@example.com) 审核中"), list.recyclerView.rows(R.id.tvMoney, R.id.tvAccount, R.id.tvStatus))
        run.tap(list.titleBar.titleBar.withText("清空"))
        // Clearing waits for the confirm dialog and happens only once it is confirmed.
        run.tap(run.dialogIn<ConfirmDialog>(history).mDataBinding.btnConfirm)
        // After clearing, the list's state layout shows its empty state.
        run.waitFor("the empty history") { list.refreshLayout.state.status == Status.EMPTY }
    }

    @Test
    fun inviteShowsWhatInvitesBroughtListsBothTiersSharesAndLeadsToEarnings() {
        // The share button below checks for the WeChat client. Under Robolectric it is not
        // installed, so tapping it only gives a toast.
        WxBoss.initWx(RuntimeEnvironment.getApplication())
        run.loginAs("13800000003")
        val page = run.open<ContactPage>()
        val b = page.binding<ActivityInviteFriendsBinding>()
        // The rebate total is the direct 50 plus the indirect 10 coins shown below.
        run.waitFor("the invite info and my invitees") { b.tvRebate.text == "60" && b.recyclerView.childCount == 1 }
        assertEquals("直接邀请1人，返利50金币", b.tvDirect.text.toString())
        assertEquals("间接邀请1人，返利10金币", b.tvIndirect.text.toString())
        assertEquals(run.backend.baseUrl + "/invite?code=100003", b.tvInviteUrl.text.toString())
        // The first tab lists direct invitees: one person, who brought 50 coins.
        assertEquals(listOf("小美 带来50金币 2026-01-02"), b.recyclerView.rows(R.id.nameText, R.id.descText, R.id.timeText))
        // The second tab lists the invitees' own invitees, one tier down.
        run.tap(b.tvSubInvite)
        run.waitFor("their invitees") { b.recyclerView.texts(R.id.nameText) == listOf("阿杰") }
        run.tap(b.btnShare)
        assertEquals("您还未安装微信客户端", run.toastText())

        run.tap(b.tvEarnings)
        val earnings = run.expect<MyEarningsActivity>().binding<AbstractPageRefreshBinding>()
        run.waitFor("the rebates") { earnings.recyclerView.childCount == 2 }
        // Rebates are listed newest first, so the 01-06 row comes before the 01-05 row.
        assertEquals(listOf("阿杰 10金币 获得时间：2026-01-06 10:00:00", "小美 50金币 获得时间：2026-01-05 21:00:00"),
            earnings.recyclerView.rows(R.id.tvNickname, R.id.tvCoins, R.id.tvTime))
        // Tapping the first row's avatar opens the profile of the user in that row.
        run.tap(earnings.recyclerView.getChildAt(0).findViewById(R.id.ivHead)!!)
        assertEquals("100002", run.expect<UserProfileActivity>().intent.getStringExtra(UserProfileActivity.EXTRA_USER_ID))
    }
}

/*
 * Paying against the backend stand-in: VIP tiers, gold recharge by package or custom amount through the pay
 * sheet, the orders it creates (they stay unpaid: WeChat and Alipay are not installed), and my
 * orders in two tabs.
 */
package com.pelvelix.xinyi

import app.dialog.RechargeDialog
import androidx.fragment.app.FragmentActivity
import com.pelvelix.xinyi.boss.WxBoss
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.ActivityAccountDetailsBinding
import com.pelvelix.xinyi.databinding.ActivityRechargeGoldBinding
import com.pelvelix.xinyi.databinding.DialogFgChoosePayTypeBinding
import com.pelvelix.xinyi.enums.RechargeE
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.common.WebActivity
import com.pelvelix.xinyi.databinding.ActivityVipBinding
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.kit.AgreementUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.robolectric.Shadows.shadowOf
import vip.ui.HelpActivity
import vip.ui.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recharge.GoldInputDialog
import recharge.RechargePage
import setting.OrderListFragment
import setting.OrderPage

/** The dialog of type [T] the activity shows, once it is up. */
inline fun <reified T : androidx.fragment.app.DialogFragment> AppRun.dialogIn(page: FragmentActivity): T {
    // Holds the match outside the polled block so it can be returned once waitFor stops polling.
    // Only a fragment of type T whose dialog is showing counts, so a T that is attached but not
    // yet, or no longer, on screen is passed over.
    var found: T? = null
    waitFor("a ${T::class.simpleName}") {
        found = page.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
        found != null
    }
    // The non-null assertion relies on waitFor returning only after the block has answered true,
    // which needs found to be set.
    return found!!
}

/** The data binding of the fragment's view. */
inline fun <reified B : androidx.databinding.ViewDataBinding> androidx.fragment.app.Fragment.bound(): B =
    androidx.databinding.DataBindingUtil.getBinding(requireView())!!

/** The orders of the logged-in user, VIP or gold, as "what money status" lines. */
fun AppRun.orders(vip: Boolean): List<String> {
    // Each call opens a fresh OrderPage, so the rows reflect the orders the backend holds at that
    // moment.
    val page = open<OrderPage>()
    val b = page.binding<ActivityAccountDetailsBinding>()
    // VIP orders sit under the first tab and gold orders under the second. The second tab is
    // tapped before its list fragment is looked up.
    if (!vip) tap(b.tabLayout.getChildAt(1))
    // Picks the list by its position among the OrderListFragments in the fragment manager: 0 for
    // VIP, 1 for gold. This assumes the fragments were added in tab order.
    val list = page.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()[if (vip) 0 else 1]
    var rows = emptyList<String>()
    // Polls until the list has bound at least one row. An account with no orders of that kind
    // would never end this wait.
    waitFor("the orders") {
        val rv = list.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Each row reads as its title, money and status joined, which the assertions below expect
        // to look like "会员3个月 ¥78 待支付". A list that is not yet created gives an empty result, so
        // polling goes on.
        rows = rv?.rows(R.id.tvTitle, R.id.tvMoney, R.id.tvStatus).orEmpty()
        rows.isNotEmpty()
    }
    return rows
}

@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * A new AppRun is made for each test and closed in tearDown.
     */
    private val run = AppRun()

    @Before
    fun setUp() {
        // WeChat is set up with the Robolectric application before any page is opened, so the pay
        // sheets below have it in place.
        WxBoss.initWx(RuntimeEnvironment.getApplication())
        // Every test starts logged in as this number. The VIP test logs in as a second number
        // later on.
        run.loginAs("13800000002")
    }

    @After
    fun tearDown() = run.close()

    /**
     * Shorthand for the recharge page's binding, which is looked up again at each use.
     */
    private fun RechargePage.b() = binding<ActivityRechargeGoldBinding>()

    @Test
    fun vipShowsTiersAndPaysTheChosenOneOnlyWithTheAgreementTicked() {
        val vip = run.open<VipActivity>()
        val b = vip.binding<ActivityVipBinding>()
        assertEquals("您还不是会员", b.tvVipDate.text.toString())
        // The tiers load asynchronously. The price and offer checks below need all three rows
        // bound first.
        run.waitFor("the tiers") { b.recyclerView.childCount == 3 }
        assertEquals(6, b.tipRecyclerView.adapter!!.itemCount)
        assertEquals(listOf("30", "78", "268"), b.recyclerView.texts(R.id.tvPrice))
        // Committing with no tier chosen only toasts a prompt and opens no pay sheet.
        run.tap(b.btnCommit)
        assertEquals("请选择会员套餐", run.toastText())
        // Chooses the middle tier, whose price is 78.
        run.tap(b.recyclerView.getChildAt(1))
        // Reads which drawable each tier's offer badge was built from. Only the tapped tier, index
        // 1, should carry the selected one.
        val offers = (0..2).map { shadowOf(b.recyclerView.getChildAt(it).findViewById<View>(R.id.tvVideoOffer)!!.background).createdFromResId }
        assertEquals(listOf(R.drawable.vip_item_btn_unselected, R.drawable.vip_item_btn_selected, R.drawable.vip_item_btn_unselected), offers)
        // With a tier chosen but the agreement not ticked, committing is refused again.
        run.tap(b.btnCommit)
        assertEquals("请先阅读并同意会员服务协议", run.toastText())
        // Tapping the agreement text ticks it, and after that committing opens the pay sheet.
        run.tap(b.tvAgreement)
        run.tap(b.btnCommit)
        val sheet = run.dialogIn<RechargeDialog>(vip)
        // The sheet shows the chosen tier's price: tier 1, so ¥78.
        assertEquals("¥78", sheet.bound<DialogFgChoosePayTypeBinding>().tvPrice.text.toString())
        run.tap(sheet.bound<DialogFgChoosePayTypeBinding>().btnPay)
        // WeChat is the default pay type. Because it is not installed, the attempt ends in this
        // toast and not in a payment.
        run.waitFor("WeChat's answer") { run.toastText() == "您还未安装微信客户端" }
        // An unpaid attempt leaves the VIP page open, yet the order below already exists with
        // status unpaid.
        assertEquals(false, vip.isFinishing)
        assertEquals(listOf("会员3个月 ¥78 待支付"), run.orders(vip = true))

        (b.tvAgreement.text as Spanned).getSpans(0, b.tvAgreement.text.length, ClickableSpan::class.java)[0].onClick(b.tvAgreement)
        // The agreement's clickable span opens the web page for the membership agreement's URL.
        assertEquals(AgreementUtils.getAgreementUrl(AgreementE.MEMBERSHIP_AGREEMENT), run.expect<WebActivity>().intent.getStringExtra("url"))
        // Taps the title bar's help item.
        run.tap(b.includeTitle.titleBar.withText("帮助"))
        run.expect<HelpActivity>()
        // After HelpActivity, a WebActivity titled with the VIP help title is expected to start.
        assertEquals("会员帮助", run.expect<WebActivity>().intent.getStringExtra("title"))

        // WeChat's answer to the pay sheet still open: a cancel says so, a payment closes the page
        run.weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, "WXPayEntryActivity")
        // A cancelled payment toasts the cancellation and leaves the page open.
        assertEquals("支付已取消" to false, run.toastText() to vip.isFinishing)
        // A PayResp left at its defaults carries error code 0, which is the SDK's success code, so
        // this answer counts as paid and finishes the page.
        run.weChatAnswers(PayResp(), "WXPayEntryActivity")
        run.waitFor("the paid VIP page to close") { vip.isFinishing }

        // Switches to a user the backend holds as a member, so the page shows an expiry date and
        // not the non-member text.
        run.loginAs("13800000003")
        assertEquals("会员有效期至 2027-12-31", run.open<VipActivity>().binding<ActivityVipBinding>().tvVipDate.text.toString())
    }

    @Test
    fun rechargingAPackagePlacesAnUnpaidOrderAndWeChatIsNotInstalled() {
        val page = run.open<RechargePage>()
        // Waits for both the balance of 300 and the three packages. Each of them loads
        // asynchronously.
        run.waitFor("the balance and packages") { page.b().tvGold.text == "300" && page.b().recyclerView.childCount == 3 }
        run.tap(page.b().btnRecharge)
        // Recharging with no package chosen only prompts.
        assertEquals("请选择充值套餐", run.toastText())
        // The second package costs ¥30 for 300 gold, as the sheet and the order show below.
        run.tap(page.b().recyclerView.getChildAt(1))
        run.tap(page.b().btnRecharge)
        val sheet = run.dialogIn<RechargeDialog>(page)
        assertEquals("¥30", sheet.bound<DialogFgChoosePayTypeBinding>().tvPrice.text.toString())
        run.tap(sheet.bound<DialogFgChoosePayTypeBinding>().btnPay)
        run.waitFor("WeChat's answer") { run.toastText() == "您还未安装微信客户端" }
        assertEquals(listOf("300金币 ¥30 待支付"), run.orders(vip = false))
        // The order stays unpaid, so the balance is still 300.
        assertEquals("300", page.b().tvGold.text.toString())
    }

    @Test
    fun aCustomAmountMustBeInTheRuleAndAlipayIsNotInstalled() {
        val page = run.open<RechargePage>()
        run.tap(page.b().tvCustom)
        val input = run.dialogIn<GoldInputDialog>(page)
        // The rule allows 10 to 5000 yuan at 10 gold per yuan.
        assertEquals("可充值10-5000元，1元=10金币", input.mDataBinding.tvRule.text.toString())
        // 5 is below the minimum. The dialog toasts the rule and stays open.
        input.mDataBinding.etMoney.setText("5")
        run.tap(input.mDataBinding.btnConfirm)
        assertEquals("请输入10-5000元的整数金额", run.toastText())
        assertEquals(true, input.dialog?.isShowing)
        // 12 yuan passes the rule and becomes an order for 12 × 10 = 120 gold.
        input.mDataBinding.etMoney.setText("12")
        run.tap(input.mDataBinding.btnConfirm)
        val sheet = run.dialogIn<RechargeDialog>(page)
        // Switches the sheet from WeChat to Alipay before paying.
        sheet.bound<DialogFgChoosePayTypeBinding>().rbAli.isChecked = true
        run.tap(sheet.bound<DialogFgChoosePayTypeBinding>().btnPay)
        run.waitFor("the order") { run.toastText() == "您还未安装支付宝客户端" }
        assertEquals(listOf("120金币 ¥12 待支付"), run.orders(vip = false))
    }

    @Test
    fun anOrderTheBackendRefusesShowsItsMessage() {
        val page = run.open<RechargePage>()
        run.waitFor("the packages") { page.b().recyclerView.childCount == 3 }
        // Selects the first package while it is still listed.
        run.tap(page.b().recyclerView.getChildAt(0))
        // Removes that package from the backend's seed after it was shown. Ordering it then fails
        // on the server, which answers with the message toasted below.
        run.backend.seed.getAsJsonObject("money").getAsJsonArray("goldPackages").remove(0)
        run.tap(page.b().btnRecharge)
        run.tap(run.dialogIn<RechargeDialog>(page).bound<DialogFgChoosePayTypeBinding>().btnPay)
        run.waitFor("the refusal") { run.toastText() == "该金币套餐已下架" }
    }

    @Test
    fun myOrdersListVipOrdersAndGoldRechargesUnpaid() {
        // Counts successful orders. The failure callback throws through error, so a refused order
        // fails the test and does not just stall the wait.
        var placed = 0
        val bridge = CommonBridge()
        // Orders through the bridge directly, without any page. 78 for the VIP tier "v3" matches
        // the three-month tier seen in the VIP test.
        bridge.commonOrder(RechargeE.VIP, "v3", "78", true, { placed++ }, { error(it) })
        // Gold package "g3" at 98 yuan appears as 980 gold, at the same 10 gold per yuan as the
        // custom amount.
        bridge.commonOrder(RechargeE.GOLD, "g3", "98", true, { placed++ }, { error(it) })
        // Both callbacks can arrive after commonOrder returns, so the wait is for both of them.
        run.waitFor("the orders") { placed == 2 }
        assertEquals(listOf("会员3个月 ¥78 待支付"), run.orders(vip = true))
        assertEquals(listOf("980金币 ¥98 待支付"), run.orders(vip = false))
    }
}

/*
 * What the chat screen's buttons start: quick phrases into the input, gifts paid from the gold
 * the server keeps (and played for the giver), and truth-or-dare games answered and punished
 * through the messages they put in the chat.
 */
package com.pelvelix.xinyi

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.incident.receiveEvent
import com.petterp.floatingx.FloatingX
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import app.common.LoadingDialogFragment
import app.report.ReportActivity
import backend.chat
import backend.square
import com.pelvelix.xinyi.enums.ReportE
import backend.gold
import dialog.ConfirmDialog
import main.GiftDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import phrases.PhrasesDialog
import punish.ChoosePunishDialog

/**
 * Each test logs in fresh through startAs and drives the chat screen's buttons; the server's gold,
 * dice, games and blocks are read back from run.backend.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActionsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * Opens the chat through TIMBoss, the same path the app uses, and returns the chat activity
     * that this starts.
     */
    private fun chatWith(phone: String): TUIC2CChatActivity {
        TIMBoss.chat(run.id(phone))
        return run.expect()
    }

    /**
     * Idles first so that a dialog shown by the previous tap is attached. single() fails if there
     * is no dialog of type D or more than one.
     */
    private inline fun <reified D> TUIC2CChatActivity.dialog(): D {
        run.idle()
        return supportFragmentManager.fragments.filterIsInstance<D>().single()
    }

    /** Taps the row [position] of [list] once it shows [count] rows. */
    private fun tapRow(list: RecyclerView, count: Int, position: Int, viewId: Int) {
        // Waits for both the row count and a bound holder at position, since
        // findViewHolderForAdapterPosition gives null for rows that are not laid out yet. It then
        // taps the view with viewId inside that row.
        run.waitFor("$count rows") { list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(position) != null }
        run.tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(viewId)!!)
    }

    @Test
    fun aQuickPhrasePickedInTheChatIsAddedToTheInput() {
        run.startAs(MEI)
        val chat = chatWith(JIE)
        // The input already holds text, so the check below shows the picked phrase (row 1) is
        // appended to it rather than replacing it.
        chat.chatView.inputView.editText.setText("嗨，")
        run.tap(chat.chatView.phrases)
        val dialog = chat.dialog<PhrasesDialog>()
        tapRow(dialog.mDataBinding.recyclerView, 3, 1, R.id.tvContent)
        assertEquals("嗨，在干嘛呢？", chat.chatView.inputView.editText.text.toString())
        // A null dialog means the phrase dialog dismissed itself after the pick.
        assertEquals(null, dialog.dialog)
    }

    @Test
    fun aGiftIsPaidFromTheGoldTheServerKeepsAndPlaysForTheGiver() {
        // The seeded server record of 小美; backend.gold reads her balance from it after each step.
        val me = run.backend.users.getValue(run.id(MEI))
        run.startAs(MEI)
        val chat = chatWith(JIE)
        var givenTo: String? = null
        // Captures the user id carried by the give-gift event, which is raised only when a gift
        // goes through.
        chat.receiveEvent<String>("event_give_gift") { id, _ -> givenTo = id }
        run.tap(chat.chatView.gift)
        val gifts = chat.dialog<GiftDialogFragment>().mDataBinding
        run.waitFor("the balance") { gifts.subtitleText.text.isNotEmpty() }
        assertEquals("金币余额：1200", gifts.subtitleText.text)
        // The server refuses the third gift (index 2) for lack of gold, so its price exceeds the
        // 1200 balance, and the balance must stay unchanged.
        tapRow(gifts.listView, 3, 2, R.id.ivGift)
        run.tap(gifts.backButton)
        run.waitFor("the server's refusal") { run.toastText() == "金币不足，请先充值" }
        assertEquals(1200L, run.backend.gold(me))

        tapRow(gifts.listView, 3, 0, R.id.ivGift)
        run.tap(gifts.backButton)
        run.waitFor("the gift") { run.toastText() == "赠送成功" }
        assertEquals(1191L, run.backend.gold(me))  // 10 for the gift, 1 back as 阿杰's inviter
        assertEquals(run.id(JIE), givenTo)
        // Looks up the full-screen gift animation as the first child of the floating window tagged
        // gift_full, expecting an SVGA player there.
        val player = { FloatingX.controlOrNull("gift_full")?.getManagerView()?.getChildAt(0) as? SVGAImageView }
        run.waitFor("the gift animation") { player()?.isAnimating == true }
        // The floating control is removed once the animation finishes playing.
        run.waitFor("the animation to end") { FloatingX.controlOrNull("gift_full") == null }
        assertEquals("[礼物] 玫瑰", chat.chatView.messages.last().extra)

        // A gift dialog opened for one's own id is refused by the app with a toast before any
        // payment is made.
        GiftDialogFragment.newInstance(run.id(MEI)).show(chat.supportFragmentManager, "")
        val own = chat.dialog<GiftDialogFragment>().mDataBinding
        tapRow(own.listView, 3, 0, R.id.ivGift)
        run.tap(own.backButton)
        run.waitFor("the refusal") { run.toastText() == "不能给自己送礼物" }
    }

    @Test
    fun aTruthOrDareInvitationIsAcceptedAndItsLoserChoosesAPunishment() {
        // The server's dice return 6 and then 1, in that order, so the outcome (阿杰 loses) is the
        // same on every run.
        val rolls = mutableListOf(6, 1)
        run.backend.chat.dice = { rolls.removeAt(0) }
        run.startAs(MEI)
        val mine = chatWith(JIE).chatView
        run.tap(mine.truthOrDare)
        run.waitFor("the invitation") { mine.messages.lastOrNull()?.extra == "[真心话大冒险] 邀请你一起玩" }

        // With fresh = false the IM service keeps its messages, so 阿杰 finds 小美's invitation in his
        // chat.
        run.startAs(JIE, fresh = false)
        val chat = chatWith(MEI)
        val his = chat.chatView
        run.tap(his.recyclerView.withText("接受"))
        run.waitFor("the result") { his.messages.map { it.extra } == listOf("[真心话大冒险] 邀请你一起玩（已接受）", "[真心话大冒险] 阿杰 输了") }
        run.tap(his.recyclerView.withText("选择惩罚"))
        // Picks the third punishment; the chat's result message then names it.
        tapRow(chat.dialog<ChoosePunishDialog>().mDataBinding.recyclerView, 3, 2, R.id.tvContent)
        run.waitFor("the punishment") { his.messages.last().extra == "[真心话大冒险] 阿杰 输了，惩罚：送对方一朵玫瑰" }
        run.tap(his.recyclerView.withText("送礼物"))
        // The gift button in the punishment message opens a gift dialog addressed to 小美, the
        // winner.
        assertEquals(run.id(MEI), chat.dialog<GiftDialogFragment>().arguments?.getString("userId"))

        run.startAs(MEI, fresh = false)
        val asked = chatWith(JIE).chatView
        run.tap(asked.truthOrDare)
        // Counting exactly one plain invitation works because the first invitation's text now ends
        // in （已接受）.
        run.waitFor("the second invitation") { asked.messages.count { it.extra == "[真心话大冒险] 邀请你一起玩" } == 1 }
        run.startAs(JIE, fresh = false)
        val rejecting = chatWith(MEI)
        val again = rejecting.chatView
        run.tap(again.recyclerView.withText("拒绝"))
        run.waitFor("the answer") { run.toastText() == "操作成功" }
        assertEquals("[真心话大冒险] 邀请你一起玩（已拒绝）", again.messages.last().extra)
        // The server holds two games, one per invitation, with status values 1 and 0 in the order
        // its map yields them.
        assertEquals(listOf(1, 0), run.backend.chat.games.values.map { it.status })
        // No loading dialog may be left on screen once the rejection is answered.
        assertEquals(emptyList<Any>(), rejecting.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>())
    }

    @Test
    fun theChatMenuBlocksThePeerOnceConfirmedOrReportsTheChat() {
        run.startAs(MEI)
        val chat = chatWith(JIE)
        // Opens the title bar menu. The popup lives in its own window outside the activity's view
        // tree, so every view known to the shadow window manager is searched, and runCatching
        // turns a view without the text into null.
        fun menu(row: String) {
            run.tap(chat.chatView.titleRight)
            var item: android.view.View? = null
            run.waitFor("the menu") {
                item = Shadow.extract<ShadowWindowManagerImpl>(chat.windowManager).views.firstNotNullOfOrNull { runCatching { it.withText(row) }.getOrNull() }
                item != null
            }
            // Taps the matched text's parent, which is the menu row itself.
            run.tap(item!!.parent as android.view.View)
        }
        menu("拉黑")
        run.tap(chat.dialog<ConfirmDialog>().mDataBinding.btnConfirm)
        run.waitFor("the block") { run.toastText() == "操作成功" }
        // The server must record exactly one block, from 小美 against 阿杰.
        assertEquals(setOf(run.id(MEI) to run.id(JIE)), run.backend.square.blocks)
        menu("举报")
        val report = run.expect<ReportActivity>().intent
        assertEquals(run.id(JIE), report.getStringExtra("id"))
        // The report screen gets the peer's id and the CHAT report type.
        assertEquals(ReportE.CHAT, report.getSerializableExtra("type"))

        run.startAs(JIE, fresh = false)  // the blocked user writes: the IM service refuses it
        val his = chatWith(MEI).chatView
        his.inputView.editText.setText("在吗")
        run.tap(his.inputView.sendButton)
        // The IM service's refusal text is shown after the app's own "发送失败: " prefix.
        assertEquals("发送失败: 发送单聊消息，被对方拉黑，禁止发送", ShadowToast.getTextOfLatestToast())
        run.startAs(MEI, fresh = false)
        // Back as 小美, the chat with 阿杰 stays empty, because the refused message was never
        // delivered.
        assertEquals(emptyList<String>(), chatWith(JIE).chatView.messages.map { it.extra })
    }
}

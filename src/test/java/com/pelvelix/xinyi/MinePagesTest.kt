/*
 * The Mine pages: the pick-up greeting, privacy (do-not-disturb, stealth and
 * block lists), quick phrases, guards and about.
 */
package com.pelvelix.xinyi

import about.AboutPage
import app.common.WebActivity
import app.user.model.PickUpInfo
import auth.AuthPage
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractEditFormBinding
import backend.chat
import backend.settings
import backend.square
import com.pelvelix.xinyi.databinding.ActivityCommonSettingBinding
import setting.PrivacyPage
import setting.CollectPage
import app.userprofile.UserProfileActivity
import com.pelvelix.xinyi.databinding.AbstractPageRefreshBinding
import message.MessagePage
import message.PhrasesEditDialog
import phrases.PhrasesDialog
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.pelvelix.xinyi.databinding.ActivityPhrasesSettingBinding
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own AppRun, and tearDown
     * closes it.
     */
    private val run = AppRun()
    /**
     * A getter, so the application is read from Robolectric each time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = run.close()

    /** The rows [list] shows, laid out as on a screen. */
    private fun rows(list: RecyclerView): List<android.view.View> {
        // A RecyclerView adds its row views only during layout, so without this pass childCount
        // stays 0. Only rows that fit inside the 720 × 2000 box become children.
        list.measure(0, 0); list.layout(0, 0, 720, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Reads the text of the view with [id] in each row (tvName unless told otherwise). A row
     * without that view fails the test on the !!.
     */
    private fun List<android.view.View>.names(id: Int = R.id.tvName) = map { it.findViewById<TextView>(id)!!.text.toString() }

    @Test
    fun privacyTurnsDoNotDisturbOnAndUndoesStealthAndBlocks() {
        run.loginAs("13800000001")
        val bridge = AccountBridge()
        var hidden = 0
        listOf("13800000002", "13800000003").forEachIndexed { i, phone ->  // one after the other: the list is newest first
            bridge.toStealth(run.id(phone), { hidden++ }, { error(it) })
            // Waiting for each callback before starting the next hide fixes the order the stealth
            // list will show.
            run.waitFor("hidden from ${i + 1}") { hidden == i + 1 }
        }
        // The block callback shares the same counter, so two hides and one block bring it to 3.
        bridge.pullBlack(run.id("13800000002"), { hidden++ }, { error(it) })
        run.waitFor("hidden from two, one blocked") { hidden == 3 }

        val b = run.open<PrivacyPage>().binding<ActivityCommonSettingBinding>()
        // The user hidden last comes first.
        run.waitFor("the stealth list") { rows(b.recyclerView).names() == listOf("晴天", "阿杰") }
        run.tap(b.swDisturb)
        run.waitFor("do-not-disturb on") { run.toastText() == "已开启免打扰" }
        // Checks the flag the backend stored on my user entity, not only the toast.
        assertTrue(run.backend.users.getValue(run.id("13800000001")).entity["isDisturb"].asBoolean)

        // Removes the first row, the user hidden last. That leaves one pair in the backend's
        // stealth set: me and the user hidden first.
        run.tap(rows(b.recyclerView)[0].findViewById(R.id.tvRemove)!!)
        run.waitFor("晴天 removed") { rows(b.recyclerView).names() == listOf("阿杰") }
        assertEquals(setOf(run.id("13800000001") to run.id("13800000002")), run.backend.settings.stealth)

        // The same list now loads the block list.
        run.tap(b.tvBlack)
        run.waitFor("the block list") { rows(b.recyclerView).names() == listOf("阿杰") }
        run.tap(rows(b.recyclerView)[0].findViewById(R.id.tvRemove)!!)
        // Once the last blocked user is removed, the page shows its EMPTY state rather than a list
        // with no rows.
        run.waitFor("the empty list") { b.refreshLayout.state.status == com.drake.statelayout.Status.EMPTY }
        assertTrue(run.backend.square.blocks.isEmpty())
    }

    @Test
    fun myGuardsShowWhichStillHoldAndOpenTheProfile() {
        run.loginAs("13800000002")
        val (me, mei, qing) = listOf("13800000002", "13800000001", "13800000003").map(run::id)
        // Pairs are guard and guarded. The third pair gives the other guard of the same user, and
        // the test expects my row for that user to show the lost label.
        run.backend.chat.guards += listOf(me to mei, me to qing, qing to mei)
        val b = run.open<CollectPage>().binding<AbstractPageRefreshBinding>()
        run.waitFor("my guards") { rows(b.recyclerView).names() == listOf("晴天", "小美") }
        val (held, lost) = rows(b.recyclerView)
        assertTrue(held.withText("守护中").isShown && lost.withText("已被超越").isShown)
        run.tap(held)
        // Tapping a guard row opens that user's profile, with the id in the "userId" extra.
        assertEquals(qing, run.expect<UserProfileActivity>().intent.getStringExtra("userId"))
    }

    @Test
    fun quickPhrasesAreAddedEditedAndDeletedAndAnEmptyOneIsRefused() {
        run.loginAs("13800000001")
        val page = run.open<MessagePage>()
        val b = page.binding<ActivityPhrasesSettingBinding>()
        fun phrases() = rows(b.recyclerView).names(R.id.tvContent)
        run.tap(b.btnAdd)
        // Finds the edit dialog that the add button showed on this page.
        var dialog = run.dialogIn<PhrasesEditDialog>(page)
        run.tap(dialog.mDataBinding.btnConfirm)
        run.waitFor("the empty phrase refused") { run.toastText() == "请输入常用语" }
        // A refused phrase leaves the dialog open for another try.
        assertTrue(dialog.dialog!!.isShowing)
        dialog.mDataBinding.etContent.setText("晚上好")
        run.tap(dialog.mDataBinding.btnConfirm)
        run.waitFor("the phrase added") { "晚上好" in phrases() }

        // The row is looked up by its text, because the test does not assume where a new phrase
        // lands in the list.
        run.tap(rows(b.recyclerView)[phrases().indexOf("晚上好")].findViewById(R.id.tvEdit)!!)
        // The dialog type is inferred from the var declared above.
        dialog = run.dialogIn(page)
        assertEquals("晚上好", dialog.mDataBinding.etContent.text.toString())
        dialog.mDataBinding.etContent.setText("晚安")
        run.tap(dialog.mDataBinding.btnConfirm)
        run.waitFor("the phrase edited") { "晚安" in phrases() && "晚上好" !in phrases() }
        // Opens the chat-side phrase picker on the same page, to check that it lists the same
        // phrases in the same order.
        PhrasesDialog.newInstance().show(page.supportFragmentManager, "")
        val picker = run.dialogIn<PhrasesDialog>(page)
        run.waitFor("the chat's phrases") { rows(picker.mDataBinding.recyclerView).names(R.id.tvContent) == phrases() }
        // The picker is closed before the delete, so only the page's own list is checked
        // afterwards.
        picker.dismiss()

        run.tap(rows(b.recyclerView)[phrases().indexOf("晚安")].findViewById(R.id.tvDelete)!!)
        run.waitFor("the phrase deleted") { run.toastText() == "删除成功" && "晚安" !in phrases() }
    }

    @Test
    fun pickUpGreetingLoadsAndSavesTextPhotoAndVoice() {
        run.loginAs("13800000001")
        var page = run.open<AuthPage>()
        var b = page.binding<AbstractEditFormBinding>()
        // A fresh account has no greeting voice yet, and the subtitle says so.
        run.waitFor("the greeting") { b.subtitleText.text.toString() == "打招呼语音（未录制）" }
        run.tap(b.avatarView)
        // Tapping the avatar starts the picture selector. The test sees this only as the next
        // started activity.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        b.inputField.setText("")
        run.tap(b.submitButton)
        run.waitFor("the empty text refused") { run.toastText() == "请输入打招呼内容" }
        // The surrounding spaces are deliberate: the reload below expects the text without them.
        b.inputField.setText(" 你好呀 ")
        run.tap(b.submitButton)
        // A successful save finishes the page.
        run.waitFor("the save") { page.isFinishing }
        assertEquals("保存成功", run.toastText())

        // a local photo is uploaded first
        val photo = File(app.cacheDir, "p.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Both callbacks write to answer, so the wait ends on success or failure alike.
        var answer: String? = null
        AccountBridge().changePickUpInfo(PickUpInfo("你好呀", photo = photo.path), { answer = it }, { answer = it })
        run.waitFor("the photo saved") { answer != null }
        val saved = run.backend.settings.accost.values.single()
        // The local path was replaced by an address under the backend's /files/, so the photo was
        // uploaded before the greeting was saved.
        assertTrue(saved["photo"].asString.startsWith(run.backend.baseUrl + "/files/"))

        // A fresh page loads the greeting back from the backend.
        page = run.open<AuthPage>()
        b = page.binding()
        run.waitFor("the saved greeting") { b.inputField.text.toString() == "你好呀" }
    }

    @Test
    fun aboutShowsTheVersionOpensTheAgreementsAndChatsWithCustomerService() {
        run.loginAs("13800000001")
        val page = run.open<AboutPage>()
        assertEquals("v 1.0.0", page.findViewById<android.widget.TextView>(R.id.tvVersion)!!.text.toString())
        run.tap(page.findViewById(R.id.llUserAgreement)!!)
        assertTrue(run.expect<WebActivity>().intent.getStringExtra("url")!!.endsWith("/usersagree/"))
        run.tap(page.findViewById(R.id.llCustomer)!!)
        val chat = run.expect<TUIC2CChatActivity>().intent
        // Checks the chat id and the customer-service flag together, as one pair.
        assertEquals("100000" to true, chat.getStringExtra("chatId") to chat.getBooleanExtra("isServer", false))
    }
}

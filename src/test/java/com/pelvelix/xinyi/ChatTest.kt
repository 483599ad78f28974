/*
 * Chat over the IM stand-in: messages from other users raise notifications that open the chat
 * (none for the chat that is open), the chat screen sends text and picked media, custom system
 * messages do what their type says, and all chats can be wiped.
 */
package com.pelvelix.xinyi

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.call.SoundPlayer
import app.main.MainActivity
import app.user.model.SayHelloData
import app.userinfo.LoginActivity
import app.userprofile.SayHelloDialog
import calnelor.AnnouncementActivity
import calnelor.CalneLorActivity
import calnelor.SysNotifyFragment
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.pelvelix.xinyi.boss.MsgCountBoss
import com.pelvelix.xinyi.boss.NotifyBoss
import com.pelvelix.xinyi.boss.SysAccountBoss
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.databinding.ActivityMainBinding
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.incident.receiveTag
import com.pelvelix.xinyi.kit.LoginUtils
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.util.SPUtils
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import notice.NoticeDialog
import backend.system
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Each test logs in as 小美 and has other users send through ImServer; notifications are read from
 * the shadow NotificationManager.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-reads the shadow on every access, so it always wraps the current NotificationManager
     * service.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() {
        // MsgCountBoss is reached statically, so its unread counts would carry into the next test
        // unless they are cleared here.
        MsgCountBoss.clearCount()
        run.close()
    }

    /**
     * Reads a notification extra as text; a missing key gives the string "null".
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    /**
     * Lists the peer user ids of up to 100 conversations. Like the other history reads, it depends
     * on the callback running before getConversationList returns.
     */
    private fun conversations(): List<String> {
        var ids = emptyList<String>()
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { ids = t.conversationList.map { it.userID } }
            override fun onError(code: Int, desc: String) = error(desc)
        })
        return ids
    }

    @Test
    fun aMessageFromAnotherUserIsNotifiedAndOpensTheChatWhichThenMakesNoNotification() {
        val mei = run.id(MEI)
        val jie = run.id(JIE)
        run.startAs(MEI)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both messages arrive while no chat is open, so each sender should get a notification.
        ImServer.send(run.id(QING), mei, textMessage("在吗"))
        ImServer.send(jie, mei, textMessage("你好"))
        run.idle()
        // each sender's notification opens that sender's chat
        assertEquals(run.id(QING), shadowOf(notifications.getNotification(run.id(QING).toInt())!!.contentIntent).savedIntent.getStringExtra("chatId"))
        val notice = notifications.getNotification(jie.toInt())!!
        assertEquals("消息通知", notice.text(Notification.EXTRA_TITLE))
        assertEquals("您收到了一条新消息!", notice.text(Notification.EXTRA_TEXT))
        // Marks the sound as loaded in the shadow SoundPool; only then can the shadow record
        // whether it was played.
        shadowOf(SoundPlayer.pool).notifyResourceLoaded(R.raw.flirt_tag, true)
        assertTrue(shadowOf(SoundPlayer.pool).wasResourcePlayed(R.raw.flirt_tag))

        val intent = shadowOf(notice.contentIntent).savedIntent
        // Builds the chat screen straight from the notification's intent, as tapping the
        // notification would.
        val chat = run.build(TUIC2CChatActivity::class.java, intent).chatView
        assertEquals("阿杰", chat.titleView.text)
        // Clears the earlier notifications and played sounds, so the checks below see only what
        // the new message causes.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        shadowOf(SoundPlayer.pool).clearPlayed()
        ImServer.send(jie, mei, textMessage("在吗"))
        run.idle()
        assertEquals(listOf("你好", "在吗"), chat.messages.map { it.extra })
        // While the sender's chat is open, his message shows in the chat but raises neither a
        // notification nor the alert sound.
        assertNull(notifications.getNotification(jie.toInt()))
        assertFalse(shadowOf(SoundPlayer.pool).wasResourcePlayed(R.raw.flirt_tag))
    }

    @Test
    fun aChatOpensForAnotherUserAndSendsTextAndPickedMedia() {
        val mei = run.id(MEI)
        val jie = run.id(JIE)
        run.startAs(MEI)
        TIMBoss.chat(mei)
        // Opening a chat with one's own id is refused with a toast, and no chat screen is opened.
        assertEquals("不能和自己聊天", run.toastText())
        TIMBoss.chat(jie)
        val chat = run.expect<TUIC2CChatActivity>().chatView
        chat.inputView.editText.setText("晚上好")
        run.tap(chat.inputView.sendButton)
        val files = app.cacheDir
        for ((name, mime) in listOf("a.jpg" to "image/jpeg", "b.mp4" to "video/mp4")) {
            // the picker ignores an open within 800 ms of the last one, on a clock each test restarts
            com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
            run.tap(chat.photo)
            val media = LocalMedia().apply { path = File(files, name).apply { writeBytes(byteArrayOf(1)) }.path; mimeType = mime; duration = 3000 }
            // Feeds the picker's result callback directly with a one-byte cache file, as if the
            // user had picked it.
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        }
        // The three messages are the text, the image and the video, in that order.
        run.waitFor("the media") { chat.messages.size == 3 }
        assertEquals(listOf("晚上好", "[图片]", "[视频]"), chat.messages.map { it.extra })
        // Logging in as 阿杰 and listing his conversations shows one with 小美, which proves the
        // messages reached him.
        V2TIMManager.getInstance().login(jie, "sig", null)
        assertEquals(listOf(mei), conversations())
    }

    @Test
    fun aServiceChatFirstDropsTheOldServiceConversation() {
        run.startAs(MEI)
        // Stores 晴天 as the saved service id, and her message creates that old service
        // conversation.
        SPUtils.getInstance().put("serverId", run.id(QING))
        ImServer.send(run.id(QING), run.id(MEI), textMessage("客服为您服务"))
        TIMBoss.chat(run.id(JIE), isServer = true)
        // Opening a service chat with 阿杰 deletes the old service conversation first, so none is
        // left, and then saves 阿杰 as the new serverId.
        assertEquals(emptyList<String>(), conversations())
        assertEquals(run.id(JIE), SPUtils.getInstance().getString("serverId"))
        assertEquals(true, run.expect<TUIC2CChatActivity>().intent.getBooleanExtra("isServer", false))
    }

    @Test
    fun customSystemMessagesNotifyShowDialogsUpdateAndLogOut() {
        val mei = run.id(MEI)
        val main = run.startAs(MEI)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Pushes a system message of the given type through the server and idles, so the app
        // handles it before the next check.
        fun sys(type: Int, title: String = "", content: String = "", data: String = "") {
            run.backend.system(mei, type, title, content, data)
            run.idle()
        }
        // The seeded account already has three unread notices once login completes.
        run.waitFor("the 3 unread notices") { MsgCountBoss.sysMsgCount == 3L }
        // Type 2 shows its title and content in a toast, raises the unread count to 4 (also shown
        // as the chat tab's badge) and creates no conversation.
        sys(2, "系统通知", "您的资料已通过审核")
        assertEquals("系统通知\n您的资料已通过审核", run.toastText())
        assertEquals(4L, MsgCountBoss.sysMsgCount)
        assertEquals("4", main.binding<ActivityMainBinding>().llTab.getChildAt(MainTabE.CHAT.ordinal).findViewById<android.widget.TextView>(R.id.tvBadge)!!.text)
        assertEquals(emptyList<String>(), conversations())
        sys(3, "动态通知", "阿杰 赞了你的动态")
        sys(4, "公告", "<b>新版本</b>上线")
        // Each of these notification ids must open its own screen through its content intent.
        for ((id, screen) in listOf(1001 to SysNotifyFragment::class, 1005 to CalneLorActivity::class, 1006 to AnnouncementActivity::class)) {
            assertEquals(screen.java.name, shadowOf(notifications.getNotification(id)!!.contentIntent).savedIntent.component!!.className)
        }
        // Types 3 and 4 together raise the unread count by only one, from 4 to 5.
        assertEquals(5L, MsgCountBoss.sysMsgCount)
        val notice = main.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
        // The announcement dialog shows the content without its HTML tags: "<b>新版本</b>上线" reads as
        // "新版本上线".
        assertEquals("新版本上线", notice.mDataBinding.tvContent.text.toString())

        // Type 5 carries a greeting as JSON in its data field and shows it in a SayHelloDialog.
        sys(5, data = GsonUtils.toJson(SayHelloData(run.id(JIE), "阿杰", "", "你好，交个朋友吧")))
        val hello = main.supportFragmentManager.fragments.filterIsInstance<SayHelloDialog>().single()
        assertEquals("你好，交个朋友吧", hello.mDataBinding.tvContent.text)
        run.tap(hello.mDataBinding.btnConfirm)
        // Confirming the greeting opens the chat with its sender and marks that chat as the
        // current one.
        assertEquals(run.id(JIE), run.expect<TUIC2CChatActivity>().intent.getStringExtra("chatId"))
        assertEquals(run.id(JIE), NotifyBoss.curChatId)

        var updateAsked = false
        // Type 6 only posts the event_update tag, which this receiver catches.
        main.receiveTag("event_update") { updateAsked = true }
        sys(6)
        assertTrue(updateAsked)
        // 阿杰's message creates a conversation first, so the empty list after type 7 shows that
        // type 7 removes existing conversations.
        ImServer.send(run.id(JIE), mei, textMessage("你好"))
        sys(7)
        assertEquals(emptyList<String>(), conversations())
        // Type 8's data replaces fields of the stored system account.
        sys(8, data = """{"wxpay_APPID":"wx-new"}""")
        assertEquals("wx-new", SysAccountBoss.geSysAccount().wxpay_APPID)
        // Type 9 logs the user out. It shows the title as a toast, opens the login screen, clears
        // the token and the current chat, removes all notifications and closes the announcement
        // dialog.
        sys(9, "您的账号已在其他设备登录")
        assertEquals("您的账号已在其他设备登录", run.toastText())
        run.expect<LoginActivity>()
        assertEquals("", LoginUtils.token)
        assertEquals("", NotifyBoss.curChatId)
        assertEquals(0, notifications.allNotifications.size)
        assertNull(notice.dialog)
    }

    @Test
    fun giftAndGuardMessagesFromOthersAreNotifiedWithTheirText() {
        run.startAs(MEI)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A gift message is notified under id 1002, with text built from the sender's name and the
        // gift's name.
        run.imSend(JIE, MEI, """{"businessID":"custom_gift","giftName":"玫瑰","sendName":"阿杰","trendsUrl":"${run.backend.baseUrl}/files/gift-1.svga"}""")
        assertEquals("阿杰 送出了礼物 玫瑰", notifications.getNotification(1002)!!.text(Notification.EXTRA_TEXT))
        run.imSend(JIE, MEI, """{"businessID":"custom_guard","sendName":"阿杰","receName":"小美"}""")
        // A guard message is notified under the sender's id and also shows a toast made of its
        // title and text.
        assertEquals("【阿杰】守护了你", notifications.getNotification(run.id(JIE).toInt())!!.text(Notification.EXTRA_TEXT))
        assertEquals("守护通知\n【阿杰】守护了你", run.toastText())
    }

    @Test
    fun clearingTheHistoryRemovesEveryConversationAndItsNotification() {
        run.startAs(MEI)
        var status = ""
        // With no conversation to clear, clearing reports failure.
        TIMBoss.clearHistoryMsg { status = it }
        assertEquals("清除聊天记录失败", status)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ImServer.send(run.id(JIE), run.id(MEI), textMessage("你好"))
        ImServer.send(run.id(QING), run.id(MEI), textMessage("嗨"))
        run.idle()
        // One notification per sender, two in all, before the history is cleared.
        assertEquals(2, notifications.size())
        TIMBoss.clearHistoryMsg { status = it }
        assertEquals("操作成功", status)
        assertEquals(emptyList<String>(), conversations())
        assertEquals(0, notifications.size())
    }
}

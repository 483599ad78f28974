/*
 * Turns one incoming message of a given NotifyMsgE type into its side effects in a fixed order:
 * type-specific events, the system unread count and badge events, an optional top toast, a sound,
 * and finally a system notification. getNotifyId picks the notification slot and getIntent picks
 * the click target. curChatId is shared state: a chat message from the user whose chat is open
 * skips the sound and notification, but still gets its events, count and toast. clearNotify
 * cancels a slot by the same id mapping.
 */
package com.pelvelix.xinyi.boss

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.enums.NotifyMsgE
import com.pelvelix.xinyi.incident.sendEvent
import com.pelvelix.xinyi.incident.sendTag
import com.pelvelix.xinyi.kit.BaseUtils
import com.hjq.gson.factory.GsonFactory
import com.hjq.permissions.XXPermissions
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity

import app.call.SoundPlayer

import app.user.model.SayHelloData
import app.user.model.SysNoticeData

import calnelor.SysNotifyFragment
import calnelor.CalneLorActivity
import calnelor.AnnouncementActivity

/**
 * 通知管理boss
 */
object NotifyBoss {

    private const val CHANNEL_ID = "123"
    private const val CHANNEL_NAME = "2345"

    /**
     * Assigned from outside this object. Empty means no open chat; otherwise notify compares it
     * with the sender's userId for TYPE_MSG_TIP.
     */
    var curChatId = ""

    /**
     * 获取通知点击意图
     */
    private fun getIntent(
        context: Context,
        type: NotifyMsgE,
        userId: String,
    ): PendingIntent? {
        // The gift, guard and message types build the same chat intent, with chatType 1 and chatId
        // set to the sender. Say-hello returns null, so its notification opens nothing when
        // tapped.
        val intent = when (type) {
            NotifyMsgE.TYPE_SYS_TIP -> Intent(
                context,
                SysNotifyFragment::class.java
            )

            NotifyMsgE.TYPE_GIFT_TIP ->
                Intent(context, TUIC2CChatActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    bundle.putString("chatId", userId)
                    putExtras(bundle)
                }

            NotifyMsgE.TYPE_GUARD ->
                Intent(context, TUIC2CChatActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    bundle.putString("chatId", userId)
                    putExtras(bundle)
                }

            NotifyMsgE.TYPE_MSG_TIP ->
                Intent(context, TUIC2CChatActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    bundle.putString("chatId", userId)
                    putExtras(bundle)
                }

            NotifyMsgE.TYPE_SYA_HELLO -> return null

            NotifyMsgE.TYPE_DYNAMIC_TIP -> Intent(
                context,
                CalneLorActivity::class.java
            )

            NotifyMsgE.TYPE_ANNOUNCEMENT_TIP -> Intent(
                context,
                AnnouncementActivity::class.java
            )
        }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the
        // context passed in may be an application or service context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


        // FLAG_ONE_SHOT lets the pending intent fire once. FLAG_IMMUTABLE states mutability
        // explicitly, which Android 12 and later require. Extras don't tell two intents apart, so
        // the sender's request code keeps each sender's chat its own.
        return PendingIntent.getActivity(
            context, userId.hashCode(), intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * 通知ID
     */
    private fun getNotifyId(type: NotifyMsgE, userId: String = ""): Int {
        // Fixed ids make a new notification of the same type replace the old one. Guard and
        // message types use the sender id instead, so each sender keeps a separate slot: "20481"
        // gives 20481, while "" or "abc" gives 1003. An id beyond Int range also falls back to
        // 1003.
        return when (type) {
            NotifyMsgE.TYPE_SYS_TIP -> 1001
            NotifyMsgE.TYPE_GIFT_TIP -> 1002
            NotifyMsgE.TYPE_SYA_HELLO -> 1004
            NotifyMsgE.TYPE_DYNAMIC_TIP -> 1005
            NotifyMsgE.TYPE_ANNOUNCEMENT_TIP -> 1006
            NotifyMsgE.TYPE_GUARD,
            NotifyMsgE.TYPE_MSG_TIP -> {
                userId.toIntOrNull() ?: 1003
            }
        }
    }

    /**
     * 播放提示音
     */
    private fun playSound(context: Context) {
        // With no stored user, userIsOpenSound is true, so the sound plays.
        if (UserBoss.userIsOpenSound) {
            SoundPlayer(context).play(R.raw.flirt_tag)
        }
    }


    /**
     * 去除通知
     */
    fun clearNotify(type: NotifyMsgE) {
        // Called without a user id, so TYPE_GUARD and TYPE_MSG_TIP resolve to 1003 here.
        NotificationUtils.cancel(getNotifyId(type))
    }

    fun notify(
        context: Context,
        type: NotifyMsgE,
        isShowToast: Boolean,
        isAddReadCount: Boolean,
        title: String,
        content: String,
        data: String = "",
        userId: String = ""
    ) {
        // 事件推送
        if (
            type == NotifyMsgE.TYPE_SYS_TIP ||
            type == NotifyMsgE.TYPE_DYNAMIC_TIP ||
            type == NotifyMsgE.TYPE_ANNOUNCEMENT_TIP ||
            type == NotifyMsgE.TYPE_SYA_HELLO
        ) {
            // These four types broadcast a generic receive event before any type-specific handling
            // below.
            sendEvent(type, "event_recevice_msg")
        }
        if (type == NotifyMsgE.TYPE_SYA_HELLO) {
            try {
                // The !! turns a null parse result into an exception. Bad data is only logged, and
                // the rest of notify still runs.
                val sayHelloData = GsonFactory
                    .getSingletonGson()
                    .fromJson<SayHelloData>(data, SayHelloData::class.java)!!
                sendEvent(sayHelloData, "event_say_hello")
            } catch (e: Exception) {
                LogUtils.i("打招呼数据解析错误\n${data}")
            }
        }

        if (type == NotifyMsgE.TYPE_ANNOUNCEMENT_TIP) {
            sendEvent(
                SysNoticeData(
                    title,
                    content
                ), "event_sys_notice"
            )
        }

        // 添加通知，更新数字
        if (isAddReadCount) {
            // Every counted type goes into the system message count, including chat types, and
            // then both the sys badge and the CHAT tab total are refreshed.
            MsgCountBoss.sysMsgCount++
            // 更新消息数量
            sendTag("event_badge_msg_sys")
            sendEvent(MainTabE.CHAT, "event_badge_total")
        }

        // toast
        if (isShowToast && AppUtils.isAppForeground()) {
            // Shown only when the caller asks for it and the app is in front. The content is
            // HTML-decoded under the title.
            ToastUtils.make()
                .setLeftIcon(R.mipmap.hud_success)
                .setTextColor(Color.WHITE)
                .setGravity(Gravity.TOP, 0, 200)
                .show(
                    "$title\n${
                        BaseUtils.fromHtml(content)
                    }"
                )
        }

        // Runs after the events, count and toast, so those still happen for the open chat. Only
        // the sound and the system notification are skipped.
        if (
            type == NotifyMsgE.TYPE_MSG_TIP
            && curChatId.isNotEmpty()
            && curChatId == userId
        ) return

        // 播放提示音
        playSound(context)

        //发送通知
        var isNotifyEnable =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                // SDK_INT above 32 means Android 13 or later, where POST_NOTIFICATIONS is a
                // runtime permission. It must be granted and the app-level switch must also be on.
                XXPermissions.isGranted(context, Manifest.permission.POST_NOTIFICATIONS) && NotificationUtils.areNotificationsEnabled()
            } else {
                NotificationUtils.areNotificationsEnabled()
            }

        if (isNotifyEnable)
            // All types share one channel. Channels exist only from API 26, so IMPORTANCE_MIN is
            // used there, and below 26 the value is IMPORTANCE_DEFAULT.
            NotificationUtils.notify(
                getNotifyId(type, userId),
                NotificationUtils.ChannelConfig(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        NotificationManager.IMPORTANCE_DEFAULT
                    } else {
                        NotificationManager.IMPORTANCE_MIN
                    }
                )
            ) {
                // Title and HTML-decoded content fill the notification. The click intent may be
                // null for say-hello. The remaining builder values pass through unchanged, with 8
                // used only when SDK_INT is exactly 22.
                it
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle(title)
                    .setContentText(BaseUtils.fromHtml(content))
                    .setContentIntent(
                        getIntent(
                            context,
                            type,
                            userId
                        )
                    )
                    .setSound(null)
                    .setVibrate(null)
                    .setVibrate(longArrayOf(0))
                    .setLights(0, 0, 0)
                    .setPriority(
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                            8
                        } else {
                            NotificationCompat.PRIORITY_LOW
                        }
                    )
                    .setAutoCancel(true)
            }

    }
}

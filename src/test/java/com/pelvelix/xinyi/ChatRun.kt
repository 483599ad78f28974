/*
 * Helpers of the chat tests: logging a seeded user in as the app does (session, IM login and the
 * IM listeners), the seeded users' ids, and messages sent by other users through the IM service.
 */
package com.pelvelix.xinyi

import app.main.MainActivity
import call.CallManager
import com.pelvelix.xinyi.boss.GiftPlayBoss
import com.pelvelix.xinyi.boss.NotifyBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.kit.LoginUtils
import com.tencent.imsdk.v2.ImServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

const val MEI = "13800000001"
const val JIE = "13800000002"
const val QING = "13800000003"

fun AppRun.id(phone: String) = backend.users.values.first { it.phone == phone }.id

/** Logs [phone] in through the password login and the app's login step (IM login, listeners, main screen); [fresh] starts the IM service empty. */
fun AppRun.startAs(phone: String, fresh: Boolean = true): MainActivity {
    if (fresh) ImServer.reset()
    CallManager.hangUp()
    GiftPlayBoss.handleLogout()
    NotifyBoss.curChatId = ""
    var error: String? = null
    AccountBridge().pwdLogin(mutableMapOf("phone" to phone, "password" to "123456"), { error = "" }, { error = it })
    waitFor("login") { error != null }
    check(error == "") { error!! }
    LoginUtils.handleLoginSkip()
    return expect()
}

fun textMessage(text: String): V2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text)

/** [from]'s message to [to], as the IM service delivers it ([store]: kept in the chat, not online only). */
fun AppRun.imSend(from: String, to: String, json: String, secondsAgo: Long = 0, store: Boolean = true): V2TIMMessage =
    ImServer.send(id(from), id(to), V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray()).apply {
        if (secondsAgo > 0) timestamp = System.currentTimeMillis() / 1000 - secondsAgo
    }, store = store).also { idle() }

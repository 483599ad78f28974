/*
 * The Mine tab and what it opens, against the backend stand-in: youth mode, certification,
 * visitors and footprints, fans and following, editing my profile and my album.
 */
package com.pelvelix.xinyi

import app.dialog.AuthDialogProvider
import app.dialog.DialogProvider
import app.main.MainActivity
import com.pelvelix.xinyi.boss.UserBoss
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    private inline fun <reified T> androidx.fragment.app.FragmentActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun youthModeOpensWithAPasswordAndClosesOnlyWithTheSameOne() {
        run.loginAs("13800000002")
        val host = run.open<MainActivity>()
        AuthDialogProvider.newInstance().show(host.supportFragmentManager, "")
        run.idle()
        run.tap(host.dialog<AuthDialogProvider>().mDataBinding.btnOpen)
        val open = host.dialog<DialogProvider>().mDataBinding
        assertEquals("开启青少年模式", open.tvTitle.text.toString())
        run.tap(open.btnConfirm)
        run.waitFor("the refusal") { run.toastText() == "请输入4位数字密码" }
        open.etPwd.setText("1234")
        run.tap(open.btnConfirm)
        run.waitFor("youth mode on") { UserBoss.isYoungModel }
        assertEquals("已开启青少年模式", run.toastText())

        DialogProvider.newInstance(false).show(host.supportFragmentManager, "")
        run.idle()
        val close = host.dialog<DialogProvider>().mDataBinding
        close.etPwd.setText("4321")
        run.tap(close.btnConfirm)
        run.waitFor("the wrong password") { run.toastText() == "密码错误" }
        close.etPwd.setText("1234")
        run.tap(close.btnConfirm)
        run.waitFor("youth mode off") { !UserBoss.isYoungModel }
    }
}

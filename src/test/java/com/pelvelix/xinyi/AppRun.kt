/*
 * Runs the app under Robolectric as a user does: the backend stand-in on a free loopback port,
 * the base-URL setting pointed at it, activities started by the app built in turn, and the main
 * looper driven until what a step waits for has happened.
 */
package com.pelvelix.xinyi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.model.UserEntity
import app.main.LauncherActivity
import backend.Backend
import com.google.gson.Gson
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.ordinary.Url
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class AppRun : AutoCloseable {
    val backend = Backend().also { Url.baseUrl = it.baseUrl }

    init {
        // the process is taken as started normally (LauncherActivity sets this on a cold start)
        com.pelvelix.xinyi.live.ApplicationStatusManager.getInstance().appStatus = 1
    }
    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets the main looper (and its clock) run until [done] holds; fails after [timeoutMs] of app time and of real time. */
    fun waitFor(what: String, timeoutMs: Long = 8000, done: () -> Boolean) {
        var left = timeoutMs
        val deadline = System.currentTimeMillis() + timeoutMs  // a slow machine's server gets as long in real time
        while (!done()) {
            check(left > 0 || System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            if (left > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else idle()
            Thread.sleep(5)
            left -= 50
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val lastTaps = HashMap<View, Long>()

    /** Taps [view] as a user does: never twice within the half second single-click views ignore. */
    fun tap(view: View) {
        val wait = (lastTaps[view] ?: 0L) + 510 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        lastTaps[view] = System.currentTimeMillis()
        idle()
    }

    /** Opens [T] directly, as after a normal start of the app. */
    inline fun <reified T : Activity> open(intent: Intent? = null): T = build(T::class.java, intent)

    /** Activities built in this run, destroyed by [close] so that their event receivers end with the test. */
    val built = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> build(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { built += it }.setup().get()

    /** Starts the app from its launcher activity. */
    fun launch(): Activity = build(LauncherActivity::class.java, null)

    /** The next activity the app started, if any, built and resumed. */
    fun nextStarted(): Activity? {
        val intent: Intent = shadowOf(app).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return build(cls, intent)
    }

    /** Waits until the app starts an activity of type [T] and builds it. */
    inline fun <reified T : Activity> expect(timeoutMs: Long = 8000): T {
        var found: Activity? = null
        waitFor("${T::class.simpleName} to start", timeoutMs) {
            found = generateSequence { nextStarted() }.firstOrNull { it is T }
            found != null
        }
        return found as T
    }

    /** The text of the latest toast (utilcodex draws its own toast view around android:id/message). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /** Draws [view] into target/screens/[name].png. */
    fun screenshot(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    override fun close() {
        built.reversed().filter { !it.get().isDestroyed }.forEach { runCatching { it.destroy() } }
        idle()
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)  // a later run's messages reach nobody of this one
        backend.close()
    }
}

/** The data binding of the activity's content view. */
inline fun <reified B : androidx.databinding.ViewDataBinding> Activity.binding(): B =
    androidx.databinding.DataBindingUtil.getBinding(findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

/** WeChat's answer [resp] to the app's page [entry] (WXEntryActivity, WXPayEntryActivity), sent as the WeChat app sends it. */
fun AppRun.weChatAnswers(resp: com.tencent.mm.opensdk.modelbase.BaseResp, entry: String) {
    val app = RuntimeEnvironment.getApplication()
    com.tencent.mm.opensdk.channel.MMessageActV2.send(app, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = "${app.packageName}.wxapi.$entry"
        content = "weixin://"
        bundle = android.os.Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
    })
    nextStarted()
    idle()
}

/** [phone]'s user with a session, as a login leaves the app (no login request is made). */
fun AppRun.sessionOf(phone: String = "13800000002"): Backend.User {
    val user = backend.users.values.first { it.phone == phone }
    user.token = "token-${user.id}"
    LoginUtils.putToken(user.token)
    UserBoss.setUserEntity(Gson().fromJson(user.entity, UserEntity::class.java))
    return user
}

/** The rows [list] shows once laid out, waiting until [what] holds for them. */
fun AppRun.rows(list: RecyclerView, what: String = "the rows", done: (List<View>) -> Boolean = { it.isNotEmpty() }): List<View> {
    var views = emptyList<View>()
    waitFor(what) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        views = (0 until list.childCount).map { list.getChildAt(it) }
        done(views)
    }
    return views
}

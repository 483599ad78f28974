/*
 * A new user's first profile: the login leads there, nickname and address are required, the
 * address comes from the three-level picker, saving creates the profile and opens the main
 * screen; leaving the page logs out. The next start goes straight to the main screen.
 */
package com.pelvelix.xinyi

import app.address.AddressPickerDialog
import app.main.MainActivity
import app.main.SplashActivity
import app.userinfo.LoginActivity
import app.userinfo.UserInfoEditActivity
import backend.codeFor
import com.pelvelix.xinyi.boss.DataStoreBoss
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractProfileEditBinding
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.networked.base.PageList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Robolectric runs each test against a fresh application.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileCreateTest {
    private val run = AppRun()
    /**
     * The phone number the new user signs up with. It is also the key for finding the created user
     * in run.backend.users.
     */
    private val phone = "13912345678"

    @After
    fun tearDown() = run.close()

    /** Logs a new user in with a code through the bridge, as the login screen does, and leads on. */
    private fun newUserLogsIn(): UserInfoEditActivity {
        val bridge = AccountBridge()
        // Requesting a code makes the backend keep one for this phone. Both callbacks are empty
        // because only the stored code matters here.
        bridge.getVerifyCode(mapOf("phone" to phone), {}, {})
        // The request is asynchronous, so the login waits until the backend holds a code for the
        // phone.
        run.waitFor("the code") { run.backend.codeFor(phone) != null }
        var done = false
        // Logs in with the code the backend issued, which creates the user on its first login.
        bridge.codeLogin(mutableMapOf("phone" to phone, "code" to run.backend.codeFor(phone)!!), {
            // After a successful login, this call leads on the way the login screen would. For a
            // new user it is expected to open the profile editor.
            LoginUtils.handleLoginSkip()
            done = true
        }, {})
        run.waitFor("the login") { done }
        // The profile editor that the login led to, typed by the function's return type.
        return run.expect()
    }

    private fun pickAddress(page: UserInfoEditActivity, vararg names: String) {
        run.tap(page.binding<AbstractProfileEditBinding>().llAddress)
        // The address picker is expected to be attached as soon as the row is tapped.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<AddressPickerDialog>().first()
        // The names are picked in level order: province, then city, then district. Each pick loads
        // the next level into the list.
        for (name in names) {
            // The list is looked up again at each level.
            val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
            run.waitFor("$name in the list") {
                // The list is measured and laid out by hand on every poll, so it creates rows for
                // whatever data has arrived. The 2000-pixel height leaves room for the rows
                // searched.
                list.measure(0, 0); list.layout(0, 0, 720, 2000)
                (0 until list.childCount).any { (list.getChildAt(it) as android.widget.TextView).text == name }
            }
            // Taps the row showing the wanted name. The wait above guarantees that it exists.
            run.tap((0 until list.childCount).map { list.getChildAt(it) }.first { (it as android.widget.TextView).text == name })
        }
    }

    @Test
    fun aNewUserCreatesAProfileAndReachesTheMainScreen() {
        val page = newUserLogsIn()
        val b = page.binding<AbstractProfileEditBinding>()
        b.etNickname.setText("新朋友")
        // Choosing female is expected to save userSex as 0, as asserted below.
        run.tap(b.llFemale)
        pickAddress(page, "广东省", "深圳市", "南山区")
        assertEquals("广东省 深圳市 南山区", b.tvAddress.text.toString())
        // The right-hand title button saves the profile. This only succeeds because both the
        // nickname and the address are filled in.
        run.tap(b.btnRight)
        run.expect<MainActivity>()
        val user = UserBoss.userEntity!!
        assertEquals("新朋友", user.userNickname)
        assertEquals(0, user.userSex)
        assertEquals("南山区", user.homeAreaName)
        // Checks the backend's stored entity as well as the app's UserBoss copy, so the save is
        // known to have reached the server.
        assertEquals("新朋友", run.backend.users.values.first { it.phone == phone }.entity["userNickname"].asString)

        // the next start goes straight to the main screen
        DataStoreBoss.updateHasAgreeProtocol(true)
        run.launch()
        run.expect<SplashActivity>()
        run.expect<MainActivity>()
    }

    @Test
    fun nicknameAndAddressAreRequiredAndLeavingLogsOut() {
        val page = newUserLogsIn()
        val b = page.binding<AbstractProfileEditBinding>()
        // One character is below the nickname's 2 to 10 range.
        b.etNickname.setText("小")
        run.tap(b.btnRight)
        assertEquals("请输入2-10个字的昵称", run.toastText())
        // Two characters pass the nickname check, so the next missing field, the address, is
        // reported.
        b.etNickname.setText("小小")
        run.tap(b.btnRight)
        assertEquals("请选择所在地区", run.toastText())

        // Leaving the editor without saving logs the new user out, which clears the token and the
        // cached user.
        page.onBackPressed()
        run.expect<LoginActivity>()
        assertEquals("", LoginUtils.token)
        assertTrue(UserBoss.userEntity == null)
    }

    @Test
    fun aPickedAvatarIsUploadedAndAnAddressIsKept() {
        newUserLogsIn()
        // A three-byte file stands in the cache as the picked avatar, so there is a local path to
        // upload.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var profile: String? = null
        val fields = mapOf("userNickname" to "头像", "userSex" to "1")
        // A local path is uploaded first. The failure callback also writes into profile, so the
        // wait ends either way and a failure shows up in the assertion.
        AccountBridge().createUserInfo(picked.path, fields, { profile = it.userProfile }, { profile = it })
        run.waitFor("the profile") { profile != null }
        // The uploaded avatar's URL points under the backend's /files/.
        assertTrue(profile!!.startsWith(run.backend.baseUrl + "/files/"))
        // An http URL is kept as the profile as it is, without any upload.
        AccountBridge().createUserInfo("https://cdn.example/a.png", fields, { profile = it.userProfile }, { profile = it })
        run.waitFor("the second profile") { profile == "https://cdn.example/a.png" }
    }
}

/*
 * The voice sheets: hold to record (microphone permission, shortest and longest clip) into the voice
 * dir, then play, record again or upload; the pick-up greeting takes the uploaded voice.
 */
package com.pelvelix.xinyi

import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import app.common.StoragePaths
import app.dialog.VoiceRecordDialog
import app.dialog.VoiceSignDialog
import auth.AuthPage
import backend.settings
import com.pelvelix.xinyi.databinding.AbstractEditFormBinding
import com.pelvelix.xinyi.enums.RecordE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val run = AppRun()
    /**
     * The Application is used to grant permissions and to reach the cache dir.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = run.close()

    /** Holds [view] down for [seconds], as a finger does. */
    private fun hold(view: android.view.View, seconds: Long) {
        // Both events use downTime and eventTime 0. The hold length comes only from advancing the
        // main looper between DOWN and UP.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Idling runs the work posted on release before the caller checks the result.
        run.idle()
    }

    @Test
    fun pickUpVoiceIsHeldToRecordAtLeastThreeSecondsThenUploadedAndSaved() {
        run.loginAs("13800000001")
        val page = run.open<AuthPage>()
        val b = page.binding<AbstractEditFormBinding>()
        // The greeting subtitle is waited for so the page has loaded before the record sheet
        // opens.
        run.waitFor("the greeting") { b.subtitleText.text.isNotEmpty() }
        run.tap(b.logoView)
        val record = run.dialogIn<VoiceRecordDialog>(page)
        val button = record.requireView().findViewById<android.view.View>(R.id.ivRecord)!!
        // Without RECORD_AUDIO granted, a 5-second hold must not open VoiceSignDialog.
        hold(button, 5)
        assertTrue(page.supportFragmentManager.fragments.none { it is VoiceSignDialog }) // no microphone permission yet

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A 2-second hold must give the too-short toast, while 5 seconds opens the clip sheet.
        hold(button, 2)
        assertEquals("录音时间太短", run.toastText())
        hold(button, 5)
        val sign = run.dialogIn<VoiceSignDialog>(page)
        val path = sign.requireArguments().getString("voicePath")!!
        assertTrue(path.startsWith(StoragePaths.getVoiceDir()))
        // 64 zero bytes give the upload a non-empty file.
        File(path).writeBytes(ByteArray(64)) // what the microphone recorded
        run.tap(sign.requireView().findViewById(R.id.ivUpload)!!)
        // The subtitle must now carry the 5-second length of the held clip.
        run.waitFor("the voice uploaded") { b.subtitleText.text.toString() == "打招呼语音（5s）" }

        b.inputField.setText("你好")
        run.tap(b.submitButton)
        run.waitFor("the save") { page.isFinishing }
        // single() requires exactly one saved accost entry. Its voice URL must lie under the
        // backend's /files/ path, and its length must equal the 5 seconds held.
        val saved = run.backend.settings.accost.values.single()
        assertTrue(saved["voice"].asString.startsWith(run.backend.baseUrl + "/files/"))
        assertEquals(5, saved["voiceLength"].asInt)
    }

    @Test
    fun aRecordedClipPlaysToItsEndAndCanBeRecordedAgain() {
        // No login is done here; the clip sheet is shown directly over the page with a file from
        // the cache dir.
        val page = run.open<AuthPage>()
        val clip = File(app.cacheDir, "clip.m4a").apply { writeBytes(ByteArray(64)) }
        // ShadowMediaPlayer needs media info registered for the data source: here a 3000 ms
        // duration and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        VoiceSignDialog.newInstance(RecordE.VOICE_SIGN, clip.path, 3).show(page.supportFragmentManager, "")
        val sign = run.dialogIn<VoiceSignDialog>(page)
        val status = sign.requireView().findViewById<TextView>(R.id.statusText)!!
        run.tap(sign.requireView().findViewById(R.id.ivPlay)!!)
        assertEquals("点击暂停", status.text.toString())
        // Idling 4 seconds passes the 3000 ms clip, so the status must return to the play text,
        // and no toast may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("点击播放", status.text.toString())
        assertEquals(null, run.toastText())

        // Recording again must open a VoiceRecordDialog and close the clip sheet.
        run.tap(sign.requireView().findViewById(R.id.ivRe)!!)
        run.dialogIn<VoiceRecordDialog>(page)
        run.waitFor("the clip sheet closed") { page.supportFragmentManager.fragments.none { it is VoiceSignDialog } }
    }
}

/*
 * Tests LoginActivity against the server's SMS and login endpoints. A malformed number is refused
 * with R.string.mobile_error and no code is sent. The correct code stores a Bearer token and user
 * id 1001 in the "token" preferences, finishes the screen and starts SchoolActivity. A wrong code
 * shows the server's message and leaves the screen open. The send button stays disabled during the
 * countdown and is enabled again once the countdown is stopped.
 */
package com.cyneza.school.activity

import android.content.Context
import android.os.Looper
import android.view.View
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = TestServer.server
    private val mobile = "13800138000"

    @Test
    fun badNumberIsRefusedBeforeAnyCodeIsSent() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etMobile.setText("12345")
        activity.binding.rvBg.performClick()
        assertEquals(activity.getString(R.string.mobile_error), ShadowToast.getTextOfLatestToast())
        // smsSentTo returns null for a number the server received no request for.
        assertNull(server.smsSentTo("12345"))
    }

    @Test
    fun codeFromTheServerLogsInAndOpensTheSchoolList() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etMobile.setText(mobile)
        activity.binding.rvBg.performClick()
        // Once ivTint shows, the send button must be disabled while the countdown runs.
        waitUntil { activity.binding.ivTint.visibility == View.VISIBLE }
        assertEquals(false, activity.binding.rvBg.isEnabled)
        // stopCountDown enables the button at once. Two more seconds of looper time must not
        // disable it again, so a stopped timer no longer ticks.
        activity.stopCountDown()
        assertEquals(true, activity.binding.rvBg.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, activity.binding.rvBg.isEnabled)

        // The code is taken from the server's record of what it sent to this number.
        activity.binding.etSmsCode.setText(server.smsSentTo(mobile))
        activity.binding.rvLogin.performClick()
        waitUntil { activity.isFinishing }
        val prefs = activity.getSharedPreferences("token", Context.MODE_PRIVATE)
        assertEquals(true, prefs.getString("access_token", "")!!.startsWith("Bearer "))
        assertEquals(1001, prefs.getInt("user_id", 0))
        assertEquals(SchoolActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etMobile.setText(mobile)
        activity.binding.rvBg.performClick()
        // Waits for both the server's code and the countdown timer, so the login click comes after
        // the send has finished.
        waitUntil { server.smsSentTo(mobile) != null && activity.countDownTimer != null }
        activity.binding.etSmsCode.setText("000000x")
        activity.binding.rvLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals(false, activity.isFinishing)
    }
}

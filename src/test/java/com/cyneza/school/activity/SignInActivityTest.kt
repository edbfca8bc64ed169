/*
 * Checks the sign-in tab's outcome at fixed server times, using ProfileRoutes.clock, which the
 * server reads for its current time. signIn fixes that clock, stores the student, school and name
 * the screen reads, builds SignInActivity and waits until exactly one of the switch layout's three
 * children is shown; shown then names it. One test walks one Monday through before, during, too
 * soon after and after its periods, and the other covers a day with no period, a late arrival and
 * a student unknown to the school. The @After method puts the real clock back so the fixed time
 * does not leak into other tests.
 */
package com.cyneza.school.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyneza.school.R
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.server.ProfileRoutes
import com.cyneza.school.view.SwitchContentLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun realClock() {
        // Restores the clock after every test, even a failing one, so later tests see real time.
        ProfileRoutes.clock = Clock.systemDefaultZone()
    }

    /** Signs in as the sign-in tab does for the stored student, at the server's time "at". */
    private fun signIn(at: String, studentId: Int = 501, schoolId: Int = 21): SignInActivity {
        // Fixes the server's time at "at" in the system's zone; for example "2025-03-03T08:45" is
        // read as that wall-clock time here.
        ProfileRoutes.clock = Clock.fixed(LocalDateTime.parse(at).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
        app.getSharedPreferences("token", Context.MODE_PRIVATE).edit()
            .putInt("studentId", studentId).putInt("schoolId", schoolId).putString("studentName", "Tom").commit()
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Waiting until exactly one child is shown skips the loading state.
        waitUntil { shown(activity) != null }
        return activity
    }

    /** Which child of the switch layout shows alone: the content, the empty or the error view (null while loading). */
    private fun shown(activity: SignInActivity): String? {
        val switchLayout = activity.findViewById<SwitchContentLayout>(R.id.switchLayout)
        // filterIndexed keeps the names of the visible children among the first three, and
        // singleOrNull gives null when none or more than one is visible, as while loading.
        return listOf("content", "empty", "error").filterIndexed { i, _ -> switchLayout.getChildAt(i)?.visibility == View.VISIBLE }.singleOrNull()
    }

    private fun text(activity: SignInActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun signingInAndOutFollowsTheDaysPeriods() {
        TestServer.logIn("13800138000")
        // 2025-03-03 is a Monday: periods 09:00-10:30 and 14:00-15:30.
        val early = signIn("2025-03-03T08:00")
        // 08:00 is before the 09:00 period opens, so nothing is signed in.
        assertEquals("empty", shown(early))
        assertEquals(early.getString(R.string.str_sign_in_fail_tips, "Tom"), text(early, R.id.tv_sign_in_fail_tips))

        // 08:45, before the first period starts, signs the student in.
        val signedIn = signIn("2025-03-03T08:45")
        assertEquals("content", shown(signedIn))
        assertEquals(signedIn.getString(R.string.str_sign_in_succ_tips, "Tom"), text(signedIn, R.id.tv_sign_in_succ_tips))
        // Both of Monday's periods are listed after a sign-in.
        assertEquals(2, signedIn.findViewById<RecyclerView>(R.id.rv_course).adapter!!.itemCount)

        // 10:00 is inside the first period, too soon for signing out.
        val tooSoon = signIn("2025-03-03T10:00")
        assertEquals("empty", shown(tooSoon))
        assertEquals(tooSoon.getString(R.string.str_sign_out_fail, "Tom"), text(tooSoon, R.id.tv_sign_title))
        assertEquals(tooSoon.getString(R.string.str_sign_out_fail_tips, "Tom"), text(tooSoon, R.id.tv_sign_in_fail_tips))

        // 16:00 is after the last period ends, so the sign-out succeeds.
        assertEquals("content", shown(signIn("2025-03-03T16:00")))
    }

    @Test
    fun noPeriodLateOrUnknownStudentIsNotSignedIn() {
        TestServer.logIn("13800138000")
        val failTips = app.getString(R.string.str_sign_in_fail_tips, "Tom")
        // Tuesday: no period; the next Monday after the last period: too late.
        listOf(signIn("2025-03-04T09:00"), signIn("2025-03-10T16:00")).forEach {
            assertEquals("empty", shown(it))
            assertEquals(failTips, text(it, R.id.tv_sign_in_fail_tips))
        }
        // Student 501 is not in school 22 (sign code 20): the error view with its message.
        val unknown = signIn("2025-03-03T09:00", schoolId = 22)
        assertEquals("error", shown(unknown))
        // The third child, the error view, is a TextView holding the error string.
        assertEquals(app.getString(R.string.str_sign_in_error),
            (unknown.findViewById<SwitchContentLayout>(R.id.switchLayout).getChildAt(2) as TextView).text.toString())
    }
}

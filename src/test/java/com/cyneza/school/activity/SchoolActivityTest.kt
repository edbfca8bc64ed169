/*
 * Checks the student chooser screen: tapping a student stores the chosen school and student in the
 * "token" preferences and opens GiraffeSchoolActivity, and a refused token shows the empty view
 * and returns to login. Logging in here goes through Api directly: the test asks for an SMS code,
 * reads it back from the server with smsSentTo and stores the returned access token with a "Bearer
 * " prefix. A retry after the failure must show exactly one toast.
 */
package com.cyneza.school.activity

import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.cyneza.school.GiraffeSchoolActivity
import com.cyneza.school.TestServer
import com.cyneza.school.TestServer.waitUntil
import com.cyneza.school.bean.LoginData
import com.cyneza.school.repository.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SchoolActivityTest {
    /**
     * Getting TestServer.server gets the shared server before logIn reads SMS codes from it.
     */
    private val server = TestServer.server

    /** Logs in on the server as the login screen does, and stores the token as it does. */
    private fun logIn(mobile: String) {
        // The code request must come first, since smsSentTo reads back the code it made the server
        // send.
        runBlocking { Api.post<Any?>("auth/sms", mapOf("mobile" to mobile), null) }
        val login = runBlocking {
            Api.post<LoginData>("auth/login", mapOf("mobile" to mobile, "smsCode" to server.smsSentTo(mobile)), null)
        }
        // The screen reads its token from these preferences, so it must be stored before the
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE)
            .edit().putString("access_token", "Bearer ${login.data.access_token}").commit()
    }

    @Test
    fun tappingAnEntryStoresItAndOpensTheMainScreen() {
        logIn("13800138000")
        val activity = Robolectric.buildActivity(SchoolActivity::class.java).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.cyneza.school.R.id.mRecyclerView)
        // This mobile number has two students on the list.
        waitUntil { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Taps the second student, whose school and student ids are checked next.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val prefs = activity.getSharedPreferences("token", Context.MODE_PRIVATE)
        // The tap stores school 22, student 502 and the student's name for the later screens.
        assertEquals(22, prefs.getInt("schoolId", 0))
        assertEquals(502, prefs.getInt("studentId", 0))
        assertEquals("王小红", prefs.getString("studentName", null))
        assertEquals(GiraffeSchoolActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedTokenShowsTheEmptyViewAndReturnsToLogin() {
        // A token the server refuses, stored before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE)
            .edit().putString("access_token", "Bearer expired").commit()
        val activity = Robolectric.buildActivity(SchoolActivity::class.java).setup().get()
        waitUntil { activity.isFinishing }
        val empty = activity.findViewById<View>(com.cyneza.school.R.id.viewEmpty)
        // The empty view stays shown while the screen finishes towards login.
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // a retry asks again through the same observers: one failure, one message
        ShadowToast.reset()
        empty.performClick()
        waitUntil { empty.visibility == View.VISIBLE }
        // One toast for the retry's one failure; a second set of observers would have shown
        // another.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}

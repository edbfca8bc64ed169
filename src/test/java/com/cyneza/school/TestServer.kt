package com.cyneza.school

import android.content.Context
import android.os.Looper
import com.cyneza.school.bean.LoginData
import com.cyneza.school.repository.Api
import com.cyneza.school.server.SchoolServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in school server for the tests, started once on a free port, with the app's base URL
 * setting pointed at it; and a wait for the app's requests to come back to the main thread.
 */
object TestServer {
    /**
     * Lazy, so the server starts once per test run, when first read. Port 0 asks for a free port.
     * The base URL is set as the server starts.
     */
    val server: SchoolServer by lazy {
        SchoolServer.start(0).also { System.setProperty("school.base.url", it.baseUrl()) }
    }

    /**
     * Polls every 5 ms and idles the main looper each time, so results posted there get delivered.
     * Fails after 10 s. A check that is already true returns without idling.
     */
    fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Logs in as the login screen does and stores the chosen entry as the school list does. */
    fun logIn(mobile: String, schoolId: Int = 0, studentId: Int = 0, studentName: String = ""): String {
        // Asks for a code first, so the server holds one for this number for smsSentTo to read
        // back.
        runBlocking { Api.post<Any?>("auth/sms", mapOf("mobile" to mobile), null) }
        val login = runBlocking {
            Api.post<LoginData>("auth/login", mapOf("mobile" to mobile, "smsCode" to server.smsSentTo(mobile)), null)
        }
        // commit() writes synchronously, so the values are stored before any activity under test
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE).edit()
            .putString("access_token", "Bearer ${login.data.access_token}")
            .putInt("schoolId", schoolId).putInt("studentId", studentId).putString("studentName", studentName)
            .commit()
        // Returns the token in the same "Bearer " form that is stored.
        return "Bearer ${login.data.access_token}"
    }
}

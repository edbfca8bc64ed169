package com.cyneza.school

import android.os.Looper
import com.cyneza.school.server.SchoolServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in school server for the tests, started once on a free port, with the app's base URL
 * setting pointed at it; and a wait for the app's requests to come back to the main thread.
 */
object TestServer {
    val server: SchoolServer by lazy {
        SchoolServer.start(0).also { System.setProperty("school.base.url", it.baseUrl()) }
    }

    fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

/*
 * Checks that CrashHandler logs an uncaught exception under the tag "CrashHandler" and then passes
 * the same throwable on to the default handler that was installed before its init. The test
 * installs a recording handler, calls init, throws from plain threads and joins them, so the
 * handler has run before the assertions.
 */
package com.cyneza.school.crash

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun anUncaughtExceptionIsLoggedAndHandedToThePreviousHandler() {
        val handed = mutableListOf<Throwable>()
        // The recording handler must be the default before init, so CrashHandler finds it as the
        // handler to pass exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed.add(e) }
        CrashHandler.instance.init()
        val boom = IllegalStateException("boom")
        val thread = Thread { throw boom }
        thread.start()
        // Joining waits until the uncaught-exception handling on that thread has run.
        thread.join()
        // The same object was passed on exactly once.
        assertSame(boom, handed.single())
        assertTrue(ShadowLog.getLogs().any { it.tag == "CrashHandler" && it.msg == "boom" })

        // a throwable without a message is logged by its class name and still handed on
        val bare = NullPointerException()
        Thread { throw bare }.apply { start(); join() }
        assertSame(bare, handed.last())
        // A NullPointerException with no message has toString equal to its class name, which is
        // what gets logged.
        assertTrue(ShadowLog.getLogs().any { it.tag == "CrashHandler" && it.msg == bare.toString() })
    }
}

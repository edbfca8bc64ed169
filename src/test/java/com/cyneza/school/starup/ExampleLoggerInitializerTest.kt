package com.cyneza.school.starup

import com.cyneza.school.crash.CrashHandler
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExampleLoggerInitializerTest {
    /** The app's start (the manifest's InitializationProvider) has run the initializer once. */
    @Test
    fun theAppStartRunsEverySdkSetUp() {
        assertTrue(UMConfigure.getInitStatus())
        assertEquals("official", UMConfigure.sChannel)
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler())
        assertEquals(1, ShadowLog.getLogs().count { it.tag == "QuinoxlessFramework" && it.msg.startsWith("init") })
    }
}

/*
 * Checks that app start-up sets up each SDK. Analytics is initialised on the 'official' channel
 * with automatic page mode, the crash handler becomes the default uncaught handler, and one 'init'
 * line is logged.
 */
package com.cyneza.school.starup

import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import com.cyneza.school.crash.CrashHandler
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExampleLoggerInitializerTest {
    /** The manifest's InitializationProvider, installed as the app's process start does, runs the initializer once. */
    @Test
    fun theAppStartRunsEverySdkSetUp() {
        val app = RuntimeEnvironment.getApplication()
        // Takes the provider's entry from the app's declared providers, so it is created with the
        // manifest metadata that lists its initializers.
        val provider = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            .providers.single { it.name == InitializationProvider::class.java.name }
        Robolectric.buildContentProvider(InitializationProvider::class.java).create(provider)
        assertTrue(UMConfigure.getInitStatus())
        assertEquals("official", UMConfigure.sChannel)
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode)
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler())
        // Exactly one 'init' line shows the initializer ran once, not twice.
        assertEquals(1, ShadowLog.getLogs().count { it.tag == "QuinoxlessFramework" && it.msg.startsWith("init") })
    }
}

/*
 * Runs the jerk watchdog end to end. It stops any running watcher, clears the monitor logger's
 * reports and starts the framework, then expects the main looper's message logging to be hooked.
 * Next it prints the looper's dispatch and finish lines around a 1.5 s block and waits for a jerk
 * report, checking its type, duration, CPU text and stacks. Resuming the first activity must then
 * remove the looper hook.
 */
package com.alipay.mobile.quinox.framemonitor

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class JerkWatcherTest {

    @Test
    fun blockedMainThreadIsReportedUntilTheFirstActivityResumes() {
        val pid = ProcessHandle.current().pid().toInt()
        ShadowProcess.setPid(pid)
        // Stopping first gives a fresh start, whatever an earlier test left running in the same
        // process.
        JerkWatcher.getInstance().stop(RuntimeEnvironment.getApplication())
        val reports = LoggerFactory.getMonitorLogger().reports
        reports.clear()

        // App start: ExampleLoggerInitializer calls this.
        QuinoxlessFramework.init()
        val looperLogging = mainLooperLogging()
        assertNotNull("the watchdog hooks the main looper's message logging", looperLogging)

        // What Looper.loop() prints around one message, here a message that blocks for 1.5 s.
        looperLogging!!.println(">>>>> Dispatching to Handler (android.os.Handler) {0} null: 0")
        blockMainThread(1500)
        looperLogging.println("<<<<< Finished to Handler (android.os.Handler) {0} null")

        // The report may arrive after the finish line, so it is polled for up to five seconds.
        val jerk = waitForReport("jerk")
        assertEquals("BIZ_APM", jerk.bizType)
        assertEquals("APM_QUINOX_ANR", jerk.subType)
        // 1.5 s of blocking must show up as at least 1000 ms.
        assertTrue(jerk.params["JerkDuration"]!!.toLong() >= 1000)
        val cpu = jerk.params["CpuUsage"]!!
        assertTrue(cpu, cpu.startsWith("#ParsedCpuInfo") && cpu.contains("pid: $pid, "))
        // The CPU text must name a positive count of top threads for this process.
        assertTrue(cpu, Regex("Top [1-9]\\d* thread in my process").containsMatchIn(cpu))
        // The blocking helper must appear both in the most frequent main stack and in the full
        // list of main stacks.
        assertTrue(jerk.params["MainStack.MostThreadStackEntry"]!!.contains("blockMainThread"))
        assertTrue(jerk.params["MainStack.Stacks"]!!.contains("blockMainThread"))
        assertTrue(jerk.params["AllStack"]!!.startsWith("ThreadCount: "))

        // The first activity resume ends the watch and unhooks the looper.
        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(mainLooperLogging())
    }

    /**
     * Looper keeps the printer set by setMessageLogging in its private mLogging field; null means
     * no hook is installed.
     */
    private fun mainLooperLogging(): Printer? = ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging")

    /** Holds the main thread; the device clock moves on with the wall clock. */
    private fun blockMainThread(millis: Long) {
        var left = millis
        while (left > 0) {
            // Each step lets 50 ms pass for both Thread.sleep and SystemClock.sleep, so 1500 ms
            // takes 30 steps.
            Thread.sleep(50)
            SystemClock.sleep(50)
            left -= 50
        }
    }

    private fun waitForReport(event: String): LoggerFactory.Report {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            // Returns the first report with that event name; older reports were cleared at the
            // start of the test.
            LoggerFactory.getMonitorLogger().reports.firstOrNull { it.event == event }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $event report")
    }
}

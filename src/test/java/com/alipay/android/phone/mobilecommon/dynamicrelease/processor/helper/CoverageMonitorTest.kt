/*
 * Checks that CoverageMonitor logs a 'global' coverage report at most once a day per user, unless
 * forced. The test records an applied bundle version in the release database and sets the hotpatch
 * version and user on the log context. It reads back the reports kept by the monitor logger. A
 * SharedPreferences entry holds the date of the last report.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.helper

import android.content.Context
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CoverageMonitorTest {

    @Test
    fun globalCoverageIsLoggedOnceADayOrWhenTheUserChanges() {
        val context = RuntimeEnvironment.getApplication()
        // Seeds the applied set with bundle-a at 1.2, so the report carries one per-resource
        // entry.
        DynamicReleaseDatabaseHelper.getInstance(context).updateDynamicResourceItemProcessed("BUNDLE", "5", null,
            listOf(DynamicReleaseEntity().apply { resId = "bundle-a"; resVersion = "1.2" }), emptySet())
        LoggerFactory.getLogContext().hotpatchVersion = "40"
        LoggerFactory.getLogContext().userId = "u1"
        val reports = LoggerFactory.getMonitorLogger().reports
        reports.clear()

        CoverageMonitor.monitorCoverage(context, false)
        // A second call on the same day with the same user is skipped, leaving one report.
        CoverageMonitor.monitorCoverage(context, false)
        assertEquals(1, reports.size)
        val first = reports[0]
        assertEquals("global", first.event)
        assertEquals("1.2", first.params["bundle-a"])
        assertEquals("40", first.params["HOTPATCH"])
        assertEquals("u1", first.params["user_tag"])
        val prefs = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE)
        // The stored stamp is today's date as yyyy-MM-dd.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), prefs.getString("monitor_coverage", null))

        // Changing the user makes the next unforced call report again. Passing true reports
        // regardless, which gives three reports in total.
        LoggerFactory.getLogContext().userId = "u2"
        CoverageMonitor.monitorCoverage(context, false)
        CoverageMonitor.monitorCoverage(context, true)
        assertEquals(3, reports.size)
    }
}

/*
 * Checks that CoverageLogger reports each bundle and scene pair once as a "scene" event. A known
 * bundle is reported with its version and found=true; an unknown one is reported with found=false.
 * removeEntriesForBundles lets a bundle's pairs be reported again.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.coverage

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.quinox.api.QuinoxAgent
import com.alipay.mobile.quinox.bundle.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoverageLoggerTest {

    @Test
    fun eachBundleAndSceneIsLoggedOnceADay() {
        QuinoxAgent.getInstance().addBundle(Bundle("bundle-a", "3.1"))
        val reports = LoggerFactory.getMonitorLogger().reports
        reports.clear()
        val logger = CoverageLogger()

        logger.logCoverage("bundle-a", "club")
        // A repeat of the same bundle and scene adds no report, so the four calls give three
        // reports.
        logger.logCoverage("bundle-a", "club")
        logger.logCoverage("bundle-a", "mine")
        // bundle-x was never added to QuinoxAgent, so its report carries found=false.
        logger.logCoverage("bundle-x", "club")
        assertEquals(3, reports.size)
        assertEquals(mapOf("bundle-a" to "3.1", "found" to "true", "bizCode" to "club"), reports[0].params)
        assertEquals("scene", reports[0].event)
        assertEquals("false", reports[2].params["found"])

        // Once a bundle is replaced its window starts again.
        logger.removeEntriesForBundles(listOf("bundle-a"))
        logger.logCoverage("bundle-a", "club")
        // Only bundle-a was cleared, so bundle-x with club is still treated as already reported.
        logger.logCoverage("bundle-x", "club")
        assertEquals(4, reports.size)
    }
}

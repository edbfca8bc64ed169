/*
 * Checks that SafeguardWhiteLists reads a class name from the app's manifest meta-data under the
 * key ClearDataStrategy. It then answers its three queries from that class: whether clearing data
 * is enabled, the SP white list and the DB white list.
 */
package com.alipay.mobile.quinox.mpaas.wrapper

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SafeguardWhiteListsTest {

    /** What an app names under the manifest key ClearDataStrategy. */
    class KeepLoginStrategy {
        /**
         * KeepLoginStrategy implements no interface, so SafeguardWhiteLists can reach these
         * methods only through the class named in meta-data. Renaming them breaks the lookup.
         */
        fun enableClearDataStrategy() = true
        fun getSPWhiteList() = listOf("login_prefs")
        fun getDBWhiteList() = listOf("school.db")
    }

    @Test
    fun whiteListsComeFromTheStrategyNamedInTheManifest() {
        val context = RuntimeEnvironment.getApplication()
        // Robolectric's package info for the app is changed in place, so later reads of the
        // application info see this Bundle. The value is Class.getName, which for a nested class
        // joins the outer and inner names with '$'.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData =
            Bundle().apply { putString("ClearDataStrategy", KeepLoginStrategy::class.java.name) }

        assertTrue(SafeguardWhiteLists.isClearDataEnabled(context))
        assertEquals(listOf("login_prefs"), SafeguardWhiteLists.getSpWhiteList(context))
        assertEquals(listOf("school.db"), SafeguardWhiteLists.getDbWhiteList(context))
    }
}

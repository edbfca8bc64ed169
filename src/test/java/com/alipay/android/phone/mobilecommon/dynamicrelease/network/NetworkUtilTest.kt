/*
 * Checks how NetworkUtil grades the active connection and whether a list of allowed network names
 * permits downloads on it. Each case sets an active NetworkInfo through the connect helper, then
 * reads getCurrentLevel or isNetworkAllowed. isWifiOnly is tested on its own with plain name
 * lists.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.alipay.android.phone.mobilecommon.dynamicrelease.network.NetworkUtil.NetworkLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NetworkUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * ShadowNetworkInfo.newInstance takes no type or subtype names, so they are set by reflection;
     * the default empty subtypeName leaves the subtype number to decide.
     */
    private fun connect(type: Int, typeName: String, subtype: Int = 0, subtypeName: String = "") {
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
            NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(info, "mTypeName", typeName)
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(info)
    }

    @Test
    fun downloadsAreGatedByTheReportedConnection() {
        connect(ConnectivityManager.TYPE_WIFI, "WIFI")
        assertEquals(NetworkLevel.LEVEL_WIFI, NetworkUtil.getCurrentLevel(context))
        assertTrue(NetworkUtil.isNetworkAllowed(context, listOf("wifi")))
        // An empty allowed list permits any connection.
        assertTrue(NetworkUtil.isNetworkAllowed(context, emptyList()))

        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_LTE, "LTE")
        assertFalse(NetworkUtil.isNetworkAllowed(context, listOf("wifi")))
        // An LTE connection is matched by the name "4g".
        assertTrue(NetworkUtil.isNetworkAllowed(context, listOf("wifi", "4g")))
        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_HSPA, "HSPA")
        assertEquals(NetworkLevel.LEVEL_3G, NetworkUtil.getCurrentLevel(context))

        // Without a subtype name the subtype number decides.
        val byNumber = mapOf(16 to NetworkLevel.LEVEL_2G, 17 to NetworkLevel.LEVEL_3G,
            18 to NetworkLevel.LEVEL_4G, 19 to NetworkLevel.LEVEL_4G)
        for ((subtype, level) in byNumber) {
            connect(ConnectivityManager.TYPE_MOBILE, "MOBILE", subtype)
            assertEquals("subtype $subtype", level, NetworkUtil.getCurrentLevel(context))
        }

        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // With no active network, the level falls back to 2G.
        assertEquals(NetworkLevel.LEVEL_2G, NetworkUtil.getCurrentLevel(context))

        // The match ignores case, and an empty list is not wifi-only, unlike isNetworkAllowed,
        // where an empty list allows everything.
        assertTrue(NetworkUtil.isWifiOnly(listOf("wifi", "WIFI")))
        assertFalse(NetworkUtil.isWifiOnly(listOf("wifi", "4g")))
        assertFalse(NetworkUtil.isWifiOnly(emptyList()))
    }
}

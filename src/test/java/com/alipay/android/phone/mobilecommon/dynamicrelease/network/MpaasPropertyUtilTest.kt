/*
 * Checks that MpaasPropertyUtil reads manifest metadata values trimmed, turns a blank value into
 * null, and keeps returning the first app key it read.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.network

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MpaasPropertyUtilTest {

    @Test
    fun manifestKeysAreReadTrimmedAndKept() {
        val context = RuntimeEnvironment.getApplication()
        val metaData = Bundle().apply {
            putString("appkey", " ABC123_ANDROID ")
            putString("mpaasapi", "  ")
        }
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData = metaData

        assertEquals("ABC123_ANDROID", MpaasPropertyUtil.getAppKey(context))
        assertNull(MpaasPropertyUtil.getMpaasApi(context))
        // Changing the metadata after the first read does not change what getAppKey returns, so
        // the value is held after its first lookup.
        metaData.putString("appkey", "CHANGED")
        assertEquals("ABC123_ANDROID", MpaasPropertyUtil.getAppKey(context))
    }
}

/*
 * Checks ProcessResultHandler.handleProcessResult. It takes a process result, a business type, a
 * release version, the entities to remove and those to apply, and an optional callback. On bundle
 * success the test expects changes to the applied store, the log context's bundle version, the
 * bundle folders under filesDir and the monitor reports. For hotpatches it expects the log
 * context's hotpatch version and a saved issue description to change. The Boolean result is
 * asserted case by case.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.helper

import android.content.Context
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProcessResultHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records each callback as a string such as 'finish:true' or 'error:-7', so the order of calls
     * can be compared as a list.
     */
    private class Callback : IDynamicReleaseCallback {
        val calls = mutableListOf<String>()
        override fun onFinish(needRestart: Boolean) {
            calls += "finish:$needRestart"
        }

        override fun onError(code: Int, msg: String?) {
            calls += "error:$code"
        }
    }

    private fun entity(id: String, version: String, change: DynamicReleaseEntity.() -> Unit = {}) =
        DynamicReleaseEntity().apply { resId = id; resVersion = version; change() }

    @Test
    fun bundleResultUpdatesTheStoreAndCallsBackPerResult() {
        LoggerFactory.getMonitorLogger().reports.clear()
        LoggerFactory.getLogContext().bundleVersion = "1"
        val bundleDir = File(context.filesDir, "bundle")
        // Folder 1 matches the bundle version set just above, 0 is an older one and 2 the incoming
        // release. After the call the test expects only folder 1 of the three to remain.
        val (inUse, unused, fresh) = listOf("1", "0", "2").map { File(bundleDir, it).apply { mkdirs() } }
        val callback = Callback()

        // Removes bundle-a 1.0 and applies 2.0 under release 2. SUCCESS_NEED_RESTART leads to one
        // finish call with true.
        assertTrue(ProcessResultHandler.handleProcessResult(context, DynamicReleaseProcessResult.SUCCESS_NEED_RESTART,
            "BUNDLE", "2", listOf(entity("bundle-a", "1.0")), listOf(entity("bundle-a", "2.0")), callback))
        assertEquals(listOf("finish:true"), callback.calls)
        assertEquals(mapOf("bundle-a" to "2.0"), DynamicReleaseDatabaseHelper.getInstance(context).queryAppliedDynamicResourceItem())
        // The bundle version on the log context moves to the new release.
        assertEquals("2", LoggerFactory.getLogContext().bundleVersion)
        assertTrue(inUse.exists())
        assertFalse(unused.exists())
        assertFalse(fresh.exists())
        // This single result is expected to produce two BUNDLE reports ending in Success.
        assertEquals(2, LoggerFactory.getMonitorLogger().reports.count { it.subType == "BUNDLE" && it.event.endsWith("Success") })

        callback.calls.clear()
        // A FAILED result, a null result and a CMD result with no entities all return false and
        // leave the applied store as it was. The callback receives -7 and -8 for the first two and
        // nothing for the third.
        assertFalse(ProcessResultHandler.handleProcessResult(context, DynamicReleaseProcessResult.FAILED,
            "BIRDNEST", "3", null, listOf(entity("nest", "1")), callback))
        assertFalse(ProcessResultHandler.handleProcessResult(context, null,
            "BUNDLE", "3", null, listOf(entity("bundle-a", "3.0")), callback))
        assertFalse(ProcessResultHandler.handleProcessResult(context, DynamicReleaseProcessResult.SUCCESS,
            "CMD", "3", null, null, callback))
        assertEquals(listOf("error:-7", "error:-8"), callback.calls)
        assertEquals(mapOf("bundle-a" to "2.0"), DynamicReleaseDatabaseHelper.getInstance(context).queryAppliedDynamicResourceItem())
    }

    @Test
    fun hotpatchQuickApplyAndRollbackStampTheLogContext() {
        val prefs = context.getSharedPreferences("DynamicReleaseTools", Context.MODE_PRIVATE)
        // Applying with quickRollback set returns true and records release 30 and the issue
        // description at once.
        val apply = entity("hp", "hp") { drv = "30"; issueDesc = "fix login"; quickRollback = 1 }
        assertTrue(ProcessResultHandler.handleProcessResult(context, DynamicReleaseProcessResult.SUCCESS,
            "HOTPATCH", "30", null, listOf(apply), null))
        assertEquals("30", LoggerFactory.getLogContext().hotpatchVersion)
        assertEquals("fix login", prefs.getString("hotpatch_issue_desc", null))

        // Removing the same entity with quickRollback resets the hotpatch version to '0' and
        // deletes the stored description.
        assertTrue(ProcessResultHandler.handleProcessResult(context, DynamicReleaseProcessResult.SUCCESS,
            "HOTPATCH", "30", listOf(entity("hp", "hp") { quickRollback = 1 }), null, null))
        assertEquals("0", LoggerFactory.getLogContext().hotpatchVersion)
        assertNull(prefs.getString("hotpatch_issue_desc", null))
        // Without a quick rollback nothing changes at once.
        assertFalse(ProcessResultHandler.handleProcessResult(context, DynamicReleaseProcessResult.SUCCESS,
            "HOTPATCH", "31", null, listOf(entity("hp", "hp") { drv = "31" }), null))
        assertEquals("0", LoggerFactory.getLogContext().hotpatchVersion)
    }
}

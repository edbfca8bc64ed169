/*
 * Exercises LegalityChecker.checkLegal on release payloads. It covers the shape of each item, the
 * business type, and bundle and hotpatch operations compared with what the release database
 * records as applied. Two builders produce a well-formed item and a successful payload at release
 * version 20, and each takes a lambda to override fields. Refusals of malformed items are counted
 * through 'Start|Fail_Server' reports on the monitor logger.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.helper

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LegalityCheckerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The defaults describe a valid bundle item with status 1, so each case changes only the
     * fields it tests.
     */
    private fun item(change: DynamicResourceItem.() -> Unit = {}) = DynamicResourceItem().apply {
        resId = "bundle-a"
        resVersion = "1.0.2"
        resStatus = 1
        fileMD5 = "0cc175b9c0f1b6a831c399e269772661"
        fileUrl = "bundle-a@1.0.2.jar"
        change()
    }

    private fun info(type: DynamicResourceBizType, vararg items: DynamicResourceItem) = DynamicResourceInfo().apply {
        success = true
        bizType = type
        version = "20"
        item = items.toList()
    }

    @Test
    fun wellFormedPayloadPassesAndEachMalformedFieldIsRefused() {
        val reports = LoggerFactory.getMonitorLogger().reports
        reports.clear()
        assertTrue(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.BUNDLE, item())))
        // A CMD item may carry fileContent in place of a fileUrl.
        assertTrue(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.CMD, item { fileUrl = null; fileContent = "cmd" })))

        // Each entry breaks one rule: empty id, missing version, empty MD5, neither URL nor
        // content, or a diff URL without a diff MD5.
        val malformed = listOf(
            item { resId = "" },
            item { resVersion = null },
            item { fileMD5 = "" },
            item { fileUrl = null },
            item { diffUrl = "bundle-a_diff.jar" },
        )
        for (bad in malformed) {
            assertFalse(bad.toString(), LegalityChecker.checkLegal(context, info(DynamicResourceBizType.CMD, bad)))
        }
        // The test expects as many server-failure reports as refused items.
        assertEquals(malformed.size, reports.count { it.event == "Start|Fail_Server" })
        assertTrue(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.CMD, item { diffUrl = "d"; diffMD5 = "m" })))
        // Scanned-code releases skip the item checks.
        assertTrue(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.CMD,
            item { fileMD5 = null; issueDesc = "action.dynamic.release.barcode" })))
        // A payload with no items, a RESOURCE payload and an unsuccessful payload are all refused,
        // even when they carry a valid item.
        assertFalse(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.CMD)))
        assertFalse(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.RESOURCE, item())))
        assertFalse(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.BUNDLE, item()).apply { success = false }))
    }

    @Test
    fun bundleOperationsAreCheckedAgainstWhatIsApplied() {
        // Records bundle-a 1.0.1 as applied under release 19, so later payloads can be compared
        // with it.
        DynamicReleaseDatabaseHelper.getInstance(context).updateDynamicResourceItemProcessed("BUNDLE", "19", null,
            listOf(DynamicReleaseEntity().apply { resId = "bundle-a"; resVersion = "1.0.1" }), emptySet())
        LoggerFactory.getLogContext().bundleVersion = "19"

        // Resending the already-applied version with status 1 is refused.
        assertFalse(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.BUNDLE, item { resVersion = "1.0.1" })))
        // A refused release still stamps its version on the log context.
        assertEquals("20", LoggerFactory.getLogContext().bundleVersion)
        // Status 0 is accepted for the applied version 1.0.1. The next line shows it is refused
        // for 1.0.2, which is not applied.
        assertTrue(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.BUNDLE, item { resVersion = "1.0.1"; resStatus = 0 })))
        assertFalse(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.BUNDLE, item { resStatus = 0 })))

        // A hotpatch item takes the release version as its id and version.
        val hotpatch = item { resId = "old" }
        // checkLegal rewrites the hotpatch item in place, so the test keeps the reference to read
        // the new id and version back.
        assertTrue(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.HOTPATCH, hotpatch)))
        assertEquals("20", hotpatch.resId)
        assertEquals("20", hotpatch.resVersion)
        // A hotpatch item with status 0 is refused.
        assertFalse(LegalityChecker.checkLegal(context, info(DynamicResourceBizType.HOTPATCH, item { resStatus = 0 })))
    }
}

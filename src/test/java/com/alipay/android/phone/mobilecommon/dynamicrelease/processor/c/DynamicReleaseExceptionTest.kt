/*
 * Wrapping a cause chain takes the innermost cause's message ('disk full'). Wrapping that
 * innermost exception directly gives its toString instead, and a plain string argument is kept as
 * the message.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.c

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DynamicReleaseExceptionTest {

    @Test
    fun messageComesFromTheRootCause() {
        val root = IOException("disk full")
        val chain = RuntimeException("apply failed", IllegalStateException("unzip failed", root))
        assertEquals("disk full", DynamicReleaseException(chain).message)
        assertEquals(root.toString(), DynamicReleaseException(root).message)
        assertEquals("bad drv", DynamicReleaseException("bad drv").message)
    }
}

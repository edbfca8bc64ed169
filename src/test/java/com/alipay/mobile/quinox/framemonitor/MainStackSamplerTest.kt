/*
 * Takes twelve main-thread stack samples about 2 ms apart and one all-thread dump, then queries
 * both samplers by time range. The most frequent main stack must name this test method, and only
 * ten main samples may remain. A later, empty range must return null. The dump must list the
 * current thread, while a range before begin returns null.
 */
package com.alipay.mobile.quinox.framemonitor

import com.alipay.mobile.quinox.framemonitor.tool.ThreadDumpException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainStackSamplerTest {

    @Test
    fun mainAndAllThreadStacksAreKeptByTimeAndFoundInTheirRange() {
        val main = MainStackSampler()
        val all = ThreadStackSampler()
        // Shifted back by 1 ms, so a sample taken in the same millisecond as begin still counts as
        // being after it.
        val begin = System.currentTimeMillis() - 1
        repeat(12) {
            main.sample()
            Thread.sleep(2)
        }
        all.sample()
        val end = System.currentTimeMillis()

        val most = main.mostFrequentStack(begin, end)
        assertTrue(most.startsWith(ThreadDumpException::class.java.name + ": MainThread Stack Trace"))
        assertTrue(most.contains("mainAndAllThreadStacksAreKeptByTimeAndFoundInTheirRange"))
        // Only the last ten samples are kept.
        assertEquals(10, main.allStacksInRange(begin, end).split("MainThread Stack Trace").size - 1)
        assertNull(main.mostFrequentStack(end + 1, end + 1000))

        val dump = all.findStackBetween(begin, end)
        assertTrue(dump.startsWith("ThreadCount: "))
        assertTrue(dump.contains("ThreadName=" + Thread.currentThread().name))
        assertNull(all.findStackBetween(0, begin - 1))
    }
}

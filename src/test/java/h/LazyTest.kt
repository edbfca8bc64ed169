/*
 * Checks the standard lazy delegate. In every thread-safety mode the initializer runs on the first
 * read only. Under contention, both SYNCHRONIZED and PUBLICATION give all readers the same value.
 */
package h

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LazyTest {

    @Test
    fun everyModeInitialisesOnce() {
        for (mode in LazyThreadSafetyMode.values()) {
            val calls = AtomicInteger()
            val value = lazy(mode) { "v" + calls.incrementAndGet() }
            assertFalse(value.isInitialized())
            assertEquals("v1", value.value)
            assertEquals("v1", value.value)
            assertTrue(value.isInitialized())
            assertEquals(1, calls.get())
        }
        val calls = AtomicInteger()
        // The default mode behaves the same way: one call however often it is read.
        val plain = lazy { calls.incrementAndGet() }
        assertEquals(plain.value, plain.value)
        assertEquals(1, calls.get())
    }

    @Test
    fun concurrentReadersShareOneValue() {
        for (mode in listOf(LazyThreadSafetyMode.SYNCHRONIZED, LazyThreadSafetyMode.PUBLICATION)) {
            val calls = AtomicInteger()
            val start = CountDownLatch(1)
            // The latch releases all six threads together, and the 20 ms sleep widens the window
            // in which they race into the initializer.
            val value = lazy(mode) { Thread.sleep(20); Any().also { calls.incrementAndGet() } }
            val seen = java.util.Collections.synchronizedSet(HashSet<Any>())
            (1..6).map { thread { start.await(); seen.add(value.value) } }.also { start.countDown() }.forEach { it.join() }
            assertEquals(1, seen.size)
            // Only SYNCHRONIZED promises a single call; PUBLICATION may run the initializer in
            // several threads but keeps just the first result.
            if (mode == LazyThreadSafetyMode.SYNCHRONIZED) assertEquals(1, calls.get())
        }
    }
}

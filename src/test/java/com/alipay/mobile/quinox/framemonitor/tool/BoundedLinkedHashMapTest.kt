/*
 * Checks two helpers. A BoundedLinkedHashMap of capacity 2 must drop its oldest key when a third
 * is added and must refuse a negative capacity. MonitorThread's handler must run posted work on
 * the named monitor thread in posting order.
 */
package com.alipay.mobile.quinox.framemonitor.tool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BoundedLinkedHashMapTest {

    @Test
    fun mapKeepsTheNewestEntriesAndMonitorThreadRunsWorkInOrder() {
        val map = BoundedLinkedHashMap<Int, String>(2)
        map[1] = "a"
        map[2] = "b"
        map[3] = "c"
        // After keys 1, 2 and 3 go into a map of capacity 2, key 1 is evicted and the rest keep
        // their insertion order.
        assertEquals(listOf(2, 3), map.keys.toList())
        assertThrows(IllegalArgumentException::class.java) { BoundedLinkedHashMap<Int, String>(-1) }

        val seen = CopyOnWriteArrayList<String>()
        val done = CountDownLatch(2)
        MonitorThread.getHandler().post { seen.add(Thread.currentThread().name); done.countDown() }
        MonitorThread.getHandler().post { seen.add("second"); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The first task records the thread it ran on, and the second must come after it.
        assertEquals(listOf("Monitor-quinox-jerk-loop", "second"), seen)
    }
}

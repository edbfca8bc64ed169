/*
 * Checks that this package's emptySet equals the stdlib's empty set and a HashSet, and that
 * optimizeReadOnlySet returns the shared empty set for none, an equal set for one element, and the
 * same set for two.
 */
package h.k

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetsTest {

    @Test
    fun emptySetMatchesTheStdlibs() {
        val empty = emptySet<String>()
        assertEquals(kotlin.collections.emptySet<String>(), empty)
        assertEquals(empty, kotlin.collections.emptySet<String>())
        assertEquals(HashSet<String>(), empty)
        // The Set contract sums element hashes, so an empty set gives 0.
        assertEquals(0, empty.hashCode())
        assertEquals("[]", empty.toString())
        assertTrue(empty.isEmpty() && !empty.iterator().hasNext())
    }

    @Test
    fun optimizeReadOnlySetBySize() {
        assertSame(emptySet<Int>(), HashSet<Int>().optimizeReadOnlySet())
        assertEquals(setOf(7), hashSetOf(7).optimizeReadOnlySet())
        val two = linkedSetOf(1, 2)
        assertSame(two, two.optimizeReadOnlySet())
    }
}

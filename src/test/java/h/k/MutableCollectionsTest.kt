/*
 * Checks that addAll, for a plain Iterable as well as a Collection, reports true only when the set
 * grew, and exercises removeAllMatching and the infix retainAll on a list.
 */
package h.k

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MutableCollectionsTest {

    @Test
    fun addAllTakesCollectionsAndPlainIterables() {
        val set = mutableSetOf(1)
        assertTrue(set.addAll(Iterable { kotlin.collections.listOf(1, 2).iterator() }))
        // 2 is already present, so nothing is added and false is expected.
        assertFalse(set.addAll(Iterable { kotlin.collections.listOf(2).iterator() }))
        assertTrue(set.addAll(kotlin.collections.listOf(3)))
        assertEquals(setOf(1, 2, 3), set)
    }

    @Test
    fun removeAllMatchingAndRetainAll() {
        val list = mutableListOf(1, 2, 3, 4)
        assertTrue(removeAllMatching(list, { it % 2 == 0 }, true))
        assertEquals(kotlin.collections.listOf(1, 3), list)
        assertTrue(list retainAll { it > 1 })
        assertEquals(kotlin.collections.listOf(3), list)
        // Only 3 remains and it passes, so the list is unchanged and false is expected.
        assertFalse(list retainAll { it > 1 })
    }
}

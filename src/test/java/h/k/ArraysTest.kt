/*
 * Pins down copyToArrayOfAny, expected to hand back the same Object[] only when passed true and a
 * new Array<Any?> otherwise, and a one-element listOf that rejects add.
 */
package h.k

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArraysTest {

    @Test
    fun copyToArrayOfAnyCopiesUnlessVarargsObjectArray() {
        val objects = arrayOf<Any?>("a", 1)
        assertSame(objects, objects.copyToArrayOfAny(true))
        assertNotSame(objects, objects.copyToArrayOfAny(false))
        val strings = arrayOf("a", "b")
        // A String[] is still copied when passed true, since its runtime class is not Object[].
        val copy = strings.copyToArrayOfAny(true)
        assertEquals(Array<Any?>::class.java, copy.javaClass)
        assertArrayEquals(strings, copy)
    }

    @Test
    fun listOfGivesOneElementReadOnlyList() {
        val list = listOf("x")
        assertEquals(kotlin.collections.listOf("x"), list)
        // The cast reaches add, which Kotlin's read-only List type hides.
        try {
            (list as java.util.List<String>).add("y")
            org.junit.Assert.fail()
        } catch (expected: UnsupportedOperationException) {
        }
    }
}

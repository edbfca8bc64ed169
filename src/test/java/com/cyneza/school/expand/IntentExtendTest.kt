/*
 * Checks the bundle helper: what its block puts ends up in the returned Bundle, and a call with no
 * arguments gives an empty one.
 */
package com.cyneza.school.expand

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentExtendTest {
    @Test
    fun bundleHoldsWhatItsBlockPuts() {
        val bundle = bundle { putString("school_id", "21") }
        assertEquals("21", bundle.getString("school_id"))
        assertEquals(0, bundle().size())
    }
}

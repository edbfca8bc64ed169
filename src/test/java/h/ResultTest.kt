/*
 * Checks that checkFailure rethrows the exact exception held by failure(error), and returns
 * quietly for a plain string, for null, and for a bare exception that failure never wrapped.
 */
package h

import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultTest {

    @Test
    fun checkFailureThrowsTheHeldExceptionOnly() {
        val error = IllegalArgumentException("bad")
        try {
            failure(error).checkFailure()
            fail()
        } catch (e: IllegalArgumentException) {
            assertSame(error, e)
        }
        "value".checkFailure()
        null.checkFailure()
        error.checkFailure()
    }
}

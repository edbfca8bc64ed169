package h;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExceptionsTest {

    // Kotlin callers reach Throwable's own member, so the extension is called here as Java sees it.
    @Test
    public void addSuppressedRecordsTheException() {
        Throwable cause = new IllegalStateException("cause");
        Throwable other = new RuntimeException("other");
        // The suppressed array holds exactly this one exception, so the call added it once and
        // nothing else.
        ExceptionsKt.addSuppressed(cause, other);
        assertArrayEquals(new Throwable[]{other}, cause.getSuppressed());
    }
}

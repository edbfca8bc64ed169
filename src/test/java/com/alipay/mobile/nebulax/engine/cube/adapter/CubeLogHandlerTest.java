/*
 * Drives CubeLogHandler with each kind of call and reads back what ShadowLog captured. jsLog
 * writes under the MF_JS tag. log keeps the given tag, logs INFO as DEBUG, keeps WARN, logs ASSERT
 * as ERROR and passes the throwable through, and it writes nothing for an unknown level such as
 * 42.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CubeLogHandlerTest {

    @Test
    public void mapsLevelsAndSendsJsLogsUnderItsTag() {
        CubeLogHandler handler = new CubeLogHandler();
        Exception error = new Exception("boom");
        handler.jsLog(RuntimeEnvironment.getApplication(), "from js");
        handler.log(null, Log.INFO, "CK", "info", null);
        handler.log(null, Log.WARN, "CK", "warn", error);
        handler.log(null, Log.ASSERT, "CK", "assert", error);
        handler.log(null, 42, "CK", "unknown level", null);

        assertEquals("from js", ShadowLog.getLogsForTag("MF_JS").get(0).msg);
        StringBuilder seen = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CK")) {
            seen.append(item.type).append(':').append(item.msg).append(':').append(item.throwable == error).append(';');
        }
        // Exactly three entries are expected under CK, which shows that level 42 produced no log
        // line.
        assertEquals(Log.DEBUG + ":info:false;" + Log.WARN + ":warn:true;" + Log.ERROR + ":assert:true;", seen.toString());
    }
}

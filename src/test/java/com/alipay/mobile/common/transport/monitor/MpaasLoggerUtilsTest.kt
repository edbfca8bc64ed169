/*
 * Checks that MpaasLoggerUtils.monitor turns a Performance event and a DataContainer into an RPC
 * record. The operation comes from the 'API' param, the response time from ALL_TIME and the code
 * from HRC.
 */
package com.alipay.mobile.common.transport.monitor

import com.alipay.mobile.common.logging.api.LoggerFactory
import com.alipay.mobile.common.logging.api.monitor.Performance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MpaasLoggerUtilsTest {

    @Test
    fun rpcMetricCarriesOperationTimeAndCode() {
        val records = LoggerFactory.getMpaasLogger().rpcRecords
        records.clear()
        val event = Performance().apply { addExtParam("API", "school.getStudents") }
        // The container looks keys up in a fixed map, so any other key yields null.
        val data = DataContainer { key -> mapOf("ALL_TIME" to "182", "HRC" to "1000")[key] }

        MpaasLoggerUtils.monitor(event, data, false)
        // With the last argument true, the recorded code is '999' instead of the HRC value.
        MpaasLoggerUtils.monitor(event, data, true)
        assertEquals(mapOf("op" to "school.getStudents", "rt" to "182", "code" to "1000"), records[0])
        assertEquals("999", records[1]["code"])
    }
}

/*
 * Builds a three-entry map of operation, time and result code from a performance event and its
 * data container, then passes it to the rpc method of the logger from getMpaasLogger.
 */
package com.alipay.mobile.common.transport.monitor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;

import java.util.HashMap;
import java.util.Map;

public class MpaasLoggerUtils {
    
    public static void monitor(Performance event, DataContainer data, boolean isException) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("op", event.getExtPramas().get("API"));
        paramMap.put("rt", data.getDataItem("ALL_TIME"));
        // When isException is true, the code is always "999" and the HRC item is not read, so
        // every failed call reports the same code.
        paramMap.put("code", isException ? "999" : data.getDataItem("HRC"));
        LoggerFactory.getMpaasLogger().rpc(paramMap);
    }

}

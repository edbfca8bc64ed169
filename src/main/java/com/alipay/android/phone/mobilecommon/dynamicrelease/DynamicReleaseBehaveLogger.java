package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the dynamic-release behaviour records (each stage of an apply or rollback, and the
 * coverage records) to the monitor log.
 */
public final class DynamicReleaseBehaveLogger {
    private static final String BIZ_TYPE = "BIZ_DYNAMICRELEASE";

    public static void writeLog(String drt, String resId, String resVersion, int resStatus, String stage,
                                Map<String, String> logParams) {
        // Without a throwable the record has no "error" key.
        writeLog(drt, resId, resVersion, resStatus, stage, null, logParams);
    }

    /**
     * resStatus 0 is a rollback, 1 an apply; stage is the "|"-joined path the item went through,
     * e.g. "Start|Download|Verify|Success".
     */
    public static void writeLog(String drt, String resId, String resVersion, int resStatus, String stage,
                                Throwable t, Map<String, String> logParams) {
        // The caller's map is copied and left unchanged. The fixed keys below override caller keys
        // of the same name.
        Map<String, String> params = new HashMap<String, String>();
        if (logParams != null) {
            params.putAll(logParams);
        }
        params.put("resId", resId);
        params.put("resVersion", resVersion);
        params.put("resStatus", String.valueOf(resStatus));
        if (t != null) {
            // Holds the throwable's toString(), which is its class and message with no stack
            // trace.
            params.put("error", t.toString());
        }
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_TYPE, drt, stage, params);
    }

    /**
     * kind is "scene" for one bundle used by a business or "global" for the daily record.
     */
    public static void writeCoverageLog(Map<String, String> resources, boolean found, String kind, String bizCode) {
        // resources must not be null, since the HashMap copy constructor throws on null. "found"
        // and "bizCode" override keys of the same name.
        Map<String, String> params = new HashMap<String, String>(resources);
        params.put("found", String.valueOf(found));
        if (bizCode != null) {
            params.put("bizCode", bizCode);
        }
        // Coverage records use "Coverage" where the other records use drt, and kind where they use
        // stage.
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_TYPE, "Coverage", kind, params);
    }
}

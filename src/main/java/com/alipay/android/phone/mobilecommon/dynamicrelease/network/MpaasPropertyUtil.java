/*
 * Reads string meta-data values from the app's manifest through the PackageManager and keeps each
 * result in a static cache, so a later lookup of the same name skips the PackageManager call;
 * getAppKey and getMpaasApi are fixed-name wrappers over readMetaData.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.HashMap;
import java.util.Map;

public final class MpaasPropertyUtil {
    private static Map<String, String> propertyCache;

    static {
        propertyCache = new HashMap();
    }

    public static String getAppKey(Context ctx) {
        return readMetaData(ctx, "appkey");
    }

    public static String getMpaasApi(Context ctx) {
        return readMetaData(ctx, "mpaasapi");
    }

    public static String readMetaData(Context ctx, String name) {
        // A cached null also counts as present, so a missing or blank value is looked up only
        // once.
        if (propertyCache.containsKey(name)) {
            return propertyCache.get(name);
        }
        String value;
        ApplicationInfo ai = null;
        try {
            // Without GET_META_DATA, metaData is not filled in.
            ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            // If getApplicationInfo fails, the error is logged and ai stays null, so the method
            // returns null without caching; it returns at once only if that logger itself throws.
            try {
                LoggerFactory.getTraceLogger().error("MpaasPropertiesUtil", e.toString());
            } catch (Throwable e1) {
                LogCatUtil.warn("MpaasPropertiesUtil", e1.toString());
                return null;
            }
        }
        try {
            if (ai == null || ai.metaData == null) {
                return null;
            }
            value = ai.metaData.getString(name);
            // Blank values such as "  " become null, and all other values are trimmed before they
            // are cached.
            if (value == null || "".equals(value.trim())) {
                value = null;
            } else {
                value = value.trim();
            }
            propertyCache.put(name, value);
            return value;
        } catch (Throwable e2) {
            LogCatUtil.warn("MpaasPropertiesUtil", e2.toString());
            return null;
        }
    }
}

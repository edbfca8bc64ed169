/*
 * Loads a clear-data strategy once per process and caches its answers. The class name is read with
 * MpaasPropertyUtil.readMetaData under "ClearDataStrategy". The class is built by reflection and
 * asked whether clearing is enabled and, if so, for spWhiteList and dbWhiteList. Each public
 * getter runs init first. With no class configured, enabled stays true and both lists stay null.
 */
package com.alipay.mobile.quinox.mpaas.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.android.phone.mobilecommon.dynamicrelease.network.MpaasPropertyUtil;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.alipay.mobile.quinox.utils.ReflectUtil;

import java.util.List;

public class SafeguardWhiteLists {

    /**
     * Volatile so the unlocked check in init sees the flag set inside the lock, along with the
     * values written before it.
     */
    private volatile static boolean initialized = false;
    private static volatile boolean enabled = true;
    private static List<String> spWhiteList = null;
    private static List<String> dbWhiteList = null;

    public static boolean isClearDataEnabled(Context context) {
        init(context);
        return enabled;
    }

    public static List<String> getSpWhiteList(Context context) {
        try {
            init(context);
            // May be null when no strategy is configured, when it is disabled or when loading
            // failed.
            return spWhiteList;
        } catch (Exception e) {
			LogUtil.d("StartupSafeguard", "ClearDataStrategyV2.getSPWhiteList exception:" + e.toString());
            return null;
        }
    }

    public static List<String> getDbWhiteList(Context context) {
        try {
            init(context);
            return dbWhiteList;
        } catch (Exception e) {
			LogUtil.d("StartupSafeguard", "ClearDataStrategyV2.getDBWhiteList exception:" + e.toString());
            return null;
        }
    }

    private static void init(Context context) {
        if (initialized) {
            return;
        }
        // Double-checked locking: the second check stops a thread that waited on the lock from
        // loading the strategy a second time.
        synchronized (SafeguardWhiteLists.class) {
            if (initialized) {
                return;
            }
            String strategyClassName = MpaasPropertyUtil.readMetaData(context, "ClearDataStrategy");
            LoggerFactory.getTraceLogger().debug("StartupSafeguard", "ClearDataStrategyV2.init className:" + strategyClassName);
            if (!TextUtils.isEmpty(strategyClassName)) {
                try {
                    Class<?> clazz = Class.forName(strategyClassName);
                    // Needs a public no-argument constructor; otherwise an exception goes to the
                    // catch below.
                    Object obj = clazz.newInstance();

                    // A null or non-Boolean result throws here, and the catch leaves enabled at
                    // its prior value, true by default.
                    enabled = (Boolean) ReflectUtil.invokeMethod(obj, "enableClearDataStrategy");
                    LoggerFactory.getTraceLogger().debug("StartupSafeguard", "ClearDataStrategyV2.init enableClearDataStrategy:" + enabled);
                    // Lists are only fetched when enabled; a disabled strategy leaves both null.
                    if (enabled) {
                        spWhiteList = (List<String>) ReflectUtil.invokeMethod(obj, "getSPWhiteList");

                        LoggerFactory.getTraceLogger().debug("StartupSafeguard", "ClearDataStrategyV2.init spWhiteList:" + JSON.toJSONString(spWhiteList));
                        dbWhiteList = (List<String>) ReflectUtil.invokeMethod(obj, "getDBWhiteList");

                        LoggerFactory.getTraceLogger().debug("StartupSafeguard", "ClearDataStrategyV2.init getDBWhiteList:" + JSON.toJSONString(dbWhiteList));
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug("StartupSafeguard", "ClearDataStrategyV2.init e:" + e.toString());

                }
            }
            // Set even after a failure, so a failing strategy is never retried and later calls
            // return whatever was cached.
            initialized = true;
        }
    }
}

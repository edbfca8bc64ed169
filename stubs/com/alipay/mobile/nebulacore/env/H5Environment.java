// Stand-in for the Nebula core's config service (the values the config centre pushes).
package com.alipay.mobile.nebulacore.env;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5Environment {
    private static final Map<String, String> configs = new ConcurrentHashMap<>();

    public static String getConfigWithProcessCache(String key) {
        return configs.get(key);
    }

    /** Sets (or, with null, clears) a config value. */
    public static void setConfig(String key, String value) {
        if (value == null) {
            configs.remove(key);
        } else {
            configs.put(key, value);
        }
    }
}

// Stand-in for the mPaaS scan runtime's BQCSystemUtil: reads Android system properties.
package com.alipay.mobile.scan.util;

public final class BQCSystemUtil {
    /** android.os.SystemProperties.get(key), reached by reflection as it is hidden. */
    public static String reflectSystemProperties(String key) throws Exception {
        Class<?> cls = Class.forName("android.os.SystemProperties");
        return (String) cls.getMethod("get", String.class).invoke(null, key);
    }
}

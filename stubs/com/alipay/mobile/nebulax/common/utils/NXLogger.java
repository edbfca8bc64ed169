// Stand-in for NebulaX's logger: writes to android.util.Log.
package com.alipay.mobile.nebulax.common.utils;

import android.util.Log;

public class NXLogger {
    private static final String DEFAULT_TAG = "NebulaX";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(DEFAULT_TAG, String.valueOf(msg), t);
    }

    public static void w(String msg) {
        Log.w(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }
}

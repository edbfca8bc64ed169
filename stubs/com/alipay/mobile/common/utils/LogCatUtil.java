// Stand-in for the mPaaS common LogCatUtil: writes to android.util.Log.
package com.alipay.mobile.common.utils;

import android.util.Log;

public final class LogCatUtil {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}

// Stand-in for the mPaaS quinox runtime's LogUtil: writes to android.util.Log.
package com.alipay.mobile.quinox.utils;

import android.util.Log;

public final class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

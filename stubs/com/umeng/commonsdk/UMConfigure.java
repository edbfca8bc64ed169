// Stand-in for Umeng's UMConfigure: the served com.umeng.umsdk:common cannot run under Robolectric
// (its obfuscated classes lack stack-map frames, so the instrumenting class loader fails to verify them).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static String sAppkey;
    public static String sChannel;
    private static boolean isInit;

    /**
     * Records the arguments only; the real init starts the SDK.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sAppkey = appkey;
        sChannel = channel;
        isInit = true;
        Log.i("UMConfigure", "init appkey " + appkey + " channel " + channel + " deviceType " + deviceType);
    }

    public static boolean getInitStatus() {
        return isInit;
    }
}

// Stand-in for the mPaaS quinox launcher application: hands out the main-thread handler.
package com.alipay.mobile.quinox.application;

import android.os.Handler;
import android.os.Looper;

public final class LauncherApplicationWrapper {
    private static final LauncherApplicationWrapper INSTANCE = new LauncherApplicationWrapper();

    public static LauncherApplicationWrapper getInstance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}

// Stand-in for the mPaaS logging context.
package com.alipay.mobile.common.logging.api;

import android.content.Context;

public class LogContext {
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

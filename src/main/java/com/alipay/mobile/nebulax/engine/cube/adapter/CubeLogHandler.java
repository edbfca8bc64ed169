/*
 * Routes Cube engine log output into NXLogger. JavaScript console messages go to debug under the
 * fixed MF_JS tag, and native log calls keep their own tag and are mapped from their
 * android.util.Log level.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.antfin.cube.platform.handler.ICKLogHandler;

/**
 * {@link ICKLogHandler} implements Log printing
 */
public class CubeLogHandler implements ICKLogHandler {

    private static String TAG = "MF_JS";

    @Override
    public void jsLog(Context context, String message) {
        NXLogger.d(TAG, message);
    }

    @Override
    public void log(Context context, int level, String tag, String message, Throwable throwable) {
        // Verbose, debug and info all become debug and drop the throwable; error and assert become
        // error; warn becomes warn. Any other level is ignored.
        if (Log.DEBUG == level || Log.INFO == level || Log.VERBOSE == level) {
            NXLogger.d(tag, message);
        } else if (Log.ERROR == level || Log.ASSERT == level) {
            NXLogger.e(tag, message, throwable);
        } else if (Log.WARN == level) {
            NXLogger.w(tag, message, throwable);
        }
    }

}

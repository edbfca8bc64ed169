// Stand-in for the Cube SDK's log hook interface.
package com.antfin.cube.platform.handler;

import android.content.Context;

public interface ICKLogHandler {
    void jsLog(Context context, String message);

    void log(Context context, int level, String tag, String message, Throwable throwable);
}

/*
 * Reports a main-thread block to a JerkReporter when the inherited TimeoutTask fires onTick,
 * passing the recorded block start and the current wall-clock time, and logs how long the report
 * took.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.os.SystemClock;

import com.alipay.mobile.quinox.utils.TraceLogger;

public final class BlockWatchdog extends TimeoutTask {
    private JerkReporter listener;
    /**
     * Wall-clock start of the block that onTick passes to the reporter; nothing in this class
     * assigns it, so it stays 0 unless set from outside.
     */
    public long blockStartTime = 0;

    public BlockWatchdog(JerkReporter listener) {
        this.listener = listener;
        TraceLogger.d("JerkMonitor", "ANR timeout threshold: " + intervalMillis);
    }

    @Override
    public final void onTick() {
        TraceLogger.i("JerkMonitor", "timeout");
        if (listener != null) {
            long begin = SystemClock.elapsedRealtime();
            listener.notifyBlockEvent(blockStartTime, System.currentTimeMillis());
            TraceLogger.d("JerkMonitor", "notifyBlockEvent cost time: " + (SystemClock.elapsedRealtime() - begin));
        }
    }
}

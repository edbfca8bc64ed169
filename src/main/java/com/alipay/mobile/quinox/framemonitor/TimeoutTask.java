/*
 * Runs onTick once on MonitorThread's handler after intervalMillis, default 1000. schedule()
 * removes any pending callback before posting again, so repeated calls restart the delay rather
 * than stacking ticks. cancel() removes the pending callback.
 */
package com.alipay.mobile.quinox.framemonitor;

import com.alipay.mobile.quinox.framemonitor.tool.MonitorThread;

public abstract class TimeoutTask {

    public long intervalMillis = 1000;
    private Runnable callback = new Runnable() {
        @Override
        public final void run() {
            onTick();
        }
    };

    public abstract void onTick();

    public void cancel() {
        MonitorThread.getHandler().removeCallbacks(callback);
    }

    public void schedule() {
        MonitorThread.getHandler().removeCallbacks(callback);
        MonitorThread.getHandler().postDelayed(callback, intervalMillis);
    }
}

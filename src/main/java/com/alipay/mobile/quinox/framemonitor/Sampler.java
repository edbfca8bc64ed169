/*
 * Base class for periodic samplers: start schedules sampleTask on the MonitorThread handler, and
 * each run calls sample and then reschedules itself after intervalMillis while running stays true.
 * stop clears the flag and removes any pending run.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.CallSuper;

import com.alipay.mobile.quinox.framemonitor.tool.MonitorThread;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Sampler {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    public long intervalMillis;
    public AtomicBoolean running = new AtomicBoolean(false);


    public Sampler(long intervalMillis) {
        // An interval of 0 falls back to 1000 ms.
        if (0 == intervalMillis) {
            intervalMillis = 1000L;
        }
        this.intervalMillis = intervalMillis;
        TraceLogger.d("JerkMonitor", this.getClass().getSimpleName() + " sample interval: " + intervalMillis);
    }

    public void stop() {
        // No effect when not running; a sample already in progress finishes but does not
        // reschedule, because it checks running afterwards.
        if (!running.get()) return;

        running.set(false);
        MonitorThread.getHandler().removeCallbacks(sampleTask);
    }

    private Runnable sampleTask = new Runnable() {
        @Override
        public final void run() {
            long begin = SystemClock.elapsedRealtime();
            sample();
            TraceLogger.d("JerkMonitor", Sampler.this.getClass().getName() + ".doSample cost " + (SystemClock.elapsedRealtime() - begin));

            if (running.get()) {
                Handler handler = MonitorThread.getHandler();
                // Removing before posting keeps at most one pending run, even if start ran while a
                // sample was in progress.
                handler.removeCallbacks(sampleTask);
                handler.postDelayed(sampleTask, intervalMillis);
            }
        }
    };

    public abstract void sample();

    @CallSuper
    public void start() {
        // Because running is checked first, a second start does nothing; the first sample runs one
        // interval after starting, not immediately.
        if (running.get()) return;

        running.set(true);
        MonitorThread.getHandler().removeCallbacks(sampleTask);
        MonitorThread.getHandler().postDelayed(sampleTask, intervalMillis);
    }
}

/*
 * Starts jerk monitoring when the app launches from its UI entry point and the
 * "enable_quinox_jerk_monitor" default preference is true, then stops it on the first
 * activity-resume local broadcast. start and stop check the launch type and flag on the calling
 * thread, then do their real work on the main thread, either inline or posted through the
 * launcher's main handler. start creates a JerkReporter and registers ResumeReceiver; the receiver
 * calls stop, which stops and drops the reporter. A later start therefore builds a new reporter.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.mobile.quinox.application.LauncherApplicationWrapper;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * Process-wide singleton that starts and stops the jerk reporter. All state changes run on the
 * main thread, so started, detector and resumeReceiver are only touched there.
 */
public final class JerkWatcher {
    private JerkReporter detector;
    private ResumeReceiver resumeReceiver = null;
    /**
     * Cached preference value; null until a non-null context has been passed to isEnabled, after
     * which it never changes.
     */
    private Boolean enabled = null;
    private boolean started = false;

    /**
     * Holder idiom: JVM class initialization creates the single instance on the first getInstance
     * call.
     */
    public static final class InstanceHolder {
        public static final JerkWatcher INSTANCE = new JerkWatcher();
    }

    private JerkWatcher() {}

    public static JerkWatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * With a null context and nothing cached, returns false without caching anything, so a later
     * call with a context can still read the preference.
     */
    private boolean isEnabled(@Nullable Context context) {
        if (null == enabled) {
            if (null == context) return false;

            enabled = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(context).getBoolean("enable_quinox_jerk_monitor", false);
            TraceLogger.i("JerkHandler", "jerk monitor enabled = " + enabled);
        }

        return enabled;
    }

    public final void stop(final Context context) {
        TraceLogger.d("JerkHandler", "stopJerkWatch() called");

        if (!SystemUtil.isUIEntryLaunch(context)) return;

        // Passing null means stop only proceeds after start has read the preference; before that
        // it returns here.
        if (!isEnabled(null)) {
            TraceLogger.d("JerkHandler", "stopJerk: not enableJerkMonitor");
            return;
        }

        runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (!isEnabled(null)) return;

                // The started flag makes repeated stop calls harmless.
                if (!started) {
                    TraceLogger.i("JerkHandler", "already stopped");
                    return;
                }

                if (null != detector) {
                    detector.stop();
                    detector = null;
                }

                if (null != resumeReceiver) {
                    LocalBroadcastManager.getInstance(null).unregisterReceiver(resumeReceiver);

                    resumeReceiver = null;
                }

                started = false;
            }
        });
    }

    public final void start(final Context context) {
        TraceLogger.d("JerkHandler", "startJerkWatch() called with: context = [" + context + "]");

        if (!SystemUtil.isUIEntryLaunch(context)) {
            TraceLogger.d("JerkHandler", "not ui entry");
            return;
        }

        if (!isEnabled(context)) {
            TraceLogger.d("JerkHandler", "startJerk: not enableJerkMonitor");
            return;
        }

        runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Checked again on the main thread; with context non-null this only reads the
                // cached value or loads it from the preference.
                if (!isEnabled(context)) return;

                // The started flag makes a second start a no-op until stop has run.
                if (started) {
                    TraceLogger.w("JerkHandler", "already started");
                    return;
                }

                if (null == detector) {
                    detector = new JerkReporter();
                }
                detector.start();

                if (null == resumeReceiver) {
                    resumeReceiver = new ResumeReceiver();

                    IntentFilter resumeFilter = new IntentFilter("com.alipay.mobile.framework.ACTIVITY_RESUME");
                    // Registered through the application context found by AppContextWrapper.wrap;
                    // wrap throws IllegalStateException if no Application is reachable from the
                    // context.
                    LocalBroadcastManager.getInstance(AppContextWrapper.wrap(context)).registerReceiver(
                            resumeReceiver, resumeFilter);
                }

                started = true;
            }
        });
    }

    /**
     * Runs the task synchronously when already on the main thread, otherwise posts it, so on a
     * background thread start and stop return before their work is done.
     */
    private static void runOnMainThread(Runnable task) {
        final Looper mainLooper = Looper.getMainLooper();
        if (Thread.currentThread() == mainLooper.getThread()) {
            task.run();
        } else {
            LauncherApplicationWrapper.getInstance().getMainHandler().post(task);
        }
    }

    public static final class AppContextWrapper extends ContextWrapper {
        private Application application;

        private AppContextWrapper(Application base) {
            super(base);
            this.application = base;
        }

        /**
         * Follows getApplicationContext until it reaches an Application instance, then wraps it so
         * getApplicationContext returns that same Application; a null along the way throws.
         */
        public static AppContextWrapper wrap(Context context) {
            Context iterator = context;
            while ((null != iterator) && !(iterator instanceof Application)) {
                iterator = iterator.getApplicationContext();
            }
            if (null != iterator) {
                return new AppContextWrapper((Application) iterator);
            } else {
                throw new IllegalStateException("context is not application: " + context);
            }
        }

        @Override
        public final Context getApplicationContext() {
            return application;
        }
    }

    public static final class ResumeReceiver extends BroadcastReceiver {
        private ResumeReceiver() {}

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            TraceLogger.i("JerkHandler", "received broadcast: " + action);

            // Any other action is ignored; on a resume the watcher stops, and the receiver also
            // unregisters itself from the manager of the context it received.
            if (!"com.alipay.mobile.framework.ACTIVITY_RESUME".equals(action)) return;

            JerkWatcher.getInstance().stop(context);

            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        }
    }
}

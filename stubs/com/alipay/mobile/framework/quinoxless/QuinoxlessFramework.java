// Stand-in for the mPaaS quinoxless framework: init() broadcasts activity resumes and starts the start-up jank watchdog.
package com.alipay.mobile.framework.quinoxless;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.mobile.quinox.framemonitor.JerkWatcher;

public final class QuinoxlessFramework {
    public static final String ACTION_ACTIVITY_RESUME = "com.alipay.mobile.framework.ACTIVITY_RESUME";
    /** The framework's switch for the jank monitor; on unless the app's preferences say otherwise. */
    public static final String KEY_JERK_MONITOR = "enable_quinox_jerk_monitor";

    public static void init() {
        Application app = currentApplication();
        Log.i("QuinoxlessFramework", "init " + app);
        if (app == null) {
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        if (!prefs.contains(KEY_JERK_MONITOR)) {
            prefs.edit().putBoolean(KEY_JERK_MONITOR, true).apply();
        }
        app.registerActivityLifecycleCallbacks(new ResumeBroadcaster(app));

        JerkWatcher.getInstance().start(app);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            Log.w("QuinoxlessFramework", t);
            return null;
        }
    }

    /** Tells the framework's listeners, through a local broadcast, that an activity resumed. */
    private static final class ResumeBroadcaster implements Application.ActivityLifecycleCallbacks {
        private final Application app;

        ResumeBroadcaster(Application app) {
            this.app = app;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(
                    new Intent(ACTION_ACTIVITY_RESUME).putExtra("activity", activity.getClass().getName()));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

/*
 * Reaches a main-looper logger by reflection: the constructor loads the class by name, gets its
 * instance through getInstance and looks up add and remove methods that take a Printer. addPrinter
 * and removePrinter forward to those methods. When any lookup fails, all three fields stay null
 * and both calls do nothing. Invocation errors are logged and never rethrown.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.util.Printer;

import androidx.annotation.MainThread;

import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Method;

public final class MainLooperLoggerProxy {

    private final Object looperLogger;
    private final Method addMessageLoggingMethod;
    private final Method removeMessageLoggingMethod;

    public MainLooperLoggerProxy() {
        Object logger = null;
        Method addObserver = null;
        Method removeObserver = null;
        try {
            Class<?> MainLoggerCls = Class.forName("com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger");
            logger = ReflectUtil.invokeMethod(MainLoggerCls, "getInstance");
            addObserver = ReflectUtil.getMethod(MainLoggerCls, "addMessageLogging", Printer.class);
            removeObserver = ReflectUtil.getMethod(MainLoggerCls, "removeMessageLogging", Printer.class);
        } catch (Throwable throwable) {
            // Any Throwable during lookup, such as the class being absent, is logged and leaves
            // the locals that were not reached null.
            TraceLogger.e("MainLooperLoggerProxy", "fail get MainLooperLogger", throwable);
        }

        // The fields are set all together or not at all, so one found method is never kept without
        // the others.
        if (logger == null || addObserver == null || removeObserver == null) {
            this.looperLogger = null;
            this.addMessageLoggingMethod = null;
            this.removeMessageLoggingMethod = null;
        } else {
            this.looperLogger = logger;
            this.addMessageLoggingMethod = addObserver;
            this.removeMessageLoggingMethod = removeObserver;
        }
    }

    @MainThread
    public final void addPrinter(Printer printer) {
        if (looperLogger != null && addMessageLoggingMethod != null) {
            try {
                addMessageLoggingMethod.invoke(looperLogger, printer);
            } catch (Throwable throwable) {
                TraceLogger.e("MainLooperLoggerProxy", "fail addMessageLogging " + printer, throwable);
            }
            // This debug line is written even when the invoke above failed.
            TraceLogger.d("MainLooperLoggerProxy", "addMessageLogging() called with: logger = [" + printer + "]");

        }
    }

    @MainThread
    public final void removePrinter(Printer printer) {
        // Like addPrinter, this does nothing when the logger or method could not be resolved.
        if (looperLogger != null && removeMessageLoggingMethod != null) {
            try {
                removeMessageLoggingMethod.invoke(looperLogger, printer);
            } catch (Throwable throwable) {
                TraceLogger.e("MainLooperLoggerProxy", "fail addMessageLogging " + printer, throwable);
            }
            TraceLogger.d("MainLooperLoggerProxy", "removeMessageLogging() called with: logger = [" + printer + "]");
        }
    }
}

// Stand-in for NebulaX's thread pools: one pool per task type, and the main thread.
package com.alipay.mobile.nebulax.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtils {

    private static final Map<String, ExecutorService> pools = new ConcurrentHashMap<>();

    /**
     * Each type gets its own cached pool, so a task that waits on another task of the same type
     * (the Cube engine's init waits on its setup) never starves it.
     */
    public static void execute(String type, Runnable runnable) {
        pools.computeIfAbsent(type, t -> Executors.newCachedThreadPool()).execute(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

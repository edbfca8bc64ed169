/*
 * Hands out a worker id on init and clears it on release, so getWorkerId returns null before the
 * first init and after release.
 */
package com.alipay.mobile.nebulax.engine.webview.worker.proxy;

import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerReadyCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The worker of a WebView engine: an id from init until release.
 */
public class DefaultWorkerProxy implements WorkerProxy {

    private static final AtomicInteger COUNTER = new AtomicInteger();

    private volatile String workerId;

    @Override
    public void init(WorkerReadyCallback callback) {
        // Each init takes a new number from the shared counter, so a re-init gives a fresh id such
        // as worker_2 instead of reusing worker_1.
        workerId = "worker_" + COUNTER.incrementAndGet();
        if (callback != null) {
            callback.onWorkerReady(workerId);
        }
    }

    @Override
    public void release() {
        workerId = null;
    }

    @Override
    public String getWorkerId() {
        return workerId;
    }
}

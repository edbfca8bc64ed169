// Stand-in for the NebulaX engine API: the worker-ready callback.
package com.alipay.mobile.nebulax.engine.api.worker;

public interface WorkerReadyCallback {
    void onWorkerReady(String workerId);
}

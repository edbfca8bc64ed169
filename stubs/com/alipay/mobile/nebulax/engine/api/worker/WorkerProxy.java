// Stand-in for the NebulaX engine API: the JS worker of an app.
package com.alipay.mobile.nebulax.engine.api.worker;

public interface WorkerProxy {
    void init(WorkerReadyCallback callback);

    void release();

    String getWorkerId();
}

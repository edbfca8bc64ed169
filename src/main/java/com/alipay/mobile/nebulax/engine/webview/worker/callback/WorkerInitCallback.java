/*
 * Logs, under the NebulaXEngine.WorkerInitCallback tag, that a worker is ready, together with the
 * app id of the engine it was given; it does nothing else.
 */
package com.alipay.mobile.nebulax.engine.webview.worker.callback;

import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerReadyCallback;
import com.alipay.mobile.nebulax.engine.webview.WebViewEngineProxy;

/**
 * Told when the worker of a WebView engine is ready.
 */
public class WorkerInitCallback implements WorkerReadyCallback {

    private final WebViewEngineProxy engineProxy;

    public WorkerInitCallback(WebViewEngineProxy engineProxy) {
        this.engineProxy = engineProxy;
    }

    @Override
    public void onWorkerReady(String workerId) {
        NXLogger.d("NebulaXEngine.WorkerInitCallback", "worker " + workerId + " ready, appId=" + engineProxy.getAppId());
    }
}

package com.alipay.mobile.nebulax.engine.webview.worker;

import com.alipay.mobile.nebula.provider.ServiceWorkerControllerProvider;

/**
 * The service-worker controller provider of the NebulaX WebView engine, one per process.
 */
public class NxProviderFactory {

    /**
     * Created when the class loads, so every caller shares this one instance.
     */
    private static final ServiceWorkerControllerProvider PROVIDER = new ServiceWorkerControllerProvider() {
    };

    public static ServiceWorkerControllerProvider getProvider() {
        return PROVIDER;
    }
}

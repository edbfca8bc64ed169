// Stand-in for Nebula's holder of the service-worker controller provider.
package com.alipay.mobile.nebula.provider;

public class ServiceWorkerControllerProviderProxy {
    private static final ServiceWorkerControllerProviderProxy INSTANCE = new ServiceWorkerControllerProviderProxy();

    private volatile ServiceWorkerControllerProvider nxProvider;

    public static ServiceWorkerControllerProviderProxy getInstance() {
        return INSTANCE;
    }

    public void setNxProvider(ServiceWorkerControllerProvider provider) {
        this.nxProvider = provider;
    }

    public ServiceWorkerControllerProvider getNxProvider() {
        return nxProvider;
    }
}

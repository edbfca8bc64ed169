// Stand-in for Nebula's service-worker controller provider type.
package com.alipay.mobile.nebula.provider;

public interface ServiceWorkerControllerProvider {
}

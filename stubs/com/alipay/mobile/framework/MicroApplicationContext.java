// Stand-in for the mPaaS framework's service registry.
package com.alipay.mobile.framework;

import com.alipay.mobile.framework.service.common.DownloadService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MicroApplicationContext {
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    MicroApplicationContext() {
        services.put(DownloadService.class.getName(), new DownloadService());
    }

    public Object findServiceByInterface(String name) {
        return name == null ? null : services.get(name);
    }

    /** Registers (or, with null, removes) the service for an interface name. */
    public void registerService(String name, Object service) {
        if (service == null) {
            services.remove(name);
        } else {
            services.put(name, service);
        }
    }
}

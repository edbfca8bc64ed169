// Stand-in for Nebula's plugin registration record.
package com.alipay.mobile.nebula.config;

import java.util.Arrays;
import java.util.List;

public class H5PluginConfig {
    public String bundleName;
    public String className;
    public String scope;
    public List<String> eventList;
    public boolean lazyInit = true;

    public H5PluginConfig(String bundleName, String className, String scope, String events) {
        this.bundleName = bundleName;
        this.className = className;
        this.scope = scope;
        this.eventList = Arrays.asList(events.split("\\|"));
    }

    public H5PluginConfig(String bundleName, String className, String scope, String events, boolean lazyInit) {
        this(bundleName, className, scope, events);
        this.lazyInit = lazyInit;
    }
}

// Stand-in for the mPaaS quinox bundle host: it knows the bundles that are added to it.
package com.alipay.mobile.quinox.api;

import com.alipay.mobile.quinox.bundle.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QuinoxAgent {
    private static final QuinoxAgent INSTANCE = new QuinoxAgent();
    private final Map<String, Bundle> bundles = new ConcurrentHashMap<String, Bundle>();

    public static QuinoxAgent getInstance() {
        return INSTANCE;
    }

    public void addBundle(Bundle bundle) {
        bundles.put(bundle.getName(), bundle);
    }

    public Bundle findBundleByName(String name) {
        return name == null ? null : bundles.get(name);
    }
}

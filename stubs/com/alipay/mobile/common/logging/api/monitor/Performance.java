// Stand-in for the mPaaS logging runtime's Performance event (its ext params keep the runtime's "Pramas" spelling).
package com.alipay.mobile.common.logging.api.monitor;

import java.util.HashMap;
import java.util.Map;

public final class Performance {
    private final Map<String, String> extParams = new HashMap<String, String>();

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }

    public Map<String, String> getExtPramas() {
        return extParams;
    }
}

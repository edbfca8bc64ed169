// Stand-in for the NebulaX engine API: internal view clean-up.
package com.alipay.mobile.nebulax.engine.api.bridge.model;

public interface InternalProcessor {
    void internalDestroy();
}

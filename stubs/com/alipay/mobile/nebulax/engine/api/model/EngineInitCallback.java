// Stand-in for the NebulaX engine API: the engine init result callback.
package com.alipay.mobile.nebulax.engine.api.model;

public interface EngineInitCallback {
    void initResult(boolean success);
}

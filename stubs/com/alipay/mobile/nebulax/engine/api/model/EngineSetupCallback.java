// Stand-in for the NebulaX engine API: the engine setup callback.
package com.alipay.mobile.nebulax.engine.api.model;

public interface EngineSetupCallback {
    void showLoading();

    void onSetupFail(String errorMsg);

    void onSetupFinish();
}

/*
 * Exit handler that never intercepts an exit, never reports a pending exit, and ignores both
 * handleExit and events; CubeNXView routes its runExit calls here.
 */
package com.alipay.mobile.nebulax.engine.cube.view;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;
import com.alipay.mobile.nebulax.engine.common.view.ExitHandler;

public class NoopCubeView extends ExitHandler {

    public NoopCubeView(NXBridge bridge) {
        super(bridge);
    }

    @Override
    public boolean shouldInterceptExit() {
        return false;
    }

    @Override
    public void handleExit(ExitCallback exitCallback) {

    }

    @Override
    public void onEvent(String event, JSONObject data) {

    }

    @Override
    public boolean isExitPending() {
        return false;
    }
}

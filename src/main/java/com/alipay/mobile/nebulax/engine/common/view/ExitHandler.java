package com.alipay.mobile.nebulax.engine.common.view;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;

/**
 * Decides how a view exits: a handler that intercepts runs its own exit, otherwise the exit
 * goes straight on.
 */
public abstract class ExitHandler {

    protected final NXBridge bridge;

    public ExitHandler(NXBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * When intercepting, the callback goes to handleExit even if null, and handleExit decides when
     * onExit runs. Otherwise a null callback means nothing happens.
     */
    public void runExit(ExitCallback exitCallback) {
        if (shouldInterceptExit()) {
            handleExit(exitCallback);
        } else if (exitCallback != null) {
            exitCallback.onExit();
        }
    }

    public abstract boolean shouldInterceptExit();

    public abstract void handleExit(ExitCallback exitCallback);

    public abstract void onEvent(String event, JSONObject data);

    public abstract boolean isExitPending();
}

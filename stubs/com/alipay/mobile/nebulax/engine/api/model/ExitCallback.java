// Stand-in for the NebulaX engine API: the page exit callback.
package com.alipay.mobile.nebulax.engine.api.model;

public interface ExitCallback {
    void onExit();
}

// Stand-in for the NebulaX engine API: the back-navigation callback (handled: the view went back itself).
package com.alipay.mobile.nebulax.engine.api.model;

public interface GoBackCallback {
    void afterProcess(boolean handled);
}

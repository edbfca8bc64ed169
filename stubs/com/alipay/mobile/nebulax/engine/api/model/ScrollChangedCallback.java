// Stand-in for the NebulaX engine API: the scroll callback.
package com.alipay.mobile.nebulax.engine.api.model;

public interface ScrollChangedCallback {
    void onScroll(int x, int y);
}

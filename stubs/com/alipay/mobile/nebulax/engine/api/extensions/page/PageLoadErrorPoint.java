// Stand-in for the NebulaX engine API: the extension told of a page load error.
package com.alipay.mobile.nebulax.engine.api.extensions.page;

public interface PageLoadErrorPoint {
    void onPageLoadError(String url, int code, String msg, String subMsg);
}

// Stand-in for Nebula's provider of the web kernel's install path.
package com.alipay.mobile.nebula.provider;

import android.content.Context;

public interface H5WebViewPathProvider {
    String getWebViewPath(Context context);

    void sendWebViewCreateFailMsg(String msg);
}

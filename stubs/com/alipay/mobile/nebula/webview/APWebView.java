// Stand-in for Nebula's web view: Android's WebView, which reports itself as the system kernel.
package com.alipay.mobile.nebula.webview;

import android.content.Context;
import android.webkit.WebView;

public class APWebView extends WebView {
    public enum WebViewType { SYSTEM_BUILD_IN, THIRD_PARTY }

    public APWebView(Context context) {
        super(context);
    }

    public WebViewType getType() {
        return WebViewType.SYSTEM_BUILD_IN;
    }
}

// Stand-in for the Nebula core's web-kernel choice.
package com.alipay.mobile.nebulacore.env;

import android.os.Bundle;

import com.alipay.mobile.nebula.util.H5Utils;

public class H5WebViewChoose {
    /** A page that asks for the system WebView needs no UC kernel. */
    public static boolean notNeedInitUc(Bundle bundle) {
        return H5Utils.getBoolean(bundle, "useSysWebView", false);
    }
}

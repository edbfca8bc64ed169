// Stand-in for mPaaS's H5 entry (the mPaaS runtime cannot be had here): a WebView page on the
// page the params name, and a record of the mini programs it was asked to start.
package com.mpaas.nebula.adapter.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;

import java.util.ArrayList;
import java.util.List;

public class MPNebula {
    /** The apps startApp was asked to start, with their params. */
    public static final List<Bundle> startedApps = new ArrayList<>();

    public static void getH5ViewAsync(Activity activity, Bundle params, H5PageReadyListener listener) {
        WebView webView = new WebView(activity);
        String url = params.getString("url");
        if (url != null) webView.loadUrl(url);
        activity.runOnUiThread(() -> listener.getH5Page(() -> (View) webView));
    }

    public static void startApp(String appId, Bundle params) {
        Bundle app = new Bundle(params);
        app.putString("appId", appId);
        startedApps.add(app);
    }
}

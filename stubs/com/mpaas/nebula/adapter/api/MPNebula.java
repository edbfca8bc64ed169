// Stand-in for the mPaaS Nebula adapter API: H5 pages served by the WebView engine proxy, mini-program starts recorded.
package com.mpaas.nebula.adapter.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alipay.mobile.h5container.api.H5BasePage;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.engine.webview.WebViewEngineProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MPNebula {
    private static final String TAG = "MPNebula";

    /** The mini programs asked for, as "appId params". */
    public static final List<String> startedApps = new CopyOnWriteArrayList<>();

    /**
     * Builds a page for the params ("url" names the page, "appId" the app), has a WebView engine
     * set up, initialised and create its view, loads the url and hands the page to the listener on
     * the main thread.
     */
    public static void getH5ViewAsync(final Activity activity, final Bundle params, final H5PageReadyListener listener) {
        Log.i(TAG, "getH5ViewAsync " + params);
        final H5BasePage page = new H5BasePage(params);
        final String url = page.getParams().getString("url");
        final WebViewEngineProxy engine = new WebViewEngineProxy(activity, page, page.getParams().getString("appId"));
        Bundle setupOptions = new Bundle();
        // The system WebView stands in for the UC kernel here.
        setupOptions.putBoolean("firstInitAndroidWebview", true);
        engine.setup(setupOptions, null, null);
        InitParams initParams = new InitParams();
        initParams.startParams = page.getParams();
        initParams.mainResourceUrl = url;
        engine.init(initParams, success -> ExecutorUtils.runOnMain(() -> {
            if (!success) {
                Log.e(TAG, "engine init failed for " + url);
                return;
            }
            NXView view = engine.create(activity, page, new CreateParams());
            page.setContentView(view.getView());
            if (url != null) {
                LoadParams loadParams = new LoadParams();
                loadParams.url = url;
                view.load(loadParams);
            }
            listener.getH5Page(page);
        }));
    }

    public static void startApp(String appId, Bundle params) {
        startedApps.add(appId + " " + params);
        Log.i(TAG, "startApp " + appId + " " + params);
    }
}

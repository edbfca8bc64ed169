// Stand-in for the mPaaS Nebula adapter API: H5 pages served by the WebView engine proxy, mini-program starts recorded.
// An H5 app named by its id opens at its entry page on the H5 apps' host, the setting "nebula.h5.host"
// (a system property), by default the "h5/" path of the school server ("school.base.url").
package com.mpaas.nebula.adapter.api;

import android.app.Activity;
import android.net.Uri;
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
     * Builds a page for the params ("url" names the page, "appId" the app, whose entry page with the
     * other params as its start params is the page when no url is given), has a WebView engine set
     * up, initialised and create its view, loads the url and hands the page to the listener on the
     * main thread.
     */
    public static void getH5ViewAsync(final Activity activity, final Bundle params, final H5PageReadyListener listener) {
        Log.i(TAG, "getH5ViewAsync " + params);
        final H5BasePage page = new H5BasePage(params);
        final String url = page.getParams().getString("url", entryUrl(page.getParams()));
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

    /** The entry page of the params' H5 app with the other params as its query, or null without an app id. */
    static String entryUrl(Bundle params) {
        String appId = params.getString("appId");
        if (appId == null) return null;
        String host = System.getProperty("nebula.h5.host", System.getProperty("school.base.url", "http://127.0.0.1:8787/") + "h5/");
        Uri.Builder entry = Uri.parse(host).buildUpon().appendPath(appId).appendPath("index.html");
        for (String key : params.keySet()) {
            if (!key.equals("appId") && !key.equals("url")) entry.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        return entry.build().toString();
    }

    /**
     * Only records and logs here; the real adapter opens the mini program.
     */
    public static void startApp(String appId, Bundle params) {
        startedApps.add(appId + " " + params);
        Log.i(TAG, "startApp " + appId + " " + params);
    }
}

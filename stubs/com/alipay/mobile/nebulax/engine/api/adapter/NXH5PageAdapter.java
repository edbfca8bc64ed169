// Stand-in for the NebulaX engine API: the legacy H5 page calls a view answers.
package com.alipay.mobile.nebulax.engine.api.adapter;

import android.view.View;

public interface NXH5PageAdapter {
    int getPageId();

    Object getLegacyH5WebView();

    void loadDataWithBaseURL(String url, String data, String mimetype, String encoding, String errorUrl);

    void setTextSize(int size);

    void setViewParams(String type, String params);

    boolean scriptbizLoadedAndBridgeLoaded();

    void showErrorView(View errorView);

    void setBackBehavior(String backBehavior);

    void setShouldResumeWebView(boolean shouldResume);

    boolean isShouldResumeWebView();

    void insertJS(String js);

    Object getH5WebViewAdapter();
}

package com.alipay.mobile.nebulax.engine.cube.adapter;

import android.app.Activity;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.cube.view.CubeNXView;

/**
 * Stands a Cube view in where the H5 container expects its web view: the page, its view, the
 * bridge, the activity and the client.
 */
public class CubeH5WebViewAdapter {

    private final CubeNXView view;

    private final H5Page h5Page;

    private NXBridge bridge;

    private Activity activity;

    private CubeWebViewClient webViewClient;

    /**
     * The bridge, activity and client stay null until their setters run.
     */
    public CubeH5WebViewAdapter(CubeNXView view, H5Page h5Page) {
        this.view = view;
        this.h5Page = h5Page;
    }

    public void setBridge(NXBridge bridge) {
        this.bridge = bridge;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWebViewClient(CubeWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }
}

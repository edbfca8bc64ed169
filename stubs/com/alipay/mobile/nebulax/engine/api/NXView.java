// Stand-in for the NebulaX engine API: a page view made by an engine.
package com.alipay.mobile.nebulax.engine.api;

import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.bridge.model.InternalProcessor;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;
import com.alipay.mobile.nebulax.engine.api.model.GoBackCallback;
import com.alipay.mobile.nebulax.engine.api.model.LoadParams;
import com.alipay.mobile.nebulax.engine.api.model.ScrollChangedCallback;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.kernel.node.Node;

public interface NXView {
    Node getNode();

    View getView();

    void init();

    void load(LoadParams loadParams);

    void reload();

    void forceLoad(String url);

    void stopLoading();

    void runExit(ExitCallback exitCallback);

    void goBack(GoBackCallback goBackCallback);

    void onPause();

    void onResume();

    void destroy();

    NXBridge getNebulaXBridge();

    String getViewId();

    boolean isH5View();

    void setWorkerProxy(WorkerProxy proxy);

    Bitmap getCapture(int range);

    int getScrollY();

    void sendEvent(String event, JSONObject data);

    void setScrollChangedCallback(ScrollChangedCallback scrollChangedCallback);

    InternalProcessor getInternalProcessor();
}

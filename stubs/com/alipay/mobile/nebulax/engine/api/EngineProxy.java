// Stand-in for the NebulaX engine API: an engine (one per app) that sets up, initialises and creates page views.
package com.alipay.mobile.nebulax.engine.api;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.nebulax.engine.api.model.CreateParams;
import com.alipay.mobile.nebulax.engine.api.model.EngineInitCallback;
import com.alipay.mobile.nebulax.engine.api.model.EngineSetupCallback;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerProxy;
import com.alipay.mobile.nebulax.kernel.node.Node;

public interface EngineProxy {
    void setup(Bundle options, Bundle setupParams, EngineSetupCallback callback);

    void init(InitParams params, EngineInitCallback callback);

    NXView create(Activity activity, Node node, CreateParams createParams);

    void destroy();

    Node getNode();

    String getAppId();

    String getInstanceId();

    Bundle getStartParams();

    WorkerProxy getWorkerProxy();

    NXView getByViewId(String viewId);

    void removeView(NXView view);
}

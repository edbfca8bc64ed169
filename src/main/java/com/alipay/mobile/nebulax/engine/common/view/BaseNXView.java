package com.alipay.mobile.nebulax.engine.common.view;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.model.InitParams;
import com.alipay.mobile.nebulax.kernel.node.Node;

/**
 * Base of the engines' page views: the engine, the activity, the node it renders and the
 * engine's init params.
 */
public abstract class BaseNXView implements NXView {

    protected EngineProxy engineProxy;

    protected Activity activity;

    protected Node node;

    protected InitParams initParams;

    /**
     * engineProxy may be null, and then every event is intercepted.
     */
    public BaseNXView(EngineProxy engineProxy, Activity activity, Node node, InitParams initParams) {
        this.engineProxy = engineProxy;
        this.activity = activity;
        this.node = node;
        this.initParams = initParams;
    }

    @Override
    public Node getNode() {
        return node;
    }

    /** A view that has left its engine (destroyed) sends no more events. */
    protected boolean interceptEvent(String event, JSONObject data) {
        // true drops the event. This base drops only when engineProxy is null, and subclasses may
        // drop more.
        return engineProxy == null;
    }
}

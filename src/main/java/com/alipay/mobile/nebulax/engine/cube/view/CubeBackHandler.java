package com.alipay.mobile.nebulax.engine.cube.view;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.model.GoBackCallback;
import com.alipay.mobile.nebulax.engine.common.view.PageState;

/**
 * Back on a Cube page: a page has no history of its own, so once it has started loading it is
 * told of the back ("back" event) and the container then goes back.
 */
public class CubeBackHandler {

    private final NXBridge bridge;

    private final CubeNXView view;

    /**
     * This is null until setPageState is called, and no back event is sent while it is null.
     */
    private PageState pageState;

    public CubeBackHandler(NXBridge bridge, CubeNXView view) {
        this.bridge = bridge;
        this.view = view;
    }

    public void setPageState(PageState pageState) {
        this.pageState = pageState;
    }

    /**
     * The back event goes out only in LOAD_STARTED. The callback is always told false, so the
     * container does its own back even after the page has seen the event.
     */
    public void goBack(GoBackCallback goBackCallback) {
        if (pageState == PageState.LOAD_STARTED) {
            view.sendEvent("back", new JSONObject());
        }
        if (goBackCallback != null) {
            goBackCallback.afterProcess(false);
        }
    }
}

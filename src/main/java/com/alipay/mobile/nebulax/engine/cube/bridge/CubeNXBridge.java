package com.alipay.mobile.nebulax.engine.cube.bridge;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeH5WebViewAdapter;
import com.alipay.mobile.nebulax.engine.cube.view.CubeNXView;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.cubecore.api.CKApp;

/**
 * The JSAPI bridge of a Cube page: ties the node, the view, the Cube app, the page and its
 * adapter together.
 */
public class CubeNXBridge implements NXBridge {

    private final Node node;

    private final CubeNXView view;

    private final CKApp cubeApp;

    private final H5Page h5Page;

    private final CubeH5WebViewAdapter adapter;

    /**
     * All fields are final, so a bridge stays tied to one view, Cube app and page for its whole
     * life.
     */
    public CubeNXBridge(Node node, CubeNXView view, CKApp cubeApp, H5Page h5Page, CubeH5WebViewAdapter adapter) {
        this.node = node;
        this.view = view;
        this.cubeApp = cubeApp;
        this.h5Page = h5Page;
        this.adapter = adapter;
    }
}

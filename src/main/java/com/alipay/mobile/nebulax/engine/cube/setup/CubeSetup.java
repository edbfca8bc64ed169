/*
 * Prepares the Cube SDK in two steps. preLoad registers the HTTP, image and log handlers once per
 * process. setup asks the SDK to load from the UC path and framework script and relays the outcome
 * to the caller's listener. The setuped flag turns true only on a successful load, and
 * CubeAppFactory.createApp throws until then.
 */
package com.alipay.mobile.nebulax.engine.cube.setup;

import com.alipay.mobile.nebulax.engine.cube.adapter.CubeHttpHandler;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeImageHandler;
import com.alipay.mobile.nebulax.engine.cube.adapter.CubeLogHandler;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.platform.api.CubeKitSDK;
import com.antfin.cube.platform.api.ICubeKitSDK;
import com.antfin.cube.platform.handler.CKException;

/**
 * Once per process: hands the engine's network, image and log hooks to the Cube SDK (preLoad),
 * then loads the Cube framework (setup).
 */
public class CubeSetup {

    private static volatile boolean preloaded;

    /**
     * Marked volatile so that any thread calling isSetuped sees the value written by the SDK's
     * load callback.
     */
    private static volatile boolean setuped;

    public static synchronized void preLoad(Node node) {
        if (!preloaded) {
            CubeKitSDK.getInstance().registerHandlers(new CubeHttpHandler(), new CubeImageHandler(), new CubeLogHandler());
            preloaded = true;
        }
    }

    public static boolean isSetuped() {
        return setuped;
    }

    public static void setup(String ucPath, String frameworkScript, final ICubeKitSDK.CubeKitLoadListener listener) {
        CubeKitSDK.getInstance().setup(ucPath, frameworkScript, new ICubeKitSDK.CubeKitLoadListener() {
            @Override
            public void onCubeLoadError(CKException error) {
                listener.onCubeLoadError(error);
            }

            @Override
            public void onCubeLoaded() {
                // Set before the listener runs, so work the listener starts can already create
                // apps.
                setuped = true;
                listener.onCubeLoaded();
            }
        });
    }
}

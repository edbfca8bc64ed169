package com.alipay.mobile.nebulax.engine.cube.app;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.nebulax.engine.cube.setup.CubeSetup;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.cubecore.api.CKApp;

/**
 * Builds the Cube app of an engine: from its main document, or, without one, as a single-page
 * app started from options' documentUrl. Null when there is neither.
 */
public class CubeAppFactory {

    public static CKApp createApp(Node node, String mainDocument, Bundle options, Bundle startParams) {
        // The flag is set only once CubeSetup.setup reports onCubeLoaded. preLoad alone is not
        // enough.
        if (!CubeSetup.isSetuped()) {
            throw new IllegalStateException("cube is not set up");
        }
        // options is read only when mainDocument is empty.
        if (TextUtils.isEmpty(mainDocument) && TextUtils.isEmpty(options.getString("documentUrl"))) {
            return null;
        }
        // An empty mainDocument reaches CKApp as null, which starts the single-page app.
        return new CKApp(TextUtils.isEmpty(mainDocument) ? null : mainDocument, options);
    }
}

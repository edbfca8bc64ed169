package com.alipay.mobile.nebulaappproxy.utils.pkg;

import android.net.Uri;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulax.common.utils.IOUtils;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;

/**
 * Reads files of a tiny app's package through the page's resource pipeline.
 */
public class TinyAppPkgUtils {

    /** The bytes of fileName in the page's package, or null when the package has no such file. */
    public static byte[] getData(H5Page h5Page, String fileName) {
        // fileName serves as both the URI and the origin URL. The page node selects which package
        // it is resolved in.
        ResourcesLoadResponse response = ExtensionPoint.as(ResourcesLoadPoint.class).node(h5Page).create()
                .load(ResourcesLoadContext.newBuilder()
                        .uri(Uri.parse(fileName))
                        .originUrl(fileName)
                        .sourceNode(h5Page)
                        .build());
        // A missing response, resource or stream all give null, so null does not tell a failed
        // load from an absent file.
        if (response != null && response.webResourceResponse != null && response.webResourceResponse.getData() != null) {
            // The whole file is read into memory.
            return IOUtils.readToByte(response.webResourceResponse.getData());
        }
        return null;
    }
}

// Stand-in for the NebulaX engine API: a resource found in the offline package.
package com.alipay.mobile.nebulax.engine.api.extensions.resources.model;

import android.webkit.WebResourceResponse;

public class ResourcesLoadResponse {
    public WebResourceResponse webResourceResponse;

    public ResourcesLoadResponse(WebResourceResponse webResourceResponse) {
        this.webResourceResponse = webResourceResponse;
    }
}

// Stand-in for the NebulaX engine API: the extension that serves resources from an app's offline package.
package com.alipay.mobile.nebulax.engine.api.extensions.resources;

import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;

public interface ResourcesLoadPoint {
    ResourcesLoadResponse load(ResourcesLoadContext context);

    ResourcesLoadResponse loadGlobalResource(String url);
}

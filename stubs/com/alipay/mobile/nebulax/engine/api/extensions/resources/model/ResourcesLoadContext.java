// Stand-in for the NebulaX engine API: a resource request to the offline package.
package com.alipay.mobile.nebulax.engine.api.extensions.resources.model;

import android.net.Uri;

import com.alipay.mobile.nebulax.kernel.node.Node;

public class ResourcesLoadContext {
    public Uri uri;
    public boolean isMainDoc;
    public String originUrl;
    public Node sourceNode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ResourcesLoadContext c = new ResourcesLoadContext();

        public Builder uri(Uri uri) { c.uri = uri; return this; }

        public Builder isMainDoc(boolean isMainDoc) { c.isMainDoc = isMainDoc; return this; }

        public Builder originUrl(String originUrl) { c.originUrl = originUrl; return this; }

        public Builder sourceNode(Node node) { c.sourceNode = node; return this; }

        public ResourcesLoadContext build() { return c; }
    }
}

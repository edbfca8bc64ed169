// Stand-in for NebulaX's HTTP request model.
package com.alipay.mobile.nebulax.common.network.http;

public class NXHttpRequest {
    public String method;
    public byte[] requestData;
    public long timeout;
    public String url;
    public boolean useSpdy;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final NXHttpRequest r = new NXHttpRequest();

        public Builder method(String method) { r.method = method; return this; }

        public Builder requestData(byte[] data) { r.requestData = data; return this; }

        public Builder timeout(long timeout) { r.timeout = timeout; return this; }

        public Builder url(String url) { r.url = url; return this; }

        public Builder useSpdy(boolean useSpdy) { r.useSpdy = useSpdy; return this; }

        public NXHttpRequest build() { return r; }
    }
}

// Stand-in for the mPaaS transport's request.
package com.alipay.mobile.common.transport;

public class Request {
    private TransportCallback callback;

    public void setTransportCallback(TransportCallback callback) {
        this.callback = callback;
    }

    public TransportCallback getCallback() {
        return callback;
    }
}

// Stand-in for the Cube SDK's own HTTP request object, as it hands requests to the network hook.
package com.antfin.cube.platform.handler;

import java.util.HashMap;
import java.util.Map;

public class CKHttpRequest implements ICKRequestHandler.ICKHttpRequest {
    public static final String PARAM_KEY_APP_INSTANCE = "PARAM_KEY_APP_INSTANCE";
    public static final String PARAM_KEY_PAGE_INSTANCE = "PARAM_KEY_PAGE_INSTANCE";

    private final String url;
    private final String method;
    private final byte[] body;
    private final long timeouts;
    private final Map<String, Object> parameters = new HashMap<>();

    public CKHttpRequest(String url, String method, byte[] body, long timeouts) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.timeouts = timeouts;
    }

    public CKHttpRequest param(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    @Override public String getUrl() { return url; }

    @Override public Map<String, Object> getParameters() { return parameters; }

    @Override public String getMethod() { return method; }

    @Override public byte[] getBody() { return body; }

    @Override public long getTimeouts() { return timeouts; }
}

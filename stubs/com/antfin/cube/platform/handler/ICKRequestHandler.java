// Stand-in for the Cube SDK's network hook interface.
package com.antfin.cube.platform.handler;

import java.util.Map;

public interface ICKRequestHandler {
    void sendRequest(ICKHttpRequest httpRequest, ICKOnHttpListener onHttpListener);

    interface ICKHttpRequest {
        String getUrl();

        Map<String, Object> getParameters();

        String getMethod();

        byte[] getBody();

        long getTimeouts();
    }

    interface ICKOnHttpListener {
        void onHttpFinish(ICKHttpResponse response);
    }

    interface ICKHttpResponse {
        byte[] getData();

        String getErrorCode();

        String getErrorMessage();

        int getStatusCode();
    }
}

// Stand-in for the mPaaS transport's callback.
package com.alipay.mobile.common.transport;

public interface TransportCallback {
    void onPreExecute(Request request);

    void onPostExecute(Request request, Response response);

    void onProgressUpdate(Request request, double progress);

    void onCancelled(Request request);

    void onFailed(Request request, int code, String msg);
}

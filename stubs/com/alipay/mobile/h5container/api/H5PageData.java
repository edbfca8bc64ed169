// Stand-in for the H5 container's per-page performance data.
package com.alipay.mobile.h5container.api;

public class H5PageData {
    private volatile String pageUrl;
    private volatile long startTime;

    public void onPageStarted(String url) {
        pageUrl = url;
        startTime = System.currentTimeMillis();
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public long getStartTime() {
        return startTime;
    }
}

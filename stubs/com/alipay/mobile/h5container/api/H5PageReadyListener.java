// Stand-in for the mPaaS H5 container's page-ready callback (the mPaaS runtime cannot be had here).
package com.alipay.mobile.h5container.api;

public interface H5PageReadyListener {
    void getH5Page(H5Page page);
}

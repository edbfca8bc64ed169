// Stand-in for the mPaaS H5 container's page (the mPaaS runtime cannot be had here).
package com.alipay.mobile.h5container.api;

import android.view.View;

public interface H5Page {
    View getContentView();
}

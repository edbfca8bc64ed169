// Stand-in for the H5 container's page interface (a page is also a node of the NebulaX tree).
package com.alipay.mobile.h5container.api;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.nebulax.kernel.node.Node;

public interface H5Page extends Node {
    H5PageData getPageData();

    int getPageId();

    Bundle getParams();

    View getContentView();
}

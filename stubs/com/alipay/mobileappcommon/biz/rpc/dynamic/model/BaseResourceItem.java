// Stand-in for the mPaaS dynamic-release RPC model: the identity of one released resource.
package com.alipay.mobileappcommon.biz.rpc.dynamic.model;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

public class BaseResourceItem {
    public final String resId;
    public final String resVersion;
    public final int resStatus;

    public BaseResourceItem(DynamicResourceItem item) {
        this.resId = item.resId;
        this.resVersion = item.resVersion;
        this.resStatus = item.resStatus;
    }

    @Override
    public String toString() {
        return "resId='" + resId + "', resVersion='" + resVersion + "', resStatus=" + resStatus;
    }
}

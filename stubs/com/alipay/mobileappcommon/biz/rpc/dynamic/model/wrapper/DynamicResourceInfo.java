// Stand-in for the mPaaS dynamic-release RPC model: one release as the server sends it.
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

import java.util.List;

public final class DynamicResourceInfo {
    public boolean success;
    public DynamicResourceBizType bizType;
    public String version;
    public boolean rollback;
    public List<DynamicResourceItem> item;

    @Override
    public String toString() {
        return "DynamicResourceInfo{success=" + success + ", bizType=" + bizType + ", version='" + version
                + "', rollback=" + rollback + ", item=" + item + "}";
    }
}

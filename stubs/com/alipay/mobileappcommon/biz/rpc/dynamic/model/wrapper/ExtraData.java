// Stand-in for the mPaaS dynamic-release RPC model: one key/value attached to a resource.
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

public final class ExtraData {
    public String key;
    public String value;

    public ExtraData(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

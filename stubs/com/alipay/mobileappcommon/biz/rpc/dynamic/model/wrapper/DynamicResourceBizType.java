// Stand-in for the mPaaS dynamic-release RPC model: kinds of released resources.
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

public enum DynamicResourceBizType {
    HOTPATCH,
    BUNDLE,
    BIRDNEST,
    CMD,
    RESOURCE
}

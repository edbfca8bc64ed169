// Stand-in for the mPaaS dynamic-release RPC model: one resource of a release as the server sends it.
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DynamicResourceItem {
    public String resId;
    public String resVersion;
    /** 0 rollback, 1 apply. */
    public int resStatus;
    public String issueDesc;
    public String fileMD5;
    public String fileContent;
    public String fileUrl;
    public String diffContent;
    public String diffUrl;
    public String diffMD5;
    public List<ExtraData> resExtraData;

    /** The item's extra data as log parameters. */
    public Map<String, String> getLogParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (resExtraData != null) {
            for (ExtraData data : resExtraData) {
                if (data != null) params.put(data.key, data.value);
            }
        }
        return params;
    }

    @Override
    public String toString() {
        return "DynamicResourceItem{resId='" + resId + "', resVersion='" + resVersion + "', resStatus=" + resStatus + "}";
    }
}

/*
 * Wraps a dynamic resource item from the RPC model with its biz type name, its biz version, two
 * local file names and a list of network addresses. The file names come from resId and resVersion
 * plus an extension chosen by biz type. The network addresses come from comma-separated values
 * under "net" keys in the item's extra data.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.c;

import android.text.TextUtils;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.BaseResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.ExtraData;

import java.util.ArrayList;
import java.util.List;

public final class DownloadItem extends BaseResourceItem {
    public final String bizType;
    public final String bizVersion;
    public final String fileName;
    public final String diffFileName;
    public final List<String> netAddresses;

    public DownloadItem(DynamicResourceBizType dynamicResourceBizType, String bizVersion, DynamicResourceItem item) {
        super(item);
        this.netAddresses = new ArrayList<>();
        // Holds the enum constant name, not the enum itself.
        this.bizType = dynamicResourceBizType.name();
        this.bizVersion = bizVersion;
        String fileExt = getFileExtension(dynamicResourceBizType);
        this.fileName = item.resId + "@" + item.resVersion + fileExt;
        this.diffFileName = item.resId + "@" + item.resVersion + "_diff" + fileExt;

        List<ExtraData> dataList = item.resExtraData;
        if (dataList != null) {
            for (ExtraData data : dataList) {
                // The key is matched case-insensitively, and null entries and empty values are
                // skipped. If several entries carry a "net" key, their addresses are all appended
                // in order.
                if (data != null && "net".equalsIgnoreCase(data.key) && !TextUtils.isEmpty(data.value)) {
                    // Values are not trimmed, and String.split keeps inner empty parts, so "a,
                    // b,,c" yields "a", " b", "", "c"; only trailing empty parts are dropped.
                    String[] netArr = data.value.split(",");
                    for (String net : netArr) {
                        this.netAddresses.add(net);
                    }
                }
            }
        }
    }

    private static String getFileExtension(DynamicResourceBizType dynamicResourceBizType) {
        switch (dynamicResourceBizType) {
            case HOTPATCH:
            case BUNDLE:
                return ".jar";
            default:
                return ".dyre";
        }
    }

    /**
     * netAddresses is left out of this string.
     */
    @Override
    public final String toString() {
        return "DownloadItem{" + super.toString() + ", drt='" + this.bizType
                + '\'' + ", drv='" + this.bizVersion + '\'' + ", fileName='" + this.fileName
                + '\'' + ", diffFileName='" + this.diffFileName + '\'' + "}";
    }
}

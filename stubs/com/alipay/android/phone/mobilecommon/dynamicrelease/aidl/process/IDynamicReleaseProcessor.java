// Stand-in for the mPaaS dynamic-release AIDL processor interface of the separate process.
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.process;

public interface IDynamicReleaseProcessor {
    boolean unzip(String zipPath, String outPath);
}

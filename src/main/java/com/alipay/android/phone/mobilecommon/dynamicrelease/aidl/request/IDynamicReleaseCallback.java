package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request;

/**
 * Told how a requested dynamic release ended. Error codes: -6 database, -7 failed, -8 unexpected
 * result.
 */
public interface IDynamicReleaseCallback {
    void onFinish(boolean needRestart);

    /**
     * code is one of the negative codes listed above.
     */
    void onError(int code, String msg);
}

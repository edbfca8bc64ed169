package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

/**
 * Outcome of processing one dynamic release in the processor.
 */
public enum DynamicReleaseProcessResult {
    SUCCESS,
    SUCCESS_NEED_RESTART,
    FAILED,
    NOT_PROCESSED,
    EXCEPTION
}

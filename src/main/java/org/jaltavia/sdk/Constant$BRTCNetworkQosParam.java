package org.jaltavia.sdk;

public class Constant$BRTCNetworkQosParam {
    public enum BRTCVideoQosPreference {
        BRTCVideoQosPreferenceSmooth,
        BRTCVideoQosPreferenceClear
    }
}

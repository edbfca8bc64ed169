package org.jaltavia.sdk;

public enum Constant$BRTCUserOfflineReason {
    BRtcUserOfflineReasonQuit(0),
    BRtcUserOfflineReasonDropped(1),
    BRtcUserOfflineReasonEvicted(2),
    BRtcUserOfflineReasonRejoined(3),
    BRtcUserOfflineReasonTokenExpire(4),
    BRtcUserOfflineReasonRoomClose(5);

    private final int value;

    Constant$BRTCUserOfflineReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

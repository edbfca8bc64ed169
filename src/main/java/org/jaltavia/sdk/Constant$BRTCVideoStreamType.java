package org.jaltavia.sdk;

public enum Constant$BRTCVideoStreamType {
    BRTCVideoStreamTypeBig(0),
    BRTCVideoStreamTypeSmall(1);

    private final int value;

    Constant$BRTCVideoStreamType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package org.jaltavia.sdk;

public enum Constant$BRTCVideoMirrorMode {
    BRTCVideoMirrorNone(0),
    BRTCVideoMirrorHorizontal(1),
    BRTCVideoMirrorVertical(2),
    BRTCVideoMirrorHorizontalVertical(3);

    private final int value;

    Constant$BRTCVideoMirrorMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

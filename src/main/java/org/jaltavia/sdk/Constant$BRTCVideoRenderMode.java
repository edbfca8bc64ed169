package org.jaltavia.sdk;

public enum Constant$BRTCVideoRenderMode {
    BRTCVideoRenderModeFit(0),
    BRTCVideoRenderModeFill(1);

    private final int value;

    Constant$BRTCVideoRenderMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package org.jaltavia.sdk;

public enum Constant$BRTCLogLevel {
    BRTCLogLevelVerbose(0),
    BRTCLogLevelDebug(1),
    BRTCLogLevelInfo(2),
    BRTCLogLevelWarn(3),
    BRTCLogLevelError(4),
    BRTCLogLevelNone(5);

    private final int value;

    Constant$BRTCLogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

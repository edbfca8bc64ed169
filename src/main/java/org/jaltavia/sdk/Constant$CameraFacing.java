package org.jaltavia.sdk;

public enum Constant$CameraFacing {
    FRONT,
    BACK
}

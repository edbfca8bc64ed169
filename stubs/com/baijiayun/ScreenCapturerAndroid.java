// Stand-in for the media SDK's WebRTC-fork screen capturer over a MediaProjection permission intent.
package com.baijiayun;

import android.content.Intent;

public class ScreenCapturerAndroid implements VideoCapturer {
    public final Intent mediaProjectionPermissionResultData;
    public boolean capturing;
    public int width;
    public int height;
    public int framerate;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        // Only records the request; WebRTC's class needs initialize() and starts a MediaProjection
        // here.
        capturing = true;
    }

    @Override
    public void stopCapture() {
        capturing = false;
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}

// Stand-in for the media SDK's WebRTC-fork VideoCapturer (a device that the JVM does not have).
package com.baijiayun;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture();

    boolean isScreencast();
}

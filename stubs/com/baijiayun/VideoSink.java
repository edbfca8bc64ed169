// Stand-in for the media SDK's WebRTC-fork VideoSink.
package com.baijiayun;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}

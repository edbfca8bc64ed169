// Stand-in for the media SDK's capture frame hook.
package rtc.vloud.client.core.video;

import com.baijiayun.VideoFrame;

public interface VideoFrameHook {
    void onCapturerStarted(boolean isScreenCapture);

    void onCapturerStopped();

    VideoFrame processFrame(VideoFrame frame);
}

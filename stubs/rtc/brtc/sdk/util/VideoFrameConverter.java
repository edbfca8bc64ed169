// Stand-in for the media SDK's frame converter between its frames and the app's frame data beans.
package rtc.brtc.sdk.util;

import com.baijiayun.VideoFrame;

import brtc.engine.FrameMeta;
import brtc.engine.VideoFrameData;

public class VideoFrameConverter {
    public static VideoFrameData toFrameData(VideoFrame frame) {
        if (frame == null) return null;
        VideoFrameData data = new VideoFrameData();
        data.width = frame.width;
        data.height = frame.height;
        data.rotation = frame.getRotation();
        data.timestamp = frame.getTimestampNs();
        data.meta = new FrameMeta();
        data.meta.width = frame.width;
        data.meta.height = frame.height;
        return data;
    }

    public static VideoFrame toVideoFrame(VideoFrameData data, Object eglContext, Object textureHelper) {
        if (data == null) return null;
        return new VideoFrame(data.width, data.height, data.rotation, data.timestamp);
    }
}

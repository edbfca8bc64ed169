/*
 * A video frame: a pixel buffer with its rotation, size, format, timestamp and optional texture
 * metadata. clone shares the ByteBuffer but gives the copy its own FrameMeta, whose Matrix is
 * still shared.
 */
package brtc.engine;

import java.nio.ByteBuffer;

public class VideoFrameData implements Cloneable {
    public ByteBuffer data;
    public int rotation;
    public int width;
    public int height;
    public int format;
    public long timestamp;
    public FrameMeta meta;

    @Override
    public Object clone() throws CloneNotSupportedException {
        VideoFrameData bean = null;
        try {
            bean = (VideoFrameData)super.clone();
            // 深拷贝元数据
            if (bean.meta != null) bean.meta = (FrameMeta)bean.meta.clone();
        } catch (CloneNotSupportedException e) {
            // On this path the method returns null, so callers cloning a frame should handle a
            // null result.
            e.printStackTrace();
        }
        return bean;
    }
}

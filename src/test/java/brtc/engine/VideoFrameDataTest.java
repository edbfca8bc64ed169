/*
 * Checks that VideoFrameData.clone gives the copy its own FrameMeta: values such as width and
 * textureId carry over, a change to the copy's meta leaves the original's meta unchanged, and a
 * null meta stays null in the clone.
 */
package brtc.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VideoFrameDataTest {
    @Test
    public void cloneCopiesTheMetaData() throws Exception {
        VideoFrameData frame = new VideoFrameData();
        frame.width = 640;
        frame.meta = new FrameMeta();
        frame.meta.textureId = 7;
        VideoFrameData copy = (VideoFrameData) frame.clone();
        copy.meta.mode = 1;
        assertNotSame(frame.meta, copy.meta);
        assertEquals(640, copy.width);
        assertEquals(7, copy.meta.textureId);
        assertEquals(0, frame.meta.mode);

        frame.meta = null;
        assertNull(((VideoFrameData) frame.clone()).meta);
    }
}

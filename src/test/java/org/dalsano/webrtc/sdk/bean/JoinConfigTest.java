/*
 * Builds a JoinConfig and a VloudStreamConfig through their builders and checks what comes out,
 * including derived values: maxFrameRate falling back to frameRate, videoBandwidth summed over the
 * resolutions, one stream per resolution, extra params turned into strings, and an auto layer from
 * extraWidth and extraHeight that does not build up across repeated build calls.
 */
package org.dalsano.webrtc.sdk.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JoinConfigTest {
    @Test
    public void buildersKeepTheirValues() {
        JoinConfig join = new JoinConfig.JoinConfigBuilder().setRoomId("room1@school").setUserId("1001").setPlatform("Android")
                .setSdkVersion("0.3.7").setReserved("r").setFrameRate(15).setMaxFrameRate(30).setWidth(640).setHeight(360).build();
        assertEquals("room1@school", join.roomId);
        assertEquals("1001", join.userId);
        assertEquals("Android", join.platform);
        assertEquals("0.3.7", join.sdkVersion);
        assertEquals("r", join.reserved);
        assertEquals(15, join.frameRate);
        assertEquals(30, join.maxFrameRate);
        // With no setMaxFrameRate, maxFrameRate is expected to follow frameRate, 15 here.
        assertEquals(15, new JoinConfig.JoinConfigBuilder().setFrameRate(15).build().maxFrameRate);

        VloudStreamConfig stream = VloudStreamConfig.VloudStreamConfigBuilder.create().setStreamId("1001").setHasAudio(true)
                .setHasVideo(false).setAudioCodec("OPUS").setAudioBandwidth(32).setVideoCodec("H264").setFps(15)
                .addResolution(320, 180, 200).addResolution(640, 360, 400)
                .addExtraParams(Collections.singletonMap("echo_cancellation", false)).build();
        assertEquals("1001", stream.streamId);
        assertEquals(false, stream.hasVideo);
        assertEquals("OPUS", stream.audioCodec);
        assertEquals(32, stream.audioBandwidth);
        // 600 is the sum of the third addResolution arguments, 200 + 400, since no video bandwidth
        // is set directly.
        assertEquals(600, stream.videoBandwidth);
        assertEquals(2, stream.getStreamCount());
        assertEquals(320, stream.getVideoStreams().get(0).getWidth());
        // The Boolean false is expected back as the string "false".
        assertEquals("false", stream.extraParams.get("echo_cancellation"));
        assertEquals(VloudStreamConfig.VideoStreamType.BIG, stream.streamType);

        // the extra resolution adds one auto layer to each stream built, not one more each time
        VloudStreamConfig.VloudStreamConfigBuilder builder = VloudStreamConfig.VloudStreamConfigBuilder.create()
                .addResolution(640, 360, 400);
        builder.extraWidth = 320;
        builder.extraHeight = 180;
        assertEquals(2, builder.build().getStreamCount());
        // The second build is the real check: a layer kept in the builder by the first build would
        // make this 3.
        assertEquals(2, builder.build().getStreamCount());
    }
}

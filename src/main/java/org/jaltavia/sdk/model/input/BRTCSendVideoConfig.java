/*
 * A mutable holder of video send settings, read and written through public fields; nothing here
 * checks their ranges.
 */
package org.jaltavia.sdk.model.input;

/**
 * Video send settings: resolution, bitrate in kbps, frame rate and codec.
 */
public class BRTCSendVideoConfig {
    public enum VideoCodec {
        H264,
        VP8
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_7(7),
        FRAME_RATE_FPS_10(10),
        FRAME_RATE_FPS_15(15),
        FRAME_RATE_FPS_24(24),
        FRAME_RATE_FPS_30(30);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Resolution {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Each config gets its own Resolution, so resizing one config leaves others alone unless the
     * object is shared by assignment.
     */
    public Resolution resolution = new Resolution(640, 360);
    public int bitrate = 400;
    /**
     * A plain int, so any rate can be set, not only the FRAME_RATE values; the default unwraps
     * FRAME_RATE_FPS_15 to 15.
     */
    public int fps = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    public VideoCodec codec = VideoCodec.H264;

    @Override
    public String toString() {
        // With the defaults this prints BRTCSendVideoConfig{640x360, bitrate=400, fps=15,
        // codec=H264}.
        return "BRTCSendVideoConfig{" + resolution.width + "x" + resolution.height + ", bitrate=" + bitrate
                + ", fps=" + fps + ", codec=" + codec + "}";
    }
}

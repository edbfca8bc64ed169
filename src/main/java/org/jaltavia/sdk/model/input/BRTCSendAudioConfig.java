package org.jaltavia.sdk.model.input;

/**
 * Audio send settings: bitrate in kbps, codec and the three voice processing switches.
 */
public class BRTCSendAudioConfig {
    public enum AudioCodec {
        OPUS
    }

    /**
     * All three voice processing switches start on; turning one off reaches the stream as the
     * string "false".
     */
    public boolean echoCancellation = true;
    public boolean noiseSuppression = true;
    public boolean highpassFilter = true;
    /**
     * In kbps, so 32 means 32000 bits per second.
     */
    public int bitrate = 32;
    public AudioCodec codec = AudioCodec.OPUS;

    @Override
    public String toString() {
        return "BRTCSendAudioConfig{bitrate=" + bitrate + ", codec=" + codec + ", aec=" + echoCancellation
                + ", ns=" + noiseSuppression + ", highpass=" + highpassFilter + "}";
    }
}

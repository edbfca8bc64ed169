// Stand-in for the media SDK's volume analyzer: level 0-100 from the RMS of 16-bit PCM.
package rtc.brtc.sdk.util;

import java.nio.ShortBuffer;

public class VolumeAnalyzer {
    public static class VolumeState {
        public int volume;
        /** Frames between reports. */
        public int interval;
        /** Frames left until the next report; 0 means report now. */
        public int countdown;
    }

    public static VolumeState analyze(ShortBuffer samples, int channels, VolumeState state) {
        if (state == null) state = new VolumeState();
        double sum = 0;
        int count = 0;
        while (samples.hasRemaining()) {
            short s = samples.get();
            sum += (double) s * s;
            count++;
        }
        double rms = count == 0 ? 0 : Math.sqrt(sum / count);
        state.volume = (int) Math.min(100, Math.round(rms * 100 / Short.MAX_VALUE));
        state.countdown = state.countdown <= 0 ? Math.max(state.interval, 0) : state.countdown - 1;
        return state;
    }
}

// Stand-in for the media SDK's memory monitor: samples this process's heap use.
package rtc.vloud.client.core.monitor;

import android.content.Context;

public class MemoryInfo {
    static volatile long lastSample = -1;

    /** Used heap in bytes now. */
    static long used() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static void sample() {
        lastSample = used();
    }

    /** Used memory in KB at the last sample (now, if none was taken). */
    public static long getUsage() {
        long sample = lastSample;
        return (sample < 0 ? used() : sample) / 1024;
    }

    /** Used memory in KB now. */
    public static long getUsedMemory(Context context) {
        return used() / 1024;
    }
}

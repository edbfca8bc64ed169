// Stand-in for the media SDK's statistics bean.
package rtc.brtc.engine.model.output;

import java.util.ArrayList;

public class BRTCStatistics {
    public static class LocalStatsItem {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int streamType;
    }

    public static class RemoteStatsItem {
        public String userId;
        public int finalLoss;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int jitterBufferDelay;
        public int streamType;
    }

    public int appCpu;
    public int systemCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    public long memoryUsage;
    public ArrayList<LocalStatsItem> localStatistics;
    public ArrayList<RemoteStatsItem> remoteStatistics;
}

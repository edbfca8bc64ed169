// Stand-in for the media SDK's per-stream state bean.
package rtc.brtc.engine.model.output;

public class StreamState {
    public final String userId;
    public final String streamId;
    public boolean audioMuted = true;
    public boolean videoMuted = true;
    public boolean audioAvailable;
    public boolean videoAvailable;
    /** Audio or video unmuted. */
    public boolean living;
    public boolean publish;
    public boolean subscribe;

    public StreamState(String userId, String streamId) {
        this.userId = userId;
        this.streamId = streamId;
    }

    public String getUserId() { return userId; }

    public String getStreamId() { return streamId; }

    public boolean isAudioMuted() { return audioMuted; }

    public void setAudioMuted(boolean audioMuted) { this.audioMuted = audioMuted; }

    public boolean isVideoMuted() { return videoMuted; }

    public void setVideoMuted(boolean videoMuted) { this.videoMuted = videoMuted; }

    public boolean isAudioAvailable() { return audioAvailable; }

    public void setAudioAvailable(boolean audioAvailable) { this.audioAvailable = audioAvailable; }

    public boolean isVideoAvailable() { return videoAvailable; }

    public void setVideoAvailable(boolean videoAvailable) { this.videoAvailable = videoAvailable; }

    public boolean isLiving() { return living; }

    public void setLiving(boolean living) { this.living = living; }

    public boolean isPublish() { return publish; }

    public void setPublish(boolean publish) { this.publish = publish; }

    public boolean isSubscribe() { return subscribe; }

    public void setSubscribe(boolean subscribe) { this.subscribe = subscribe; }
}

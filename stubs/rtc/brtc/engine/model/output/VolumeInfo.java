// Stand-in for the media SDK's per-user volume bean.
package rtc.brtc.engine.model.output;

public class VolumeInfo {
    public String userId;
    public int volume;

    public VolumeInfo(String userId, int volume) {
        this.userId = userId;
        this.volume = volume;
    }
}

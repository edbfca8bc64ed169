// Stand-in for the media SDK's room configuration bean (what the app gives to joinRoom).
package rtc.brtc.engine.model.input;

import android.content.Context;

public class BRTCConfig {
    public Context context;
    public String appId;
    /** The app's signature, exchanged for a room token at joinRoom. */
    public String sign;
    public String roomId;
}

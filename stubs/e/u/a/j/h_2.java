// Stand-in for GSYVideoPlayer's OrientationUtils (obfuscated e.u.a.j.h_2): turns the screen for the
// player's full-screen mode through the activity's requested orientation.
package e.u.a.j;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class h_2 {
    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private boolean enabled = true;

    public h_2(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /** setEnable: whether the screen follows the device's rotation. */
    public void r(boolean enable) {
        enabled = enable;
    }

    public boolean isEnable() {
        return enabled;
    }

    /** resolveByClick: the full-screen button turns the screen. */
    public void q() {
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** backToProtVideo: back to portrait; the delay before the player may leave full screen. */
    public int m() {
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) return 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }
}

// Stand-in for GSYVideoPlayer's GSYVideoManager (obfuscated e.u.a.c_2); the player is a media host
// that is not rebuilt here.
package e.u.a;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class c_2 {
    /** releaseAllVideos */
    public static void G() {
        StandardGSYVideoPlayer.releaseAll();
    }

    /** backFromWindowFull: true when a player was full screen and has come back from it. */
    public static boolean E(Context context) {
        return StandardGSYVideoPlayer.backFromAnyFull();
    }
}

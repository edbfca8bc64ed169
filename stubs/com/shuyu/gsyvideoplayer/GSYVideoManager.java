// Stand-in for GSYVideoPlayer's GSYVideoManager; the player is a media host
// that is not rebuilt here.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer.releaseAll();
    }

    /** True when a player was full screen and has come back from it. */
    public static boolean backFromWindowFull(Context context) {
        // The context is ignored; only the player last started here is checked.
        return StandardGSYVideoPlayer.backFromAnyFull();
    }
}

// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (obfuscated e.u.a.d.a_2): collects the options
// and hands them to the player on build.
package e.u.a.d;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import e.u.a.f.b;
import e.u.a.f.g;

public class a_2 {
    private View thumbImageView;
    private boolean touchWidget, rotateViewAuto, lockLand, autoFullWithSize, showFullAnimation, needLockFull, cacheWithPlay;
    private String url;
    private b callBack;
    private g lockClickListener;

    /** setThumbImageView */
    public a_2 k(View view) { thumbImageView = view; return this; }
    /** setIsTouchWiget */
    public a_2 e(boolean value) { touchWidget = value; return this; }
    /** setRotateViewAuto */
    public a_2 i(boolean value) { rotateViewAuto = value; return this; }
    /** setLockLand */
    public a_2 g(boolean value) { lockLand = value; return this; }
    /** setAutoFullWithSize */
    public a_2 c(boolean value) { autoFullWithSize = value; return this; }
    /** setShowFullAnimation */
    public a_2 j(boolean value) { showFullAnimation = value; return this; }
    /** setNeedLockFull */
    public a_2 h(boolean value) { needLockFull = value; return this; }
    /** setCacheWithPlay */
    public a_2 d(boolean value) { cacheWithPlay = value; return this; }
    /** setUrl */
    public a_2 l(String value) { url = value; return this; }
    /** setVideoAllCallBack */
    public a_2 m(b value) { callBack = value; return this; }
    /** setLockClickListener */
    public a_2 f(g value) { lockClickListener = value; return this; }

    /** build: sets the player up with these options. */
    public void a(StandardGSYVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.setVideoAllCallBack(callBack);
        player.setLockClickListener(lockClickListener);
        player.setUp(url, cacheWithPlay);
    }
}

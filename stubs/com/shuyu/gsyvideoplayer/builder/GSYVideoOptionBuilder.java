// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects the options
// and hands them to the player on build.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private boolean touchWidget, rotateViewAuto, lockLand, autoFullWithSize, showFullAnimation, needLockFull, cacheWithPlay;
    private String url;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) { touchWidget = value; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { rotateViewAuto = value; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean value) { lockLand = value; return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean value) { autoFullWithSize = value; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { showFullAnimation = value; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean value) { needLockFull = value; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { cacheWithPlay = value; return this; }
    public GSYVideoOptionBuilder setUrl(String value) { url = value; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack value) { callBack = value; return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener value) { lockClickListener = value; return this; }

    /** Sets the player up with these options. */
    public void build(StandardGSYVideoPlayer player) {
        // Only the thumb, callback, lock listener, url and cache flag reach the player in this
        // stub; the touch, rotate, lock-land, auto-full, animation and lock-full options are kept
        // but dropped, while the library's build applies them all.
        player.setThumbImageView(thumbImageView);
        player.setVideoAllCallBack(callBack);
        player.setLockClickListener(lockClickListener);
        player.setUp(url, cacheWithPlay);
    }
}

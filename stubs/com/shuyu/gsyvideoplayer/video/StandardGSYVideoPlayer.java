// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a media host that is not rebuilt here): it
// keeps what it was set up with and asked to play, and reports the video prepared when it starts.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    /** The player that is playing (the one GSYVideoManager releases). */
    private static StandardGSYVideoPlayer current;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private View thumbImageView;
    private GSYSampleCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private String url;
    private String playingUrl;
    private boolean paused;
    private boolean fullscreen;

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public int getEnlargeImageRes() {
        return enlargeImageRes;
    }

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        if (!fullscreen) fullscreenButton.setImageResource(res);
    }

    public int getShrinkImageRes() {
        return shrinkImageRes;
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        if (fullscreen) fullscreenButton.setImageResource(res);
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        if (view != null) addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /** The address to play next. */
    public boolean setUp(String url, boolean cacheWithPlay) {
        this.url = url;
        return url != null;
    }

    /** Plays the address set up, and reports it prepared. */
    public void startPlayLogic() {
        if (url == null) return;
        if (current != null && current != this) current.release();
        current = this;
        playingUrl = url;
        paused = false;
        if (thumbImageView != null) thumbImageView.setVisibility(GONE);
        // In this stub onPrepared comes at once with no media loaded, while the library prepares
        // the media first and calls it later.
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(url);
    }

    public void onVideoPause() {
        // Pause and resume only flip this flag here; no media is paused or resumed, unlike the
        // library.
        paused = true;
    }

    public void onVideoResume() {
        paused = false;
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // In this stub only the flag and the button image change and nothing is returned; the
        // library builds a separate full-screen player in the window and returns it.
        fullscreen = true;
        fullscreenButton.setImageResource(shrinkImageRes);
    }

    /** Full screen follows the screen turning to landscape and back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean actionBar, boolean statusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) startWindowFullscreen(activity, actionBar, statusBar);
        } else if (fullscreen) {
            backFromFull();
        }
    }

    private boolean backFromFull() {
        if (!fullscreen) return false;
        fullscreen = false;
        fullscreenButton.setImageResource(enlargeImageRes);
        if (videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(url);
        return true;
    }

    public void release() {
        playingUrl = null;
        if (current == this) current = null;
    }

    /** The address being played, or null. */
    public String getPlayingUrl() {
        return playingUrl;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public static void releaseAll() {
        if (current != null) current.release();
    }

    public static boolean backFromAnyFull() {
        return current != null && current.backFromFull();
    }
}

/*
 * Acts as a render view that is also a frame sink for one stream. onFrame only records the rotated
 * size of each frame and keeps a running count of frames. The mirror flags are applied to
 * whichever View setView supplies, by flipping that view's scale. setView and each mirror change
 * both call applyMirror, so a view attached after the mirror was set still gets it.
 */
package app.jaltavia.engine;

import android.content.Context;
import android.view.View;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import org.jaltavia.sdk.Constant;

import brtc.engine.BRTCRenderView;

/**
 * The BRTC engine's renderer inside a SurfaceRenderer: takes the stream's frames for the view it
 * draws into, and applies mirror and render mode to that view.
 */
public class BrtcRenderer extends BRTCRenderView implements VideoSink {
    /**
     * Width and height after rotation, taken from the latest frame; both stay 0 until the first
     * frame arrives.
     */
    public int frameWidth;
    public int frameHeight;
    public long frames;

    public BrtcRenderer(Context ctx) {
        super(ctx);
    }

    @Override
    public void initView() {
    }

    public void setView(View target) {
        view = target;
        applyMirror();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        frameWidth = frame.getRotatedWidth();
        frameHeight = frame.getRotatedHeight();
        frames++;
    }

    void applyMirror() {
        if (view == null) return;
        // The view is copied to a local, so the posted task flips the view that was current when
        // the task was posted.
        final View target = view;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.setScaleX(mirrorHorizontal ? -1f : 1f);
                target.setScaleY(mirrorVertical ? -1f : 1f);
            }
        });
    }

    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        mirrorHorizontal = horizontal;
        mirrorVertical = vertical;
        applyMirror();
    }

    @Override
    public void setMirrorVertical(boolean vertical) {
        // Keeps the current horizontal flag and changes only the vertical one.
        setMirror(mirrorHorizontal, vertical);
    }

    @Override
    public void setRenderMode(Constant.BRTCVideoRenderMode mode) {
        renderMode = mode;
    }
}

/*
 * A frame layout view that holds a mirror setting and a render mode and passes them to whichever
 * engine target is attached: a BrtcRenderer through setRenderer, or a TrtcLocalView through
 * setInnerView. The settings live in the inherited fields, so they are kept even when no target is
 * attached yet. setRenderer copies them onto a new renderer at once. Each setter forwards later
 * changes to both targets where present.
 */
package brtc.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import app.jaltavia.engine.BrtcRenderer;
import app.rtc.trtc.TrtcLocalView;
import brtc.engine.BRTCRenderView;
import com.baijiayun.VideoSink;

import org.jaltavia.sdk.Constant;

/**
 * The render view the app creates and places: a frame layout that the engine fills with its own
 * renderer (BRTC) or inner view (TRTC), passing on mirror and render mode.
 */
public class SurfaceRenderer extends BRTCRenderView {
    public BrtcRenderer renderer;
    public TrtcLocalView innerView;

    public SurfaceRenderer(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // setInnerView casts view to FrameLayout, so the view made here must stay a FrameLayout.
        view = new FrameLayout(context);
    }

    public Context getContext() {
        return context;
    }

    /** The mirror flags and render mode the engine's view takes over. */
    public BRTCRenderView getRenderParams() {
        // The engine reads the mirror flags and render mode straight off this view.
        return this;
    }

    public VideoSink getRenderTarget() {
        return renderer;
    }

    public void setRenderer(BrtcRenderer renderer) {
        this.renderer = renderer;
        renderer.setMirror(mirrorHorizontal, mirrorVertical);
        renderer.setRenderMode(renderMode);
    }

    public TrtcLocalView getInnerView() {
        return innerView;
    }

    public void setInnerView(final TrtcLocalView inner) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = (FrameLayout) view;
                if (innerView != null && innerView.getView() != null) {
                    layout.removeView(innerView.getView());
                }
                // A child that already has a parent is skipped, since addView would throw for it.
                if (inner != null && inner.getView() != null && inner.getView().getParent() == null) {
                    layout.addView(inner.getView());
                }
            }
        });
        innerView = inner;
    }

    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        mirrorHorizontal = horizontal;
        mirrorVertical = vertical;
        // Either target may still be null; the stored flags are what setRenderer applies later.
        if (renderer != null) renderer.setMirror(horizontal, vertical);
        if (innerView != null) innerView.setMirror(horizontal, vertical);
    }

    @Override
    public void setMirrorVertical(boolean vertical) {
        // Keeps the current horizontal flag so both targets receive the full pair through
        // setMirror.
        setMirror(mirrorHorizontal, vertical);
    }

    @Override
    public void setRenderMode(Constant.BRTCVideoRenderMode mode) {
        renderMode = mode;
        if (renderer != null) renderer.setRenderMode(mode);
        if (innerView != null) innerView.setRenderMode(mode);
    }
}

package app.rtc.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jaltavia.sdk.Constant;

import brtc.engine.BRTCRenderView;

/**
 * The TRTC engine's view inside a SurfaceRenderer: the SDK's video view, with the mirror and render
 * mode the app set on the SurfaceRenderer.
 */
public class TrtcLocalView extends BRTCRenderView {
    public TrtcLocalView(Context ctx) {
        super(ctx);
    }

    @Override
    public void initView() {
        // getVideoView casts view, so view must stay a TXCloudVideoView.
        view = new TXCloudVideoView(context);
    }

    public TXCloudVideoView getVideoView() {
        return (TXCloudVideoView) view;
    }

    public void applyRenderParams(BRTCRenderView params) {
        // Copies the SurfaceRenderer's mirror and render mode; nothing in this class applies them
        // to the video view.
        mirrorHorizontal = params.mirrorHorizontal;
        mirrorVertical = params.mirrorVertical;
        renderMode = params.renderMode;
    }

    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        // These setters only store; unlike BrtcRenderer, no view is scaled here.
        mirrorHorizontal = horizontal;
        mirrorVertical = vertical;
    }

    @Override
    public void setMirrorVertical(boolean vertical) {
        mirrorVertical = vertical;
    }

    @Override
    public void setRenderMode(Constant.BRTCVideoRenderMode mode) {
        renderMode = mode;
    }
}

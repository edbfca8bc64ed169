package app.jaltavia.engine;

import com.baijiayun.VideoSink;

import org.dalsano.webrtc.sdk.VloudStream;
import org.jaltavia.sdk.Constant;

import brtc.engine.BRTCRenderView;
import rtc.brtc.engine.model.output.StreamState;

/**
 * One user's stream in the BRTC engine: the native stream (once there is one), its state, and the
 * render target and frame listener it is attached to.
 */
public class StreamHolder {
    public final StreamState state;
    public VloudStream stream;
    public VideoSink renderTarget;
    public VideoSink frameListener;
    public Constant.BRTCVideoRenderMode renderMode = Constant.BRTCVideoRenderMode.BRTCVideoRenderModeFit;
    public Constant.BRTCVideoStreamType streamType = Constant.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
    public boolean firstFrame;

    public StreamHolder(String uid) {
        // The uid is used both as the state's id and as its name.
        state = new StreamState(uid, uid);
    }

    public VloudStream getStream() {
        return stream;
    }

    /** A new native stream takes over the attached sinks and has its first frame still to come. */
    public void setStream(VloudStream stream) {
        // The sinks come off the old stream before the swap, or they would keep getting its
        // frames.
        detach();
        this.stream = stream;
        // Stays false for a null stream, so no first frame is ever reported without one.
        firstFrame = stream != null;
        attachSinks();
    }

    public StreamState getState() {
        return state;
    }

    /** True once per native stream: the first time a frame of it is asked about. */
    public boolean isFirstFrame() {
        boolean first = firstFrame;
        firstFrame = false;
        return first;
    }

    /** Replaces the render target and frame listener; null for both detaches. */
    public void attach(VideoSink target, VideoSink listener) {
        // The old sinks leave the current stream first, so a replaced target stops getting frames.
        detach();
        renderTarget = target;
        frameListener = listener;
        if (target instanceof BRTCRenderView) {
            ((BRTCRenderView) target).setRenderMode(renderMode);
        }
        attachSinks();
    }

    /**
     * Fields are kept, not cleared, so attachSinks can add the same sinks again to a new stream.
     */
    void detach() {
        if (stream != null) {
            if (renderTarget != null) stream.removeSink(renderTarget);
            if (frameListener != null) stream.removeSink(frameListener);
        }
    }

    void attachSinks() {
        if (stream != null) {
            if (renderTarget != null) stream.addSink(renderTarget);
            if (frameListener != null) stream.addSink(frameListener);
        }
    }

    public void setRenderMode(Constant.BRTCVideoRenderMode mode) {
        // Stored even with no target, so the next attach applies it.
        renderMode = mode;
        if (renderTarget instanceof BRTCRenderView) {
            ((BRTCRenderView) renderTarget).setRenderMode(mode);
        }
    }

    public void setStreamType(Constant.BRTCVideoStreamType type) {
        // Only stored; nothing here sends it to the stream.
        streamType = type;
    }

    public void setPublished(boolean published) {
        state.setPublish(published);
    }
}

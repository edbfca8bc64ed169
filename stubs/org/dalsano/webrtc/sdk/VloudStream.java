// Stand-in for the media SDK's stream (native capture, encode and transport): keeps its tracks' state,
// hands frames of its configured size to its sinks, and reports stats computed from its own config.
package org.dalsano.webrtc.sdk;

import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.VideoSource;

import org.dalsano.webrtc.sdk.audio.AudioSink;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rtc.vloud.client.core.video.VideoFrameHook;

/**
 * Simulates capture, publishing and subscribing in memory instead of through native code. Frames
 * are empty VideoFrames sized from the config's largest layer. Publishing gives each peer its own
 * remote view, kept in views. Stats come from a one-second daemon Timer that takes sizes and rates
 * from the config, not from measured traffic.
 */
public class VloudStream {
    /** One stats report, as the SDK gives it per stream every second. */
    public static class Stats {
        public boolean remote;
        public String streamId;
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int audioBitrate;
        public int audioSampleRate;
        public long bytes;
        public int rtt;
        public int packetLoss;
    }

    public final VloudStreamConfig config;
    public final boolean remote;
    public final VloudStream source;
    public VloudClient client;
    public final List<VloudStreamObserver> observers = new CopyOnWriteArrayList<>();
    public final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    public final List<AudioSink> audioSinks = new CopyOnWriteArrayList<>();
    public VideoCapturer capturer;
    public List<Size> supportedSizes = new ArrayList<>();
    public VideoFrameHook frameHook;
    public VideoSource.EncMirrorMode mirrorMode = VideoSource.EncMirrorMode.NO_MIRROR;
    /** A local stream sends only the tracks the app enables; a remote view takes what its source sends. */
    public boolean audioEnabled;
    public boolean videoEnabled;
    public boolean previewing;
    public boolean capturing;
    public boolean published;
    /** Whether the room has been told of this published stream, which it is once a track is on. */
    public boolean announced;
    public boolean subscribed;
    public boolean released;
    public int selectedLayer = -1;
    public long bytes;
    boolean firstVideoReported;
    boolean firstAudioReported;
    Timer statsTimer;
    /** The views other clients hold of this published stream. */
    final Map<VloudClient, VloudStream> views = new ConcurrentHashMap<>();

    VloudStream(VloudStreamConfig config, VloudStream source) {
        this.config = config;
        this.source = source;
        this.remote = source != null;
        audioEnabled = videoEnabled = remote;
    }

    public static VloudStream create(VloudStreamConfig config) {
        return new VloudStream(config, null);
    }

    void checkAlive() {
        if (released) throw new IllegalStateException("stream released");
    }

    public String getStreamId() {
        return config.streamId;
    }

    public VloudStreamConfig getConfig() {
        return config;
    }

    public boolean hasAudio() {
        return config.hasAudio && (!remote || source.audioEnabled);
    }

    public boolean hasVideo() {
        return config.hasVideo && (!remote || source.videoEnabled);
    }

    public void registerObserver(VloudStreamObserver observer) {
        observers.add(observer);
    }

    public void setVideoCapturer(VideoCapturer capturer) {
        this.capturer = capturer;
    }

    public void setSupportedSizes(List<Size> sizes) {
        supportedSizes = new ArrayList<>(sizes);
    }

    public void setVideoFrameHook(VideoFrameHook hook) {
        frameHook = hook;
    }

    public void addAudioSink(AudioSink sink) {
        audioSinks.add(sink);
    }

    public void setEncMirrorMode(VideoSource.EncMirrorMode mode) {
        mirrorMode = mode;
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
        if (producing()) sink.onFrame(frame());
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** The largest layer of the config is the size the camera is asked for and frames come in. */
    VloudStreamConfig.VideoLayerSpec mainLayer() {
        VloudStreamConfig.VideoLayerSpec main = null;
        if (config.videoStreams != null) {
            for (VloudStreamConfig.VideoLayerSpec spec : config.videoStreams) {
                if (main == null || spec.compareTo(main) > 0) main = spec;
            }
        }
        return main;
    }

    boolean producing() {
        if (remote) {
            return subscribed && videoEnabled && source.videoEnabled && source.capturing && source.config.hasVideo;
        }
        return (previewing || capturing) && config.hasVideo && capturer != null;
    }

    VideoFrame frame() {
        VloudStreamConfig.VideoLayerSpec main = remote ? source.mainLayer() : mainLayer();
        // The capturer is only asked to start and stop; no frame comes from it. A config with no
        // video layers yields 0x0 frames.
        VideoFrame frame = new VideoFrame(main == null ? 0 : main.width, main == null ? 0 : main.height, 0, System.nanoTime());
        if (!remote && frameHook != null) {
            VideoFrame processed = frameHook.processFrame(frame);
            if (processed != null) frame = processed;
        }
        return frame;
    }

    void deliverFrame() {
        if (!producing()) return;
        VideoFrame frame = frame();
        for (VideoSink sink : sinks) sink.onFrame(frame);
        if (remote && !firstVideoReported) {
            firstVideoReported = true;
            for (VloudStreamObserver o : observers) o.onFirstVideoFrame(this, frame.getRotatedWidth(), frame.getRotatedHeight());
        }
    }

    void openCapturer() {
        VloudStreamConfig.VideoLayerSpec main = mainLayer();
        if (capturer != null && main != null) {
            capturer.startCapture(main.width, main.height, config.fps);
            if (frameHook != null) frameHook.onCapturerStarted(capturer.isScreencast());
        }
    }

    public void startPreview() {
        checkAlive();
        if (!previewing && !capturing) openCapturer();
        previewing = true;
        deliverFrame();
    }

    public void stopPreview() {
        checkAlive();
        previewing = false;
        if (!capturing) closeCapturer();
    }

    public void startCapture() {
        checkAlive();
        if (!previewing && !capturing) openCapturer();
        capturing = true;
        deliverFrame();
        for (VloudStream view : views.values()) view.deliverFrame();
    }

    public void stopCapture() {
        checkAlive();
        capturing = false;
        if (!previewing) closeCapturer();
    }

    void closeCapturer() {
        if (capturer != null) {
            capturer.stopCapture();
            if (frameHook != null) frameHook.onCapturerStopped();
        }
    }

    /** Publishes the local stream to the room: every other client is told of it. */
    public void start() {
        checkAlive();
        if (client == null) throw new IllegalStateException("stream not added to a client");
        published = true;
        startStats();
        announce();
    }

    /** Tells the room of the published stream when it first carries a track. */
    void announce() {
        if (!published || announced || !(audioEnabled && config.hasAudio || videoEnabled && config.hasVideo)) return;
        announced = true;
        for (VloudClient peer : client.peers()) {
            VloudClient.signal(() -> peer.observer.onStreamAdded(remoteView(peer)));
        }
    }

    public void stop() {
        checkAlive();
        if (!published) return;
        published = false;
        announced = false;
        stopStats();
        if (client != null) {
            for (VloudClient peer : client.peers()) unpublishTo(peer);
        }
    }

    VloudStream remoteView(VloudClient peer) {
        VloudStream view = views.get(peer);
        if (view == null) {
            view = new VloudStream(config, this);
            view.client = peer;
            views.put(peer, view);
        }
        return view;
    }

    void unpublishTo(VloudClient peer) {
        VloudStream view = views.remove(peer);
        if (view != null) {
            view.stopStats();
            VloudClient.signal(() -> peer.observer.onStreamRemoved(view));
        }
    }

    public void subscribe() {
        checkAlive();
        subscribed = true;
        startStats();
        if (source.audioEnabled && audioEnabled && config.hasAudio && !firstAudioReported) {
            firstAudioReported = true;
            for (VloudStreamObserver o : observers) o.onFirstAudioFrame(this);
        }
        deliverFrame();
    }

    public void unsubscribe() {
        checkAlive();
        subscribed = false;
        stopStats();
    }

    public void release() {
        if (published) stop();
        stopStats();
        sinks.clear();
        released = true;
    }

    public void enableAudio(boolean enabled) {
        checkAlive();
        audioEnabled = enabled;
        announce();
    }

    public void enableVideo(boolean enabled) {
        checkAlive();
        videoEnabled = enabled;
        announce();
        deliverFrame();
        for (VloudStream view : views.values()) view.deliverFrame();
    }

    public void selectVideoLayer(int layer) {
        checkAlive();
        selectedLayer = layer;
    }

    /** Stats of this stream: sizes and rates from its config, bytes counted from those rates. */
    public Stats getStats() {
        VloudStream origin = remote ? source : this;
        VloudStreamConfig.VideoLayerSpec main = origin.mainLayer();
        Stats stats = new Stats();
        stats.remote = remote;
        stats.streamId = config.streamId;
        boolean video = config.hasVideo && origin.videoEnabled && (!remote || videoEnabled);
        boolean audio = config.hasAudio && origin.audioEnabled && (!remote || audioEnabled);
        stats.width = video && main != null ? main.width : 0;
        stats.height = video && main != null ? main.height : 0;
        stats.frameRate = video ? config.fps : 0;
        stats.videoBitrate = video ? config.videoBandwidth : 0;
        stats.audioBitrate = audio ? config.audioBandwidth : 0;
        // The sample rate is fixed at 48000 whenever audio counts. rtt and packetLoss are never
        // set here, so they stay 0.
        stats.audioSampleRate = audio ? 48000 : 0;
        stats.bytes = bytes;
        return stats;
    }

    synchronized void startStats() {
        if (statsTimer != null) return;
        statsTimer = new Timer("vloud-stats", true);
        statsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Stats stats = getStats();
                // Bytes grow from the configured rates, not from sent data. For example,
                // videoBitrate 550 plus audioBitrate 48 adds 598 * 1000 / 8 = 74750 bytes on each
                // one-second tick.
                bytes += (stats.videoBitrate + stats.audioBitrate) * 1000L / 8;
                stats.bytes = bytes;
                for (VloudStreamObserver o : observers) o.onStats(VloudStream.this, stats);
            }
        }, 1000, 1000);
    }

    synchronized void stopStats() {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
    }
}

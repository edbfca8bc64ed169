/*
 * Adapts the BRTCEngine contract onto a VloudClient: it joins and leaves rooms, runs one local
 * VloudStream fed by a camera or screen capturer, and maps remote streams by the numeric uid
 * parsed from each stream id. Client and stream callbacks become EngineListenerAdapter events, and
 * most user actions are also logged as action messages. Most public calls post their work to the
 * base class's handler; renderer setup runs on renderHandler first, then hops to handler.
 * Instances come from create, which runs initSdk to build the client, and joinRoom must precede
 * preview or publishing because it creates the local StreamHolder.
 */
package app.jaltavia.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.baijiayun.Camera1Enumerator;
import com.baijiayun.Camera2Enumerator;
import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.CameraEnumerator;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.VideoSource;
import com.baijiayun.utils.LogUtil;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import brtc.engine.BRTCEventHandler;
import brtc.engine.BRTCRenderView;
import brtc.engine.VideoFrameData;
import rtc.brtc.engine.model.input.BRTCConfig;
import rtc.brtc.engine.model.output.BRTCJoinInfo;
import rtc.brtc.engine.model.output.BRTCStatistics;
import rtc.brtc.engine.model.output.StreamState;
import rtc.brtc.engine.model.output.VolumeInfo;
import rtc.brtc.sdk.util.DeviceInfoCollector;
import rtc.brtc.engine.util.LogLevelUtil;
import rtc.brtc.sdk.util.VideoFrameConverter;
import rtc.brtc.sdk.util.VolumeAnalyzer;
import rtc.vloud.client.core.ClientHandle;
import rtc.vloud.client.core.monitor.MemoryInfo;
import rtc.vloud.client.core.video.VideoFrameHook;

import brtc.adapter.BRTCEngine;
import brtc.adapter.EngineConfig;
import brtc.adapter.EngineListenerAdapter;
import brtc.adapter.SurfaceRenderer;

import org.dalsano.webrtc.sdk.VloudClient;
import org.dalsano.webrtc.sdk.VloudClientObserver;
import org.dalsano.webrtc.sdk.VloudDevice;
import org.dalsano.webrtc.sdk.VloudSniffer;
import org.dalsano.webrtc.sdk.VloudStream;
import org.dalsano.webrtc.sdk.VloudStreamObserver;
import org.dalsano.webrtc.sdk.audio.AudioSink;
import org.dalsano.webrtc.sdk.bean.JoinConfig;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.adapter.boomcore.BRTCScreenCapture;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and are touched both inside runnables posted to handler or renderHandler and
 * directly from client, stream, camera and audio callbacks; remoteStreams and audioVolumes are
 * concurrent maps and statistics is guarded by statsLock.
 */
public class BrtcEngine extends BRTCEngine {
    private static final String TAG = "BRTC";
    public String sessionTag;
    public VloudClient client;
    public String roomId;
    public String token;
    /**
     * Held around remoteStreams insertion and removal in onStreamAdded and onStreamRemoved and
     * around the lookup in getRemoteStreamById.
     */
    public final Object mapLock = new Object();
    /**
     * Starts as a default instance. setAudioEncoderConfig may replace it with null, in which case
     * buildStreamConfig falls back to Opus at 32 with all three processing flags on, and the
     * muteLocal methods put a fresh default back before reading its bitrate and codec.
     */
    public BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
    /**
     * Camera send config. setVideoEncoderConfig stores the same object here and in
     * screenVideoConfig, and adjustCaptureSize rewrites its resolution in place to a camera size,
     * so both fields see that change. When null, buildStreamConfig uses H264, 15 fps and 640x360
     * at 400.
     */
    public BRTCSendVideoConfig videoConfig;
    public BRTCSendVideoConfig screenVideoConfig;
    /**
     * When set, buildStreamConfig adds its resolution and bitrate as a second entry after the main
     * one.
     */
    public BRTCSendVideoConfig extraVideoConfig;
    /**
     * Guards statistics, which onStats writes from stream callbacks and collectStatistics copies
     * and clears.
     */
    public final Object statsLock = new Object();
    public BRTCStatistics statistics;
    /**
     * collectStatistics removes any pending copy of this task before posting it again on handler,
     * so one statistics loop stays alive however many times it is started.
     */
    public final Runnable statsTask = new Runnable() {

        @Override
        public void run() {
            collectStatistics();
        }
    };
    /**
     * Global remote mute flags set by muteAllRemoteVideo and muteAllRemoteAudio; onStreamAdded
     * applies them to streams that arrive later, and they turn any per-user unmute request into a
     * mute.
     */
    public boolean allVideoMuted = false;
    public boolean allAudioMuted = false;
    /**
     * Feeds state.interval in the local audio sink by integer division by 10, so 205 gives 20 and
     * any value under 10 gives 0.
     */
    public int audioFrameMs;
    /**
     * Gate for the local audio sink; while false the sink returns before touching the buffer, so
     * no volume reports are sent.
     */
    public boolean audioCallbackEnabled = false;
    /**
     * buildStreamConfig maps Clear to MAINTAIN_RESOLUTION and every other preference to
     * MAINTAIN_FRAMERATE.
     */
    public Constant.BRTCNetworkQosParam.BRTCVideoQosPreference qosPreference = Constant.BRTCNetworkQosParam.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear;
    /**
     * Anchor of the statistics schedule, zero until the first collectStatistics run and then
     * advanced by exactly 2000 per run, so a late run shortens the next delay instead of shifting
     * the whole schedule.
     */
    public long lastStatsTime = 0L;
    /**
     * Per-uid remote mute bookkeeping; audioMuteMap and videoMuteMap read as true for a missing
     * uid. muteRemoteVideoStream writes the requested video mute into audioMuteMap and its last
     * sent request into videoSubscribeMap; muteRemoteAudioStream writes the requested audio mute
     * into videoMuteMap and its last sent request into audioSubscribeMap. The muteAll methods add
     * their flag only where a uid has no entry yet.
     */
    public Map<Integer, Boolean> audioMuteMap = new HashMap<>();
    public Map<Integer, Boolean> videoMuteMap = new HashMap<>();
    public Map<Integer, Boolean> videoSubscribeMap = new HashMap<>();
    public Map<Integer, Boolean> audioSubscribeMap = new HashMap<>();
    /**
     * Both start true; each muteLocal method reads the other flag to describe the other medium in
     * its publish message and updates its own only after sending.
     */
    public boolean localVideoMuted = true;
    public boolean localAudioMuted = true;
    /**
     * Last view passed to startPreview; setRenderMirror changes only this view.
     */
    public BRTCRenderView preview;
    /**
     * Shared by muteLocalAudio and muteLocalVideo so a publish action is sent only on the
     * false-to-true change and an unpublish only on true-to-false, whichever medium causes it.
     */
    public boolean publishing;
    /**
     * Set right after client.join is called, not when onJoinRoom arrives, and cleared in the
     * posted leave task.
     */
    public boolean joined;
    /**
     * Written by parseExtParams from brtc.global.config native_log.enable and set to true by
     * initSdk.
     */
    public boolean nativeLogEnabled;
    /**
     * Created and started by joinRoom only when the config has a non-empty snifferUrl; the leave
     * task and destroy stop it.
     */
    public VloudSniffer sniffer;
    /**
     * Holder for the local user; joinRoom creates it and the leave task sets it to null. Its
     * VloudStream is built lazily by createLocalStream, released when living turns off or the
     * capture source switches, and rebuilt when living turns on or after that switch.
     */
    public StreamHolder localStream;
    /**
     * Created only on API 26 and later to call MemoryInfo.sample every 2000 ms; collectStatistics
     * reads MemoryInfo.getUsage for its reports.
     */
    public Timer statsTimer;
    /**
     * Filters native log messages inside the Loggable that initSdk installs; setLogLevel changes
     * LogUtil's level but not this field.
     */
    public Constant.BRTCLogLevel logLevel = Constant.BRTCLogLevel.BRTCLogLevelNone;
    /**
     * Room-level callbacks from the client, each forwarded to engineListener when one is set.
     */
    public VloudClientObserver clientObserver = new VloudClientObserver() {
        @Override
        public void onJoinRoom(String joinedRoomId, String userId) {
            // Start and end times are both read from the clock at the call and the code is 1, as
            // in every action message sent from this class.
            sendActionMessage("joinRoom", invokeJoinRoomMsg(), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            if (engineListener != null) {
                engineListener.onJoinedRoom(invokeToStreamId(joinedRoomId), parseUid(userId), new BRTCJoinInfo());
            }
        }

        @Override
        public void onParticipantJoin(String userId) {
            if (engineListener != null) {
                engineListener.onUserJoined(userId, parseUid(userId));
            }
        }

        @Override
        public void onParticipantLeave(String userId) {
            // The holder is removed and its renderer detached with attach(null, null), and
            // dropping the volume state takes the user out of later onUserVoiceVolume lists.
            int uid = parseUid(userId);
            StreamHolder holder = remoteStreams.remove(uid);
            if (holder != null) {
                holder.attach(null, null);
            }
            audioVolumes.remove(uid);
            if (engineListener != null) {
                engineListener.onUserLeave(userId, uid, Constant.BRTCUserOfflineReason.BRtcUserOfflineReasonQuit);
            }
        }

        // A remote stream is subscribed on arrival, muted as the app asked for all remote streams.
        @Override
        public void onStreamAdded(VloudStream stream) {
            int uid = parseUid(stream.getStreamId());
            StreamHolder holder = new StreamHolder(stream.getStreamId());
            holder.setStream(stream);
            stream.registerObserver(streamObserver);
            synchronized (mapLock) {
                remoteStreams.put(uid, holder);
            }
            // A fresh volume state makes this uid appear in the lists the local audio sink
            // reports.
            audioVolumes.put(uid, new VolumeAnalyzer.VolumeState());
            // Publish and subscribe are marked true and the mute flags copied from allVideoMuted
            // and allAudioMuted, and the same global flags are set on the stream with enableAudio
            // and enableVideo before subscribe is called.
            updateStreamState(holder, true, true, allVideoMuted, allAudioMuted);
            stream.enableAudio(!allAudioMuted);
            stream.enableVideo(!allVideoMuted);
            stream.subscribe();
            if (engineListener != null) {
                // Availability comes from hasAudio and hasVideo on the stream itself, separate
                // from the holder's mute flags.
                engineListener.onUserAudioAvailable(uid, stream.hasAudio());
                engineListener.onUserVideoAvailable(uid, stream.hasVideo());
            }
        }

        @Override
        public void onStreamRemoved(VloudStream stream) {
            int uid = parseUid(stream.getStreamId());
            StreamHolder holder;
            // Unsubscribing and removing from the client run only when a holder was still mapped;
            // unavailability of audio and video is reported to the listener either way.
            synchronized (mapLock) {
                holder = remoteStreams.remove(uid);
            }
            if (holder != null) {
                holder.attach(null, null);
                stream.unsubscribe();
                client.removeStream(stream);
            }
            if (engineListener != null) {
                engineListener.onUserAudioAvailable(uid, false);
                engineListener.onUserVideoAvailable(uid, false);
            }
        }

        @Override
        public void onConnectionStateChanged(int state) {
            if (engineListener != null) {
                // The client's state integer is passed through unchanged.
                engineListener.onConnectionChangedToState(state);
            }
        }

        @Override
        public void onError(int code) {
            reportErrorCode(code);
        }
    };
    /**
     * Side wanted by createCameraCapturer; cameraSwitchHandler updates it after each completed
     * switch, so a capturer rebuilt after stopPreview opens the same side.
     */
    public Constant.CameraFacing cameraFacing = Constant.CameraFacing.FRONT;

    /**
     * Formats of the opened camera, deduplicated by size and sorted by area in
     * createCameraCapturer; collectCameraSizes turns them into supportedSizes.
     */
    public Vector<CameraEnumerationAndroid.CaptureFormat> captureFormats = new Vector<>();
    /**
     * Given to every new local stream and used by adjustCaptureSize; while it is empty,
     * adjustCaptureSize leaves videoConfig alone.
     */
    public List<Size> supportedSizes = new ArrayList<>();
    /**
     * When non-null, every captured local frame passes through it in videoProcessor, and capturer
     * start and stop become its GL context created and destroyed callbacks.
     */
    public BRTCEventHandler.ProcessorCallback frameProcessor;
    public CameraEnumerator cameraEnumerator;
    public CameraVideoCapturer cameraCapturer;
    public ScreenCapturerAndroid screenCapturer;
    /**
     * Its isScreenCapture answer chooses, in createLocalStream and getVideoCapturer, between the
     * screen capturer with screenVideoConfig and the camera with videoConfig.
     */
    public BRTCScreenCapture screenCapture;
    /**
     * Thread and handler on which screenCapture's start, restart and stop messages are handled,
     * away from the caller's thread.
     */
    public HandlerThread screenThread;
    public Handler screenHandler;
    /**
     * Registered on every remote stream in onStreamAdded and on each local stream built by
     * createLocalStream.
     */
    public VloudStreamObserver streamObserver = new VloudStreamObserver() {
        @Override
        public void onFirstAudioFrame(VloudStream stream) {
            if (engineListener != null) {
                engineListener.firstRemoteAudioFrameDecoded(parseUid(stream.getStreamId()));
            }
        }

        @Override
        public void onFirstVideoFrame(VloudStream stream, int width, int height) {
            if (engineListener != null) {
                engineListener.firstRemoteVideoFrameDecoded(parseUid(stream.getStreamId()), width, height);
            }
        }

        // Each stream's latest report is kept under statsLock (one item a stream, its per-second
        // reports replacing each other); collectStatistics hands them on every 2 s.
        @Override
        public void onStats(VloudStream stream, VloudStream.Stats stats) {
            synchronized (statsLock) {
                // rtt is overwritten by whichever stream reported last, local or remote.
                statistics.rtt = stats.rtt;
                if (stats.remote) {
                    BRTCStatistics.RemoteStatsItem item = new BRTCStatistics.RemoteStatsItem();
                    item.userId = stats.streamId;
                    item.finalLoss = stats.packetLoss;
                    item.width = stats.width;
                    item.height = stats.height;
                    item.frameRate = stats.frameRate;
                    item.videoBitrate = stats.videoBitrate;
                    item.audioSampleRate = stats.audioSampleRate;
                    item.audioBitrate = stats.audioBitrate;
                    // For example a stream with two layers and layer 0 selected gives 1, the same
                    // stream on layer 1 gives 0, and a single-layer stream always gives 0;
                    // setRemoteVideoStreamType selects layer 1 for the big type and layer 0
                    // otherwise.
                    item.streamType = stream.getConfig().getStreamCount() > 1 && stream.selectedLayer == 0 ? 1 : 0;
                    statistics.remoteStatistics.removeIf(old -> item.userId.equals(old.userId));
                    statistics.remoteStatistics.add(item);
                    // Loss and byte totals are engine-wide rather than per stream, so the last
                    // remote report before a snapshot decides them.
                    statistics.downLoss = stats.packetLoss;
                    statistics.receiveBytes = stats.bytes;
                } else {
                    BRTCStatistics.LocalStatsItem item = new BRTCStatistics.LocalStatsItem();
                    item.width = stats.width;
                    item.height = stats.height;
                    item.frameRate = stats.frameRate;
                    item.videoBitrate = stats.videoBitrate;
                    item.audioSampleRate = stats.audioSampleRate;
                    item.audioBitrate = stats.audioBitrate;
                    // one local stream at a time
                    statistics.localStatistics.clear();
                    statistics.localStatistics.add(item);
                    // Upload loss and sent bytes come from the latest local report.
                    statistics.upLoss = stats.packetLoss;
                    statistics.sendBytes = stats.bytes;
                }
            }
        }
    };
    /**
     * Installed on each local stream by createLocalStream; with no frameProcessor every frame is
     * returned unchanged.
     */
    public VideoFrameHook videoProcessor = new VideoFrameHook() {
        @Override
        public void onCapturerStarted(boolean isScreenCapture) {
            if (frameProcessor != null) {
                frameProcessor.onGLContextCreated();
            }
        }

        @Override
        public void onCapturerStopped() {
            if (frameProcessor != null) {
                frameProcessor.onGLContextDestroyed();
            }
        }

        @Override
        public VideoFrame processFrame(VideoFrame frame) {
            if (frameProcessor != null) {
                // A frame the converter cannot turn into VideoFrameData is passed through
                // untouched.
                VideoFrameData yuvFrame = VideoFrameConverter.toFrameData(frame);
                if (yuvFrame == null) {
                    return frame;
                }
                try {
                    // The clone starts as a copy of the input and is handed to the processor as
                    // the output to fill, so fields the processor leaves alone keep the input's
                    // values.
                    VideoFrameData processed = (VideoFrameData) yuvFrame.clone();
                    frameProcessor.process(yuvFrame, processed);
                    // When the output still carries the input's texture id, mode is set to 1
                    // before the frame is converted back.
                    if (yuvFrame.meta.textureId == processed.meta.textureId) {
                        processed.meta.mode = 1;
                    }
                    // The new frame is built on the client handle's shared EGL context and texture
                    // helper; a null result, like a clone failure, falls back to the original
                    // frame.
                    VideoFrame newFrame = VideoFrameConverter.toVideoFrame(processed, VloudClient.getClientHandle().getEglContext(), VloudClient.getClientHandle().getTextureHelper());
                    if (newFrame != null) {
                        return newFrame;
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            return frame;
        }
    };
    /**
     * Keyed by the uid parsed from each remote stream id; initSdk replaces it, joinRoom clears it,
     * and destroy sets it to null.
     */
    public ConcurrentHashMap<Integer, StreamHolder> remoteStreams = new ConcurrentHashMap<>();
    /**
     * Switch results arrive here after switchCamera returns; an error only logs and leaves
     * cameraFacing unchanged.
     */
    public CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
            cameraFacing = isFrontCamera ? Constant.CameraFacing.FRONT : Constant.CameraFacing.BACK;
        }

        @Override
        public void onCameraSwitchError(String errorDescription) {
            LogUtil.e(TAG, "Camera switch error: " + errorDescription);
        }
    };
    /**
     * Native log tags starting with any of these prefixes are dropped, after the level check has
     * passed.
     */
    public final String[] hiddenLogPrefixes = {
            "turn_port",
            "p2p_transport",
            "dtls_srtp_transport",
            "channel",
            "basic_port_allocator",
            "acm_receiver",
            "remote_ntp_time_estimator",
            "audio_device_buffer",
            "video_render_frames",
    };
    /**
     * One VolumeState per uid, the local user included; every entry, spoken or not, appears in
     * each onUserVoiceVolume list.
     */
    public ConcurrentHashMap<Integer, VolumeAnalyzer.VolumeState> audioVolumes = new ConcurrentHashMap<>();
    /**
     * Null until setEngineListener runs and again once destroy's posted task has run.
     */
    public EngineListenerAdapter engineListener;

    /**
     * The statistics lists are created here so onStats can add items before the first
     * collectStatistics run.
     */
    public BrtcEngine(EngineConfig config) {
        super(config, "BBRTC");
        statistics = new BRTCStatistics();
        statistics.localStatistics = new ArrayList<>();
        statistics.remoteStatistics = new ArrayList<>();

        // On API 26 and later a timer samples memory every 2000 ms starting at once; destroy
        // cancels it under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (statsTimer == null) {
                statsTimer = new Timer();
            }
            statsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MemoryInfo.sample();
                }
            }, 0, 2000);
        }

        // Extras are parsed after the base constructor has run; create then calls initSdk, which
        // sets nativeLogEnabled and logLevel again.
        parseExtParams(config.extraData);
    }

    /**
     * Constructing without this leaves client null, so every later client call throws.
     */
    public static BrtcEngine create(EngineConfig config) {
        BrtcEngine instance = new BrtcEngine(config);
        instance.initSdk();
        return instance;
    }

    /**
     * Each call builds a new adapter around renderHandler and the given handler and also hands it
     * to screenCapture, so screen capture events reach the same listener.
     */
    @Override
    public void setEngineListener(BRTCEventHandler listener) {
        engineListener = new EngineListenerAdapter(renderHandler, listener);
        if (screenCapture != null) {
            screenCapture.setListener(engineListener);
        }
    }

    /**
     * Expects a JSON object whose values are objects, matched by case-insensitive key. A value
     * that is not an object makes getJSONObject throw, and the single catch outside the loop then
     * skips every key not yet visited while settings already applied stay. For example
     * {"brtc.audio.params":{"aec":false}} sets only echoCancellation to false and leaves ns and
     * highpass_filter as they were.
     */
    @Override
    public void parseExtParams(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jo = jsonObject.getJSONObject(key);
                LogUtil.d(TAG, "extParams, (" + key + ")=(" + jo.toString() + ")");
                if (key.compareToIgnoreCase("brtc.audio.params") == 0) {
                    if (audioConfig == null) {
                        audioConfig = new BRTCSendAudioConfig();
                    }
                    if (jo instanceof JSONObject) {
                        if (jo.has("aec")) {
                            audioConfig.echoCancellation = jo.getBoolean("aec");
                        }
                        if (jo.has("ns")) {
                            audioConfig.noiseSuppression = jo.getBoolean("ns");
                        }
                        if (jo.has("highpass_filter")) {
                            audioConfig.highpassFilter = jo.getBoolean("highpass_filter");
                        }
                    }
                    LogUtil.i(TAG, "Set extra audio params, current config: " + audioConfig.toString());
                }
                // Each trial is registered as its key immediately followed by its value with
                // nothing between, so key "Feature/" with value "Enabled/" becomes
                // "Feature/Enabled/".
                if (key.compareToIgnoreCase("brtc.field.trials") == 0) {
                    if (jo instanceof JSONObject) {
                        Iterator<String> jfit = jo.keys();
                        while (jfit.hasNext()) {
                            String jfKey = jfit.next();
                            if (jo.has(jfKey)) {
                                String jfValue = jo.getString(jfKey);
                                LogUtil.i(TAG, "Add field trial: " + jfKey + ", value:" + jfValue);
                                VloudClient.addFieldTrial(jfKey + jfValue);
                            }
                        }
                    }
                }
                // Inside native_log, "enable" sets nativeLogEnabled, "level" is converted by
                // LogLevelUtil.fromNativeLevel, and any other key is ignored.
                if (key.compareToIgnoreCase("brtc.global.config") == 0) {
                    if (jo instanceof JSONObject) {
                        if (jo.has("native_log")) {
                            JSONObject nativeLogConfig = jo.getJSONObject("native_log");
                            if (nativeLogConfig != null && nativeLogConfig instanceof JSONObject) {
                                Iterator<String> nlcit = nativeLogConfig.keys();
                                while (nlcit.hasNext()) {
                                    String nlcKey = nlcit.next();
                                    if (nlcKey.compareToIgnoreCase("enable") == 0) {
                                        nativeLogEnabled = nativeLogConfig.getBoolean(nlcKey);
                                    } else if (nlcKey.compareToIgnoreCase("level") == 0) {
                                        logLevel = LogLevelUtil.fromNativeLevel(nativeLogConfig.getInt(nlcKey));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before joinRoom, since it creates client. The Loggable is registered at LS_VERBOSE
     * so every severity reaches it and filtering happens inside, first by logLevel and then by tag
     * prefix. The timeout is passed in milliseconds, so timeoutSeconds of 10 becomes 10000.
     */
    public final void initSdk() {
        nativeLogEnabled = true;
        logLevel = Constant.BRTCLogLevel.BRTCLogLevelDebug;
        VloudClient.setLoggable(new Loggable() {
            @Override
            public void onLogMessage(String message, Logging.Severity severity, String tag) {
                if (!LogLevelUtil.shouldLog(logLevel, severity)) {
                    return;
                }
                for (String hiddenPrefix : hiddenLogPrefixes) {
                    if (tag.startsWith(hiddenPrefix)) {
                        return;
                    }
                }
                // Only info, error, warning and verbose are printed, each under the BRTC-native
                // tag with the native tag in brackets before the message; any other severity is
                // dropped.
                switch (severity) {
                    case LS_INFO:
                        LogUtil.i(TAG + "-native", "[" + tag + "]" + message);
                        break;
                    case LS_ERROR:
                        LogUtil.e(TAG + "-native", "[" + tag + "]" + message);
                        break;
                    case LS_WARNING:
                        LogUtil.w(TAG + "-native", "[" + tag + "]" + message);
                        break;
                    case LS_VERBOSE:
                        LogUtil.v(TAG + "-native", "[" + tag + "]" + message);
                        break;
                    default:
                        break;
                }
            }
        }, Logging.Severity.LS_VERBOSE);
        VloudClient.setVideoLowQualityThreshold(10.0f);
        VloudClient.setVideoLowQualityType(VloudClient.VideoLowQualityType.BALANCED);
        VloudClient.initialize(context);
        client = VloudClient.create(appId, clientObserver);
        client.setDevice(new VloudDevice(context));
        client.setTimeout(true, timeoutSeconds * 1000, 1);
        // A fresh map replaces the one built at field initialisation.
        remoteStreams = new ConcurrentHashMap<>();
        new DeviceInfoCollector(context);
        initScreenCapture();
    }

    /**
     * Returns the library's static client handle, the same one videoProcessor uses for its EGL
     * context and texture helper.
     */
    public ClientHandle getVloudClient() {
        return VloudClient.getClientHandle();
    }

    /**
     * Capture object, thread and handler are made only on the first call; later calls just hand
     * the existing handler to screenCapture again.
     */
    public final void initScreenCapture() {
        if (screenCapture == null) {
            screenCapture = new BRTCScreenCapture(context);
            screenThread = new HandlerThread("screen_setup_thread", 5);
            screenThread.start();
            screenHandler = new Handler(screenThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case BRTCScreenCapture.MSG_START:
                        case BRTCScreenCapture.MSG_RESTART:
                            // Start and restart are ignored until joinRoom has made the holder and
                            // a local stream exists, because the switch rebuilds that stream.
                            if (localStream == null || localStream.getStream() == null) {
                                break;
                            }

                            // In screen mode a new capturer is made from arg1, arg2 and the Intent
                            // in obj; otherwise screenCapturer is cleared and getVideoCapturer
                            // falls back to the camera.
                            if (screenCapture.isScreenCapture()) {
                                screenCapturer = screenCapture.createCapturer(msg.arg1, msg.arg2, (Intent) msg.obj);
                            } else {
                                screenCapturer = null;
                            }
                            LogUtil.d(TAG, "isScreen: " + screenCapture.isScreenCapture());
                            // The old stream is stopped, taken off the client and released first,
                            // because createLocalStream builds only when the holder has no stream;
                            // the replacement is then added to the client, captured and started.
                            localStream.getStream().stopCapture();
                            client.removeStream(localStream.getStream());
                            releaseLocalStream();
                            if (createLocalStream(getVideoCapturer())) {
                                client.addStream(localStream.getStream());
                                localStream.getStream().startCapture();
                                localStream.getStream().start();
                            } else {
                                LogUtil.e(TAG, "Failed to create local video stream");
                                // The holder now has no stream, so marking it not living lets a
                                // later unmute through muteLocalStream try to build one again.
                                localStream.getState().setLiving(false);
                            }
                            break;
                        case BRTCScreenCapture.MSG_STOP:
                            // Stop only stops screenCapture; the local stream is left as it is.
                            screenCapture.stop();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        screenCapture.setHandler(screenHandler);
    }

    /**
     * attachRenderer casts the result back to BrtcRenderer, so this must return one.
     */
    public BRTCRenderView createRenderer(Context ctx) {
        return new BrtcRenderer(ctx);
    }

    /**
     * Does nothing if the worker handler is gone. In the posted task, opt must be an EngineConfig
     * or the cast throws ClassCastException.
     */
    @Override
    public void joinRoom(final BRTCConfig opt) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                EngineConfig config = (EngineConfig) opt;
                // Fields are copied before validation, so a rejected config still replaces
                // localUser, roomId, token and context; error 3003 is reported for a missing user
                // and 3002 for a missing token.
                remoteStreams.clear();
                localUser = config.localUser;
                roomId = config.roomId;
                token = config.token;
                context = config.context;
                if (config.localUser == null) {
                    reportErrorCode(3003);
                    return;
                }
                if (config.token == null) {
                    reportErrorCode(3002);
                    return;
                }

                // The user id sent to the server is the getUidString form of the uid, the same
                // string buildStreamConfig uses as the local stream id.
                JoinConfig.JoinConfigBuilder builder = new JoinConfig.JoinConfigBuilder();
                builder.setRoomId(config.roomId);
                builder.setUserId(getUidString(config.localUser.getUid()));
                builder.setPlatform("Android");
                builder.setSdkVersion("0.3.7");
                builder.setExtraInfo(getStreamSessionId());
                builder.setAudioBitrate(config.audioBitrate);
                builder.setVideoBitrate(config.videoBitrate);
                builder.setFrameRate(config.frameRate);
                builder.setReserved(config.reserved);
                builder.setWidth(config.width);
                builder.setHeight(config.height);
                builder.setCodecType(config.codecType);
                builder.setExtraJson(config.extraJson);
                JoinConfig joinConfig = builder.build();
                client.join(joinConfig, config.token);
                joined = true;
                // The local holder created here is what createLocalStream needs, so startPreview
                // and the muteLocal methods fail or return early until this has run.
                localStream = new StreamHolder(getUidString(localUser.getUid()));
                audioVolumes.put(localUser.getUid(), new VolumeAnalyzer.VolumeState());
                // Starts, or restarts, the 2000 ms statistics loop on handler.
                collectStatistics();

                String snifferUrl = config.snifferUrl;
                if (snifferUrl != null && !snifferUrl.isEmpty()) {
                    sniffer = new VloudSniffer(snifferUrl);
                    sniffer.start();
                }
            }
        });
    }

    @Override
    public void leaveRoom() {
        leaveRoomInternal(Constant.BRTCUserOfflineReason.BRtcUserOfflineReasonQuit);
    }

    /**
     * Runs on handler. The local renderer, capture, client registration and stream are torn down
     * and the holder dropped; each remote stream is detached, stopped, unsubscribed and removed,
     * with IllegalStateException caught per stream so one failure does not stop the rest.
     * remoteStreams keeps its entries until the next joinRoom clears them.
     */
    public final void leaveRoomInternal(final Constant.BRTCUserOfflineReason reason) {
        LogUtil.d(TAG, "leaveRoom: ");
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (localStream != null) {
                    localStream.attach(null, null);
                    VloudStream bstream = localStream.getStream();
                    if (bstream != null) {
                        try {
                            bstream.stopCapture();
                            client.removeStream(bstream);
                            bstream.release();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }

                    localStream = null;
                }
                if (remoteStreams != null) {
                    for (Map.Entry<Integer, StreamHolder> remoteEntry : remoteStreams.entrySet()) {
                        VloudStream rs = remoteEntry.getValue().getStream();
                        remoteEntry.getValue().attach(null, null);
                        if (rs != null) {
                            try {
                                rs.stop();
                                rs.unsubscribe();
                                client.removeStream(rs);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                joined = false;
                if (sniffer != null) {
                    sniffer.stop();
                }
                // Quit, and any reason not listed here, becomes "none".
                String leaveReason;
                switch (reason) {
                    case BRtcUserOfflineReasonEvicted:
                        leaveReason = "evicted";
                        break;
                    case BRtcUserOfflineReasonRejoined:
                        leaveReason = "rejoined";
                        break;
                    case BRtcUserOfflineReasonTokenExpire:
                        leaveReason = "token_expire";
                        break;
                    case BRtcUserOfflineReasonRoomClose:
                        leaveReason = "room_close";
                        break;
                    default:
                        leaveReason = "none";
                        break;
                }
                // The leave action goes out through the client before client.leave is called, and
                // the listener is told last.
                sendActionMessage("leaveRoom", buildLeaveReasonMessage(leaveReason), System.currentTimeMillis(), System.currentTimeMillis(), 1);
                client.leave();
                engineListener.onLeaveRoom(reason);
            }
        });
    }

    /**
     * buildActionMessage combines module, payload, roomId, sessionTag, times and code into the
     * string given to client.sendActionLog.
     */
    public final void sendActionMessage(String module, JsonObject message, long startTime, long endTime, int code) {
        String action = buildActionMessage(module, message, roomId, sessionTag, startTime, endTime, code);
        LogUtil.d("BRTC-action", "Send action message: " + action);
        client.sendActionLog(action);
    }

    /**
     * Only stores the config and logs its size; the current local stream keeps its settings until
     * createLocalStream builds a new one.
     */
    @Override
    public void setVideoEncoderConfig(final BRTCSendVideoConfig config) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                videoConfig = config;
                screenVideoConfig = config;
                sendActionMessage("setVideoProfile", buildVideoProfileMessage(config.resolution.width, config.resolution.height), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    /**
     * A null config is accepted; it applies only to streams built after this runs.
     */
    @Override
    public void setAudioEncoderConfig(final BRTCSendAudioConfig config) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioConfig = config;
                if (audioConfig != null) {
                    LogUtil.i(TAG, "Set audio encoder config: " + audioConfig.toString());
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and sets the mirror of the encoded video on the current local
     * stream; with no local stream it does nothing, and unlisted modes map to NO_MIRROR.
     * setRenderMirror is the preview-only counterpart.
     */
    @Override
    public void setVideoMirrorMode(final Constant.BRTCVideoMirrorMode mode) {
        if (localStream == null) {
            return;
        }
        VloudStream stream = localStream.getStream();
        if (stream == null) {
            return;
        }
        VideoSource.EncMirrorMode bMode = VideoSource.EncMirrorMode.NO_MIRROR;
        if (mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontal) {
            bMode = VideoSource.EncMirrorMode.HORIZON_MIRROR;
        } else if (mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorVertical) {
            bMode = VideoSource.EncMirrorMode.VERTICAL_MIRROR;
        } else if (mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontalVertical) {
            bMode = VideoSource.EncMirrorMode.HORIZON_VERTICAL_MIRROR;
        }
        stream.setEncMirrorMode(bMode);
    }

    /**
     * Only records audioSendOn and logs the change; the flag acts through isAudioSendOn when the
     * next local stream is built and when muteLocalAudio checks an unmute. localUser must already
     * be set by joinRoom.
     */
    @Override
    public void enableLocalAudio(boolean enable) {
        LogUtil.d(TAG, "enableLocalAudio: " + enable);
        audioSendOn = enable;
        String uid = String.valueOf(localUser.getUid());
        sendActionMessage(enable ? "audioEnable" : "audioDisable", enable ? buildAudioEnableMessage(uid) : buildAudioDisableMessage(uid), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * Sets the level of this SDK's own LogUtil output; native messages are still filtered by the
     * logLevel field.
     */
    @Override
    public void setLogLevel(Constant.BRTCLogLevel level) {
        LogUtil.setCurrentLevel(LogLevelUtil.toLogUtilLevel(level));
    }

    /**
     * Flips only the preview view, not the sent video, and does nothing until startPreview has set
     * preview.
     */
    @Override
    public void setRenderMirror(Constant.BRTCVideoMirrorMode mode) {
        if (preview != null) {
            boolean mirrorHoriz = false;
            boolean mirrorVert = false;

            if (mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontal) {
                mirrorHoriz = true;
            } else if (mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorVertical) {
                mirrorVert = true;
            } else if (mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontalVertical) {
                mirrorHoriz = true;
                mirrorVert = true;
            }
            preview.setMirror(mirrorHoriz, mirrorVert);
        }
    }

    /**
     * The view must be a SurfaceRenderer, or error -1 is reported. Renderer setup runs on
     * renderHandler, then stream creation, startPreview and sink attachment run on handler.
     * Preview does not publish: the stream is added to the client and started only when
     * muteLocalStream turns it living.
     */
    @Override
    public void startPreview(final BRTCRenderView view) {
        if (!(view instanceof SurfaceRenderer)) {
            reportErrorCode(-1);
            return;
        }

        preview = view;
        if (renderHandler == null) {
            return;
        }
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                attachRenderer(view);
                if (handler == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!createLocalStream(getVideoCapturer())) {
                            LogUtil.e(TAG, "Failed to create local stream, cannot start preview");
                            return;
                        }

                        try {
                            localStream.getStream().startPreview();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                        // The FrameSink reports the first rendered local frame once, with its
                        // rotated width and height.
                        localStream.attach(((SurfaceRenderer) view).getRenderTarget(), new FrameSink(new FrameRenderedListener() {
                            @Override
                            public void onFrameRendered(int width, int height) {
                                engineListener.onFirstVideoFrameRendered(localUser.getUid(), width, height);
                            }
                        }));
                        String uid = String.valueOf(localUser.getUid());
                        sendActionMessage("videoEnable", buildVideoEnableMessage(uid), System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    }
                });
            }
        });
    }

    /**
     * Returns false when joinRoom has not made the holder, or when a stream is needed and no
     * capturer is available. If the holder already has a stream it returns true without using the
     * capturer, so a source switch must release the old stream first. The audio sink is attached
     * only to newly built streams.
     */
    public final boolean createLocalStream(VideoCapturer capturer) {
        if (localStream == null) {
            Log.e(TAG, "Failed to create local stream because base stream object is null.");
            return false;
        }
        if (localStream.getStream() == null) {
            if (capturer == null) {
                LogUtil.e(TAG, "Failed to create local stream because video capture is null.");
                return false;
            }

            VloudStreamConfig localConfig;
            BRTCSendVideoConfig videoCfg;

            // Screen capture uses screenVideoConfig as given; camera capture first snaps
            // videoConfig to a supported camera size.
            if (screenCapture.isScreenCapture()) {
                videoCfg = screenVideoConfig;
            } else {
                adjustCaptureSize(capturer);
                videoCfg = videoConfig;
            }
            LogUtil.i(TAG, "Create local stream");
            localConfig = buildStreamConfig(localUser.getUid(), audioConfig, videoCfg, extraVideoConfig);
            VloudStream bstream = VloudStream.create(localConfig);
            bstream.registerObserver(streamObserver);
            bstream.setVideoCapturer(capturer);
            bstream.setSupportedSizes(supportedSizes);
            bstream.setVideoFrameHook(videoProcessor);
            localStream.setStream(bstream);

            audioVolumes.put(localUser.getUid(), new VolumeAnalyzer.VolumeState());
            bstream.addAudioSink(new AudioSink() {
                @Override
                public void onAudioData(ByteBuffer buffer, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames) {
                    if (!audioCallbackEnabled) {
                        return;
                    }

                    // Each callback reads the buffer from its start as little-endian 16-bit
                    // samples and updates the local state; when its countdown is 0 the volume of
                    // every tracked uid is reported with their maximum. For example states of 30
                    // for uid 1001 and 55 for uid 1002 give a two-entry list and a maximum of 55.
                    buffer.rewind();
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    VolumeAnalyzer.VolumeState state = VolumeAnalyzer.analyze(buffer.asShortBuffer(), 1, audioVolumes.get(localUser.getUid()));
                    state.interval = audioFrameMs / 10;
                    if (state.countdown == 0) {
                        int maxVolume = 0;
                        List<VolumeInfo> volumeInfoList = new ArrayList<>();
                        for (Map.Entry<Integer, VolumeAnalyzer.VolumeState> entry : audioVolumes.entrySet()) {
                            if (maxVolume < entry.getValue().volume) {
                                maxVolume = entry.getValue().volume;
                            }
                            volumeInfoList.add(new VolumeInfo("" + entry.getKey(), entry.getValue().volume));
                        }
                        engineListener.onUserVoiceVolume(volumeInfoList, maxVolume);
                    }
                    // The updated state is stored back so the next callback continues from it.
                    audioVolumes.put(localUser.getUid(), state);
                }
            });
        }

        return true;
    }

    /**
     * The stream id is the uid string, audio and video presence come from isAudioSendOn and
     * isVideoSupported, and each audio processing flag defaults to true when there is no audio
     * config.
     */
    public final VloudStreamConfig buildStreamConfig(int uid, BRTCSendAudioConfig audioConfig, BRTCSendVideoConfig videoConfig, BRTCSendVideoConfig extraVideoConfig) {
        VloudStreamConfig.VloudStreamConfigBuilder builder = VloudStreamConfig.VloudStreamConfigBuilder.create();

        builder.setStreamId(getUidString(uid));
        builder.setHasAudio(isAudioSendOn());
        builder.setHasVideo(isVideoSupported());
        builder.setDegradationPreference(qosPreference == Constant.BRTCNetworkQosParam.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear ? VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION : VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE);

        Map<String, Boolean> extraParams = new HashMap<>();
        extraParams.put("highpass_filter", audioConfig != null ? audioConfig.highpassFilter : true);
        extraParams.put("noise_suppression", audioConfig != null ? audioConfig.noiseSuppression : true);
        extraParams.put("echo_cancellation", audioConfig != null ? audioConfig.echoCancellation : true);
        builder.addExtraParams(extraParams);

        builder.setAudioNack(true);
        builder.setAudioProcessing(true);
        if (audioConfig == null) {
            builder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name());
            builder.setAudioBandwidth(32);
        } else {
            builder.setAudioBandwidth(audioConfig.bitrate);
            builder.setAudioCodec(audioConfig.codec.name());
        }

        if (videoConfig == null) {
            builder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name());
            builder.setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue());
            builder.addResolution(640, 360, 400);
        } else {
            builder.addResolution(videoConfig.resolution.width, videoConfig.resolution.height, videoConfig.bitrate);
            builder.setVideoCodec(videoConfig.codec.name());
            builder.setFps(videoConfig.fps);
        }

        if (extraVideoConfig != null) {
            builder.addResolution(extraVideoConfig.resolution.width, extraVideoConfig.resolution.height, extraVideoConfig.bitrate);
        }

        return builder.build();
    }

    /**
     * Screen mode returns screenCapturer, which stays null until a start or restart message made
     * one, and createLocalStream then fails. Camera mode reuses the cached capturer and builds
     * enumerator and capturer only when missing; if none can be made, error -1 is reported and
     * null returned.
     */
    public final VideoCapturer getVideoCapturer() {
        if (screenCapture.isScreenCapture()) {
            return screenCapturer;
        } else {
            if (cameraCapturer == null) {
                if (cameraEnumerator == null) {
                    initEnumerator();
                }
                cameraCapturer = createCameraCapturer(cameraEnumerator);
                if (cameraCapturer == null) {
                    reportErrorCode(-1);
                    return null;
                }
            }
            return cameraCapturer;
        }
    }

    /**
     * Acts only for camera capturers once supportedSizes is filled and a video config exists. For
     * example with videoConfig at 1280x720, the size getClosestSupportedSize picks from
     * supportedSizes replaces both numbers in the shared config object.
     */
    public final void adjustCaptureSize(VideoCapturer videoCapturer) {
        if (videoCapturer instanceof CameraVideoCapturer && supportedSizes.size() > 0 && videoConfig != null) {
            BRTCSendVideoConfig.Resolution res = videoConfig.resolution;
            if (res != null) {
                Size size = CameraEnumerationAndroid.getClosestSupportedSize(supportedSizes, res.width, res.height);
                videoConfig.resolution.width = size.width;
                videoConfig.resolution.height = size.height;
            }
        }
    }

    /**
     * Picks the first device matching cameraFacing, else the first device listed. Error,
     * disconnect and close events clear cameraEnumerator so the next capturer creation builds a
     * new one, and an error also reports 4000. The chosen camera's formats are then appended,
     * deduplicated, sorted and copied into supportedSizes.
     */
    public final CameraVideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        if (enumerator == null || enumerator.getDeviceNames().length == 0) {
            LogUtil.e(TAG, "Not found any camera device");
            return null;
        }
        final String[] deviceNames = enumerator.getDeviceNames();
        String deviceName = null;
        for (String name : deviceNames) {
            if (cameraFacing == Constant.CameraFacing.FRONT && enumerator.isFrontFacing(name)) {
                deviceName = name;
                break;
            }
            if (cameraFacing == Constant.CameraFacing.BACK && enumerator.isBackFacing(name)) {
                deviceName = name;
                break;
            }
        }

        if (deviceName == null) {
            LogUtil.w(TAG, "Not found camera device name by facing(" + cameraFacing.toString() + "), use the first one");
            deviceName = deviceNames[0];
        } else {
            LogUtil.i(TAG, "Select camera (" + deviceName + "), facing: " + cameraFacing.toString());
        }

        CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, new CameraVideoCapturer.CameraEventsHandler() {
            @Override
            public void onCameraError(String errorDescription) {
                LogUtil.e(TAG, "Camera error: " + errorDescription);
                cameraEnumerator = null;
                reportErrorCode(4000);
            }

            @Override
            public void onCameraDisconnected() {
                LogUtil.w(TAG, "Camera disconnected");
                cameraEnumerator = null;
            }

            @Override
            public void onCameraFreezed(String errorDescription) {
                LogUtil.w(TAG, "Camera freezed");
            }

            @Override
            public void onCameraOpening(String cameraName) {

            }

            @Override
            public void onFirstFrameAvailable() {
                LogUtil.i(TAG, "The first camera frame available");
            }

            @Override
            public void onCameraClosed() {
                LogUtil.w(TAG, "Camera closed");
                cameraEnumerator = null;
            }
        });
        for (CameraEnumerationAndroid.CaptureFormat cf : enumerator.getSupportedFormats(deviceName)) {
            captureFormats.add(cf);
        }
        removeDuplicateSizes();
        sortCaptureFormats();
        collectCameraSizes();

        return capturer;
    }

    /**
     * Exchange sort by pixel area, smallest first; for example 1280x720 (921600) ahead of 640x480
     * (307200) is swapped behind it.
     */
    public final void sortCaptureFormats() {
        for (int h = 0; h < captureFormats.size(); h++) {
            for (int i = h + 1; i < captureFormats.size(); i++) {
                int areaLeft = captureFormats.get(h).width * captureFormats.get(h).height;
                int areaRight = captureFormats.get(i).width * captureFormats.get(i).height;
                if (areaLeft > areaRight) {
                    CameraEnumerationAndroid.CaptureFormat swap = captureFormats.get(h);
                    captureFormats.set(h, captureFormats.get(i));
                    captureFormats.set(i, swap);
                }
            }
        }
    }

    /**
     * Two formats count as one size when their dimensions match either way round, so 640x480 and
     * 480x640 collide; the earlier one stays and the later is removed along with its frame rate
     * range. After each removal the method calls itself to rescan from the start.
     */
    public final void removeDuplicateSizes() {
        for (int h = 0; h < captureFormats.size(); h++) {
            for (int i = h + 1; i < captureFormats.size(); i++) {
                if ((captureFormats.get(h).width == captureFormats.get(i).width && captureFormats.get(h).height == captureFormats.get(i).height)
                        || (captureFormats.get(h).width == captureFormats.get(i).height && captureFormats.get(h).height == captureFormats.get(i).width)) {
                    captureFormats.remove(i);
                    removeDuplicateSizes();
                }
            }
        }
    }

    /**
     * Appends one Size per format to supportedSizes, logging each with its fps range, and returns
     * that same list.
     */
    public final List<Size> collectCameraSizes() {
        if (captureFormats != null && captureFormats.size() > 0) {
            for (int i = 0; i < captureFormats.size(); ++i) {
                Size size = new Size(captureFormats.get(i).width, captureFormats.get(i).height);
                LogUtil.i(TAG, "Camera size: [" + size.width + "x" + size.height
                        + ", fps range: [" + captureFormats.get(i).framerate.min + "~" + captureFormats.get(i).framerate.max + "]");
                supportedSizes.add(size);
            }
        }
        return supportedSizes;
    }

    /**
     * Uses Camera2 whenever the platform reports support for it and Camera1 otherwise.
     */
    public final void initEnumerator() {
        if (Camera2Enumerator.isSupported(context)) {
            cameraEnumerator = new Camera2Enumerator(context);
            LogUtil.d(TAG, "Use Camera2 API.");
        } else {
            cameraEnumerator = new Camera1Enumerator(true);
            LogUtil.d(TAG, "Does not support Camera2 API, use Camera1 instead");
        }
    }

    /**
     * Keeps the holder but clears its stream so createLocalStream will build a new one; capture
     * and client removal are left to the callers, which do them first.
     */
    public final void releaseLocalStream() {
        if (localStream == null) {
            Log.e(TAG, "Failed to release local stream because base stream object is null.");
            return;
        }
        if (localStream.getStream() != null) {
            try {
                localStream.getStream().release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            localStream.setStream(null);
        }
    }

    /**
     * Same two-stage flow as startPreview. An id with no holder yet is ignored without retry, so
     * the call must come after onStreamAdded; the local uid resolves to the local holder.
     */
    @Override
    public void attachRemoteRenderer(final int remoteId, final BRTCRenderView view) {
        if (!(view instanceof SurfaceRenderer)) {
            reportErrorCode(-1);
            return;
        }
        if (renderHandler == null) {
            return;
        }
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                attachRenderer(view);
                if (handler == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        StreamHolder holder = getRemoteStreamById(remoteId);
                        if (holder == null) {
                            return;
                        }

                        holder.attach(((SurfaceRenderer) view).getRenderTarget(), new FrameSink(new FrameRenderedListener() {
                            @Override
                            public void onFrameRendered(int width, int height) {
                                engineListener.onFirstVideoFrameRendered(remoteId, width, height);
                            }
                        }));
                    }
                });
            }
        });
    }

    /**
     * Builds a BrtcRenderer for the view's context, points it at target.getView() and installs it
     * on the view; callers have already checked that the view is a SurfaceRenderer.
     */
    public final void attachRenderer(BRTCRenderView view) {
        if (view == null) {
            return;
        }

        SurfaceRenderer target = (SurfaceRenderer) view;

        BrtcRenderer renderer = (BrtcRenderer) createRenderer(target.getContext());
        renderer.setView(target.getView());

        target.setRenderer(renderer);
    }

    /**
     * Stored on the holder; the local uid reaches the local holder.
     */
    @Override
    public void setRenderMode(final int userId, final Constant.BRTCVideoRenderMode mode) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                StreamHolder holder = getRemoteStreamById(userId);
                if (holder == null) {
                    return;
                }

                holder.setRenderMode(mode);
            }
        });
    }

    /**
     * Unmuting is refused with error 5002 while isAudioSendOn is false. The holder's state is
     * updated first so muteLocalStream can build or tear down the stream, then the current stream
     * gets enableAudio. The publish message describes video from videoConfig while video is on and
     * from a default BRTCSendVideoConfig while it is off. Because publishing is shared, unmuting
     * audio and then video sends one publish, at the audio step.
     */
    @Override
    public void muteLocalAudio(final boolean mute) {
        LogUtil.d(TAG, "muteLocalAudioStream: " + mute);
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!mute && !isAudioSendOn()) {
                    reportErrorCode(5002);
                    return;
                }

                if (localStream == null) {
                    return;
                }

                muteLocalStream(localStream.getState(), true, mute);
                VloudStream stream = localStream.getStream();
                if (stream != null) {
                    try {
                        stream.enableAudio(!mute);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                // muteLocalVideo checks the same isFirstFrame flag for its video event.
                if (localStream.isFirstFrame()) {
                    engineListener.onSendFirstLocalAudioFrame(localUser.getUid());
                }

                if (audioConfig == null) {
                    audioConfig = new BRTCSendAudioConfig();
                }

                int width;
                int height;
                int fps;
                int bitRate;
                String codec;

                if (!localVideoMuted) {
                    width = videoConfig != null ? videoConfig.resolution.width : 0;
                    height = videoConfig != null ? videoConfig.resolution.height : 0;
                    fps = videoConfig != null ? videoConfig.fps : 0;
                    bitRate = videoConfig != null ? videoConfig.bitrate : 0;
                    codec = videoConfig != null ? videoConfig.codec.name() : "";
                } else {
                    BRTCSendVideoConfig config = new BRTCSendVideoConfig();
                    width = config.resolution.width;
                    height = config.resolution.height;
                    fps = config.fps;
                    bitRate = config.bitrate;
                    codec = config.codec.name();
                }

                JsonObject actionMessage = buildCameraStreamMessage("camera",
                        String.valueOf(localUser.getUid()),
                        !mute,
                        !localVideoMuted,
                        !mute,
                        !localVideoMuted,
                        width,
                        height,
                        fps,
                        bitRate,
                        codec,
                        audioConfig.bitrate,
                        audioConfig.codec.name());
                JsonObject unpublish = buildCameraStopMessage(String.valueOf(localUser.getUid()));

                if (!publishing && !mute) {
                    sendActionMessage("publish", actionMessage, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    publishing = true;
                }

                if (publishing && mute) {
                    sendActionMessage("unpublish", unpublish, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    publishing = false;
                }

                // Recorded last, after the messages were built from the value passed in.
                localAudioMuted = mute;
            }
        });
    }

    /**
     * Ignored for ids with no holder. A set allAudioMuted turns an unmute into a mute, but the
     * maps record the requested value, and the stream is switched even when no message follows. A
     * request equal to the last one sent is not sent again: a first unmute of uid 7 with no
     * entries reads video as muted, sends "subscribe" with audio on and video off and stores
     * false; an identical second call returns early.
     */
    @Override
    public void muteRemoteAudioStream(final int userId, final boolean mute) {
        LogUtil.i(TAG, "muteRemoteAudioStream: uid-" + userId + ", mute:" + mute);
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                StreamHolder holder = getRemoteStreamById(userId);
                if (holder == null) {
                    return;
                }

                boolean targetMute = mute;
                if (allAudioMuted) {
                    targetMute = true;
                }

                setRemoteAudioMutedInternal(holder, targetMute);
                if (holder.isFirstFrame()) {
                    engineListener.onFirstRemoteAudioFrame(parseUid(holder.getState().getUserId()));
                }

                boolean lastStateCount = true;
                if (audioMuteMap.containsKey(userId)) {
                    lastStateCount = audioMuteMap.get(userId);
                }
                videoMuteMap.put(userId, mute);
                if (audioSubscribeMap.containsKey(userId)) {
                    // The map values are autoboxed Booleans, which are the cached TRUE and FALSE,
                    // so == compares their values here.
                    if (videoMuteMap.containsKey(userId)
                            && audioSubscribeMap.get(userId) == videoMuteMap.get(userId)
                            ) {
                        return;
                    }
                }

                JsonObject subStopMessage = buildSubscribeMessage(!mute, !lastStateCount, String.valueOf(userId));
                JsonObject unsubMessage = buildUnsubscribeMessage(String.valueOf(userId));
                sendActionMessage(targetMute ? "unsubscribe" : "subscribe", targetMute ? unsubMessage : subStopMessage, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                audioSubscribeMap.put(userId, mute);
            }
        });
    }

    /**
     * Mirror of muteRemoteAudioStream with the map roles swapped: the audio side's last request is
     * read from videoMuteMap, the requested video mute goes into audioMuteMap, and
     * videoSubscribeMap holds the last sent video request.
     */
    @Override
    public void muteRemoteVideoStream(final int userId, final boolean mute) {
        LogUtil.i(TAG, "muteRemoteVideoStream, uid:" + userId + ", mute:" + mute);
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                StreamHolder holder = getRemoteStreamById(userId);
                if (holder == null) {
                    LogUtil.w(TAG, "Not found stream info by id(" + userId + "), cannot set video mute state");
                    return;
                }

                boolean targetMute = mute;
                if (allVideoMuted) {
                    targetMute = true;
                }

                setRemoteVideoMutedInternal(holder, targetMute);

                boolean lastStateCount = true;
                if (videoMuteMap.containsKey(userId)) {
                    lastStateCount = videoMuteMap.get(userId);
                }
                audioMuteMap.put(userId, mute);
                if (videoSubscribeMap.containsKey(userId)) {
                    if (audioMuteMap.containsKey(userId)
                            && videoSubscribeMap.get(userId) == audioMuteMap.get(userId)
                            ) {
                        return;
                    }
                }

                JsonObject subStopMessage = buildSubscribeMessage(!lastStateCount, !mute, String.valueOf(userId));
                JsonObject unsubMessage = buildUnsubscribeMessage(String.valueOf(userId));
                sendActionMessage(targetMute ? "unsubscribe" : "subscribe", targetMute ? unsubMessage : subStopMessage, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                videoSubscribeMap.put(userId, mute);
            }
        });
    }

    /**
     * Sets the global flag, then switches every current remote stream and sends one action per
     * stream with no duplicate check. User ids must be decimal integers, or Integer.parseInt
     * throws and the loop stops. The subscribe message asks for audio and takes video from
     * audioMuteMap.
     */
    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        LogUtil.d(TAG, "muteAllRemoteAudioStreams: " + mute);
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                allAudioMuted = mute;
                for (Map.Entry<Integer, StreamHolder> entry : remoteStreams.entrySet()) {
                    setRemoteAudioMutedInternal(entry.getValue(), mute);
                    String id = entry.getValue().getState().getUserId();
                    // the mute maps are keyed by numeric uid
                    int uid = Integer.parseInt(id);
                    boolean lastStateCount = true;
                    if (audioMuteMap.containsKey(uid)) {
                        lastStateCount = audioMuteMap.get(uid);
                    }
                    JsonObject subStopMessage = buildSubscribeMessage(true, !lastStateCount, id);
                    JsonObject unsubMessage = buildUnsubscribeMessage(id);
                    sendActionMessage(mute ? "unsubscribe" : "subscribe", mute ? unsubMessage : subStopMessage, System.currentTimeMillis(), System.currentTimeMillis(), 1);

                    if (!videoMuteMap.containsKey(uid)) {
                        videoMuteMap.put(uid, mute);
                    }
                }
            }
        });
    }

    /**
     * Same as muteAllRemoteAudio with audio and video swapped; the subscribe message asks for
     * video and takes audio from videoMuteMap.
     */
    @Override
    public void muteAllRemoteVideo(final boolean mute) {
        LogUtil.d(TAG, "muteAllRemoteVideoStreams: " + mute);
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                allVideoMuted = mute;
                for (Map.Entry<Integer, StreamHolder> entry : remoteStreams.entrySet()) {
                    setRemoteVideoMutedInternal(entry.getValue(), mute);

                    String id = entry.getValue().getState().getUserId();
                    // the audio path keeps each user's audio mute in videoMuteMap
                    int uid = Integer.parseInt(id);
                    boolean lastStateCount = true;
                    if (videoMuteMap.containsKey(uid)) {
                        lastStateCount = videoMuteMap.get(uid);
                    }
                    JsonObject subStopMessage = buildSubscribeMessage(!lastStateCount, true, id);
                    JsonObject unsubMessage = buildUnsubscribeMessage(id);
                    sendActionMessage(mute ? "unsubscribe" : "subscribe", mute ? unsubMessage : subStopMessage, System.currentTimeMillis(), System.currentTimeMillis(), 1);

                    if (!audioMuteMap.containsKey(uid)) {
                        audioMuteMap.put(uid, mute);
                    }
                }
            }
        });
    }

    /**
     * Single-layer streams are left alone. With more layers the big type selects layer 1 and any
     * other type layer 0.
     */
    @Override
    public void setRemoteVideoStreamType(final int userId, final Constant.BRTCVideoStreamType type) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                StreamHolder holder = getRemoteStreamById(userId);
                if (holder == null) {
                    return;
                }

                try {
                    VloudStream stream = holder.getStream();
                    if (stream == null) {
                        return;
                    }
                    int layerCount = stream.getConfig().getStreamCount();
                    if (layerCount <= 1) {
                        return;
                    }

                    holder.setStreamType(type);
                    stream.selectVideoLayer(type == Constant.BRTCVideoStreamType.BRTCVideoStreamTypeBig ? 1 : 0);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unmuting is refused with error 5001 while isVideoSupported is false. Unmute builds a publish
     * message carrying the current audio state and videoConfig values; mute builds a camera stop
     * message and sends it as the unpublish action, only while publishing is true.
     */
    @Override
    public void muteLocalVideo(final boolean mute) {
        LogUtil.d(TAG, "muteLocalVideoStream: " + mute);
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!mute && !isVideoSupported()) {
                    reportErrorCode(5001);
                    return;
                }

                if (localStream == null) {
                    return;
                }

                muteLocalStream(localStream.getState(), false, mute);

                VloudStream stream = localStream.getStream();
                if (stream != null) {
                    try {
                        stream.enableVideo(!mute);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                if (localStream.isFirstFrame()) {
                    engineListener.onSendFirstLocalVideoFrame(localUser.getUid());
                }

                if (audioConfig == null) {
                    audioConfig = new BRTCSendAudioConfig();
                }

                JsonObject actionMessage;
                if (!mute) {
                    int width = videoConfig != null ? videoConfig.resolution.width : 0;
                    int height = videoConfig != null ? videoConfig.resolution.height : 0;
                    int fps = videoConfig != null ? videoConfig.fps : 0;
                    int bitRate = videoConfig != null ? videoConfig.bitrate : 0;
                    String codec = videoConfig != null ? videoConfig.codec.name() : "";
                    actionMessage = buildCameraStreamMessage("camera",
                            String.valueOf(localUser.getUid()),
                            !localAudioMuted,
                            !mute,
                            !localAudioMuted,
                            !mute,
                            width,
                            height,
                            fps,
                            bitRate,
                            codec,
                            audioConfig.bitrate,
                            audioConfig.codec.name());
                } else {
                    actionMessage = buildCameraStopMessage(String.valueOf(localUser.getUid()));
                }

                if (!publishing && !mute) {
                    sendActionMessage("publish", actionMessage, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    publishing = true;
                }

                if (publishing && mute) {
                    sendActionMessage("unpublish", actionMessage, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    publishing = false;
                }

                localVideoMuted = mute;
            }
        });
    }

    /**
     * The local uid resolves to localStream, so the remote-stream methods also act on the local
     * holder when given it.
     */
    public final StreamHolder getRemoteStreamById(int userId) {
        if (localUser != null && userId == localUser.getUid()) {
            return localStream;
        } else {
            synchronized (mapLock) {
                return remoteStreams.get(userId);
            }
        }
    }

    /**
     * The holder's state is updated even when it has no stream yet.
     */
    public final void setRemoteAudioMutedInternal(StreamHolder holder, boolean mute) {
        updateStreamState(holder, null, null, null, mute);
        VloudStream stream = holder.getStream();
        if (stream != null) {
            try {
                stream.enableAudio(!mute);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public final void setRemoteVideoMutedInternal(StreamHolder holder, boolean mute) {
        updateStreamState(holder, null, null, mute, null);
        VloudStream stream = holder.getStream();
        if (stream != null) {
            try {
                stream.enableVideo(!mute);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null argument leaves that field as it was, so callers change only the fields they pass.
     */
    public final void updateStreamState(StreamHolder holder, Boolean publish, Boolean subscribe, Boolean videoMuted, Boolean audioMuted) {
        if (holder == null) {
            LogUtil.w(TAG, "Try to update stream state but stream object is null");
            return;
        }
        StreamState state = holder.getState();
        if (publish != null) {
            state.setPublish(publish);
        }
        if (subscribe != null) {
            state.setSubscribe(subscribe);
        }
        if (videoMuted != null) {
            state.setVideoMuted(videoMuted);
        }
        if (audioMuted != null) {
            state.setAudioMuted(audioMuted);
        }
    }

    /**
     * The stream counts as living unless both audio and video are muted, and only a change of
     * living state acts: losing it stops, uncaptures, removes and releases the stream; gaining it
     * builds a new one, adds it, then starts capture and sending. For example with both muted,
     * unmuting audio builds and starts the stream, while then unmuting video changes nothing here
     * and leaves the video switch to the caller's enableVideo.
     */
    public final void muteLocalStream(StreamState state, boolean audio, boolean mute) {
        if (audio) {
            state.setAudioMuted(mute);
        } else {
            state.setVideoMuted(mute);
        }
        boolean last = state.isLiving();
        state.setLiving(state.isAudioMuted() && state.isVideoMuted() ? false : true);
        LogUtil.i(TAG, "muteLocalBRtcStreamAV, set " + (audio ? "audio" : "video") + " mute state to " + mute);
        if (last != state.isLiving()) {
            LogUtil.i(TAG, "Stream living state change from " + last + " to " + state.isLiving());

            try {
                if (localStream == null) {
                    Log.e(TAG, "Failed to set local stream mute state because base stream object is null.");
                    return;
                }

                if (last) {
                    LogUtil.i(TAG, "Unpublish stream");
                    localStream.getStream().stop();
                    localStream.getStream().stopCapture();
                    client.removeStream(localStream.getStream());
                    releaseLocalStream();
                    localStream.setPublished(false);
                } else {
                    LogUtil.i(TAG, "Publish stream");
                    if (createLocalStream(getVideoCapturer())) {
                        client.addStream(localStream.getStream());
                        localStream.getStream().startCapture();
                        localStream.getStream().start();
                    } else {
                        LogUtil.e(TAG, "Failed to create local video stream");
                        // Building failed, so living goes back to false and the next unmute tries
                        // again.
                        state.setLiving(false);
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the caller's thread and returns at once when there is no holder. It detaches the
     * renderer and drops capturer and enumerator, so the next getVideoCapturer reopens the camera
     * with the current cameraFacing. If stopCapture throws, cameraCapturer keeps its old value.
     */
    @Override
    public void stopPreview() {
        try {
            if (localStream == null) {
                return;
            }
            VloudStream stream = localStream.getStream();
            if (stream != null) {
                stream.stopPreview();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        localStream.attach(null, null);
        if (cameraCapturer != null) {
            try {
                cameraCapturer.stopCapture();
                cameraCapturer = null;
            } catch (Exception e) {
                // stop failures are ignored
            }
        }
        cameraEnumerator = null;
        sendActionMessage("videoDisable", buildVideoDisableMessage(String.valueOf(localUser.getUid())), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    /**
     * Only a camera capturer switches; cameraSwitchHandler records the new facing once the switch
     * completes.
     */
    @Override
    public void switchCamera() {
        if (cameraCapturer != null) {
            cameraCapturer.switchCamera(cameraSwitchHandler);
        }
    }

    /**
     * Takes a snapshot under statsLock and empties the item lists, so each report holds only items
     * received since the previous one, while the scalar totals carry over. The snapshot reaches
     * the listener through renderHandler.
     */
    public final void collectStatistics() {
        handler.removeCallbacks(statsTask);

        final BRTCStatistics stats = new BRTCStatistics();
        synchronized (statsLock) {
            stats.memoryUsage = MemoryInfo.getUsage();
            stats.rtt = statistics.rtt;
            stats.upLoss = statistics.upLoss;
            stats.downLoss = statistics.downLoss;
            stats.sendBytes = statistics.sendBytes;
            stats.receiveBytes = statistics.receiveBytes;

            stats.localStatistics = new ArrayList<>();
            stats.remoteStatistics = new ArrayList<>();
            stats.localStatistics.addAll(statistics.localStatistics);
            stats.remoteStatistics.addAll(statistics.remoteStatistics);

            statistics.remoteStatistics.clear();
            statistics.localStatistics.clear();
        }
        if (renderHandler != null) {
            renderHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (engineListener != null) {
                        engineListener.onStatistics(stats);
                    }
                }
            });
        }

        if (handler == null) {
            return;
        }
        if (lastStatsTime == 0) {
            lastStatsTime = System.currentTimeMillis();
        }
        // Timed from the anchor, not from now: with an anchor of 12000 and this run at 12150,
        // delay is 12000 + 2000 - 12150 = 1850 and the anchor becomes 14000. A negative delay is
        // posted as 0.
        long delay = lastStatsTime + 2000 - System.currentTimeMillis();

        handler.postDelayed(statsTask, delay > 0 ? delay : 0);

        lastStatsTime += 2000;
        LogUtil.d(TAG, "timerStatistics: " + delay);
    }

    /**
     * Errors are dropped while no listener is set.
     */
    public final void reportErrorCode(int errorCode) {
        if (engineListener != null) {
            engineListener.onError(errorCode);
        }
    }

    /**
     * The posted task stops the sniffer, destroys and releases the client, clears and nulls
     * remoteStreams, drops the listener and, on API 26 and later, cancels the memory timer; it
     * runs only when a worker thread and handler exist. Pending statistics runs are removed right
     * after posting. The screen thread quits after messages already due, and the base class is
     * destroyed last; joinRoom would then fail on the null map.
     */
    @Override
    public void destroy() {
        if (workerThread != null) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sniffer != null) {
                            sniffer.stop();
                        }
                        if (client != null) {
                            VloudClient.destroy(client);
                            client = null;
                        }
                        VloudClient.release();
                        remoteStreams.clear();
                        remoteStreams = null;
                        engineListener = null;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            statsTimer.cancel();
                            statsTimer.purge();
                            statsTimer = null;
                        }
                    }
                });
                handler.removeCallbacks(statsTask);
            }
        }
        if (screenThread != null) {
            screenThread.quitSafely();
        }
        super.destroy();
    }

    /**
     * One-shot sink: it reports the rotated size of the first frame it sees and ignores every
     * later frame. A new sink is made for each attach, so each attach can report one first frame.
     */
    public static class FrameSink implements VideoSink {
        public FrameRenderedListener callback;
        public boolean rendered;

        public FrameSink(FrameRenderedListener callback) {
            this.callback = callback;
            this.rendered = false;
        }

        @Override
        public void onFrame(VideoFrame frame) {
            if (!rendered) {
                callback.onFrameRendered(frame.getRotatedWidth(), frame.getRotatedHeight());
            }
            rendered = true;
        }
    }

    /**
     * Receives the rotated width and height of the first frame a FrameSink sees.
     */
    public interface FrameRenderedListener {
        void onFrameRendered(int width, int height);
    }
}

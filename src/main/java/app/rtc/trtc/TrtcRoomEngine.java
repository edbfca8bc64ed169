/*
 * Adapts the BRTCEngine interface to a TRTC SDK wrapper on Android. Each public call becomes
 * TrtcEngineWrapper calls, updates to per-user StreamState in remoteViews, and JSON event reports
 * sent over a VloudDataChannel. Nearly every method posts its work to engineHandler, so state
 * changes and engine calls run in posting order on that handler; view binding runs first on
 * uiHandler and then hands off to engineHandler. The nested TrtcEventListener receives TRTC
 * callbacks, updates the same slots and flags, and forwards them to the BRTCEventHandler. Expected
 * order: createEngine, setEngineListener, joinRoom (which sets localUser, opens the data channel
 * and enters the room), then preview, mute and render calls, then leaveRoom and destroy.
 */
package app.rtc.trtc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.baijiayun.Logging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rtc.vloud.client.core.monitor.MemoryInfo;
import brtc.engine.BRTCEventHandler;
import brtc.engine.BRTCRenderView;
import brtc.engine.adapter.http.HttpResponseHandler;
import rtc.brtc.engine.model.input.BRTCConfig;
import rtc.brtc.engine.model.output.BRTCJoinInfo;
import rtc.brtc.engine.model.output.BRTCStatistics;
import rtc.brtc.engine.model.output.StreamState;
import rtc.brtc.engine.model.output.VolumeInfo;

import brtc.adapter.BRTCEngine;
import brtc.adapter.EngineConfig;
import brtc.adapter.SurfaceRenderer;

import org.dalsano.webrtc.sdk.VloudClient;
import org.dalsano.webrtc.sdk.VloudDataChannel;
import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

/**
 * Session state lives in public fields: the ids copied in joinRoom, the slot map, the local mute
 * and publish flags, and four per-user maps used only by the two single-user remote mute methods.
 */
public class TrtcRoomEngine extends BRTCEngine {
    /**
     * Created by a field initializer, which runs after the BRTCEngine constructor returns, so it
     * receives the context the base class set; destroy() later sets it to null on the engine
     * handler.
     */
    public TrtcEngineWrapper engine = new TrtcEngineWrapper(context);
    /**
     * Registered with the wrapper only by attachListener(), which createEngine calls; constructing
     * the engine with new alone does not register it.
     */
    public TrtcEventListener listener = new TrtcEventListener();
    /**
     * Receives every forwarded event and error; it is assigned on the engine handler by
     * setEngineListener, so it stays null until that posted task has run.
     */
    public BRTCEventHandler roomListener;
    /**
     * Opened in joinRoom, then closed, released and set back to null in onExitRoom; sendReport
     * skips sending while it is null.
     */
    public VloudDataChannel dataChannel;
    public String roomId;
    public String callId;
    public String userId;
    /**
     * Slots keyed by integer user id. joinRoom and startPreview add the local user, and
     * onRemoteUserEnterRoom and onRemoteUserLeaveRoom add and remove remote users. Attaching a
     * renderer and recording first-frame sizes both need a slot to exist.
     */
    public Map<Integer, UserSlot> remoteViews;
    /**
     * Set by muteAllRemoteAudio and muteAllRemoteVideo; while true, per-user unmute requests still
     * reach the engine as mute.
     */
    public boolean allRemoteAudioMuted = false;
    public boolean allRemoteVideoMuted = false;

    /**
     * Copied from EngineConfig in joinRoom, together with the frame rate below.
     */
    public int localWidth;
    public int localHeight;
    public int localFrameRate;
    /**
     * Thresholds read by computeStutter. The defaults are 2 fps and 30 loss, and joinRoom replaces
     * them with sendFrameRateThreshold and videoLossRateThreshold from the config.
     */
    public int stutterFpsThreshold = 2;
    public int stutterBitrateThreshold = 30;
    /**
     * Compared as a string in buildStatisticsBean. jitterBufferDelay is forced to -1 only when
     * this is null or sorts before "7.5". With "8.4.9947" the first character '8' already sorts
     * after '7', so the field is left at its default.
     */
    public String sdkVersion = "8.4.9947";

    /**
     * Per-user flags read and written by muteRemoteAudioStream and muteRemoteVideoStream. Each of
     * those methods writes one map that the other reads, and each compares two of the maps to
     * decide whether to skip its report.
     */
    public Map<Integer, Boolean> subscribedVideoMap = new HashMap<>();
    public Map<Integer, Boolean> videoAvailableMap = new HashMap<>();
    public Map<Integer, Boolean> audioSubscribedMap = new HashMap<>();
    public Map<Integer, Boolean> audioAvailableMap = new HashMap<>();
    /**
     * Both local mute flags start true. Each local mute method stores its own flag after
     * reporting, and the other method reads it to fill the audio or video half of its publish
     * report.
     */
    public boolean localVideoMuted = true;
    public boolean localAudioMuted = true;
    /**
     * Shared by muteLocalAudio and muteLocalVideo: the first unmute from either sends one publish
     * report and sets it, and the next mute from either sends unpublish and clears it.
     */
    public boolean videoPublished = false;
    // Implements the BRTCEngine API on top of TRTC
    public TrtcRoomEngine(EngineConfig config){
        // The tag string is passed to BRTCEngine as-is. Once this returns, the field initializers
        // run, so the wrapper is created before VloudClient is initialized below.
        super(config,"TBRTC");
        // VloudClient logging is limited to errors, and the client is initialized with the
        // base-class context before joinRoom can create a data channel.
        VloudClient.setLoggingSeverity(Logging.Severity.LS_ERROR);
        VloudClient.initialize(context);
        remoteViews = new HashMap<Integer, UserSlot>();
    }
    /**
     * Preferred factory: it constructs the engine and then registers the TRTC listener on the
     * wrapper, which the constructor itself does not do.
     */
    public static TrtcRoomEngine createEngine(EngineConfig config){
        TrtcRoomEngine ret = new TrtcRoomEngine(config);
        ret.attachListener();
        return ret;
    }
    /**
     * videoConfig is set by setVideoEncoderConfig, or defaulted in muteLocalVideo, and feeds the
     * publish reports. lastVideoConfig, when non-null, configures the small stream when video is
     * unmuted.
     */
    public BRTCSendVideoConfig lastVideoConfig;
    public BRTCSendVideoConfig videoConfig;



    /**
     * Wraps msgBody with the room and call ids through buildReport and sends the result as one
     * data-channel message; timestamp, mark and sendNow are passed through unchanged.
     */
    public final void sendReport(String msgId, JsonObject msgBody, long timestamp, long mark, int sendNow) {
        // The data channel exists only from joinRoom to onExitRoom; reports outside it are dropped.
        if (dataChannel != null) {
            dataChannel.send(buildReport(msgId, msgBody, roomId, callId, timestamp, mark, sendNow));
        }
    }


    /**
     * Returns 1 unless loss is strictly below the loss threshold and fps strictly above the
     * frame-rate threshold. With defaults 30 and 2: loss 10 and fps 15 give 0, loss 30 and fps 15
     * give 1, and loss 10 and fps 2 give 1.
     */
    public final int computeStutter(int loss, int fps) {
        return (loss < stutterBitrateThreshold && fps > stutterFpsThreshold) ? 0 : 1;
    }

    /**
     * Converts one TRTC statistics callback into the returned BRTCStatistics. As a side effect it
     * sends one "stats" JSON message per local stream entry and per remote stream entry on the
     * data channel. Its caller, onStatistics, passes the result to roomListener.
     */
    public final BRTCStatistics buildStatisticsBean(TRTCStatistics trtcStatistics){
        BRTCStatistics statistics = new BRTCStatistics();
        statistics.appCpu = trtcStatistics.appCpu;
        statistics.rtt = trtcStatistics.rtt;
        statistics.upLoss = trtcStatistics.upLoss;
        statistics.downLoss = trtcStatistics.downLoss;
        statistics.sendBytes = trtcStatistics.sendBytes;
        statistics.receiveBytes = trtcStatistics.receiveBytes;
        statistics.localStatistics = new ArrayList<>();
        statistics.remoteStatistics = new ArrayList<>();

        // One report object is reused for every stream entry below. Each iteration overwrites
        // framerate, bitrate and resolution on it and then serializes it, so each sent message
        // carries that entry's values.
        JsonObject report = new JsonObject();
        JsonArray transport = new JsonArray();
        // Only rtt and the CPU figures come from TRTC here; the other transport, loss, quality,
        // counter and bandwidth fields are constant zeros or empty strings in every message.
        JsonObject candidate = new JsonObject();
        candidate.addProperty("ip", "");
        candidate.addProperty("type", "");
        candidate.addProperty("localIp", "");
        candidate.addProperty("localCandidateType", "");
        candidate.addProperty("remoteCandidateType", "");
        candidate.addProperty("networkType", "");
        candidate.addProperty("rtt", statistics.rtt);
        transport.add(candidate);

        JsonObject cpu = new JsonObject();
        cpu.addProperty("appCpu", statistics.appCpu);
        cpu.addProperty("systemCpu", trtcStatistics.systemCpu);

        JsonObject packetLoss = new JsonObject();
        JsonObject packetLossAudio = new JsonObject();
        packetLossAudio.addProperty("upload", 0);
        packetLossAudio.addProperty("download", 0);
        JsonObject packetLossVideo = new JsonObject();
        packetLossVideo.addProperty("upload", 0);
        packetLossVideo.addProperty("download", 0);
        packetLoss.add("audio", packetLossAudio);
        packetLoss.add("video", packetLossVideo);

        JsonObject quality = new JsonObject();
        JsonObject qualityAudio = new JsonObject();
        qualityAudio.addProperty("jitter", 0);
        qualityAudio.addProperty("interruptionCount", 0);
        qualityAudio.addProperty("interruptionDuration", 0);
        JsonObject qualityVideo = new JsonObject();
        qualityVideo.addProperty("jitter", 0);
        qualityVideo.addProperty("interruptionCount", 0);
        qualityVideo.addProperty("interruptionDuration", 0);
        quality.add("audio", qualityAudio);
        quality.add("video", qualityVideo);

        JsonObject statisticsBody = new JsonObject();
        JsonObject statisticsAudio = new JsonObject();
        statisticsAudio.addProperty("packetsSent", 0);
        statisticsAudio.addProperty("packetsReceived", 0);
        statisticsAudio.addProperty("bytesSent", 0);
        statisticsAudio.addProperty("bytesReceived", 0);
        statisticsAudio.addProperty("framesEncoded", 0);
        statisticsAudio.addProperty("framesDecoded", 0);
        statisticsAudio.addProperty("framesSent", 0);
        JsonObject statisticsVideo = new JsonObject();
        statisticsVideo.addProperty("packetsSent", 0);
        statisticsVideo.addProperty("packetsReceived", 0);
        statisticsVideo.addProperty("bytesSent", 0);
        statisticsVideo.addProperty("bytesReceived", 0);
        statisticsVideo.addProperty("framesEncoded", 0);
        statisticsVideo.addProperty("framesDecoded", 0);
        statisticsVideo.addProperty("framesSent", 0);
        statisticsBody.add("audio", statisticsAudio);
        statisticsBody.add("video", statisticsVideo);

        JsonObject bandwidth = new JsonObject();
        bandwidth.addProperty("download", 0);
        bandwidth.addProperty("upload", 0);

        report.add("transport", transport);
        report.add("cpu", cpu);
        report.addProperty("audioLevel", 0);
        report.add("packetLoss", packetLoss);
        report.add("quality", quality);
        report.add("statistics", statisticsBody);
        report.add("bandwidth", bandwidth);

        // Local entries fill the upload side of bitrate and use the room-wide upLoss for stutter,
        // so all local entries in one callback share the same loss input.
        if (!trtcStatistics.localArray.isEmpty()) {
            for (TRTCStatistics.TRTCLocalStatistics local: trtcStatistics.localArray) {
                BRTCStatistics.LocalStatsItem bean = new BRTCStatistics.LocalStatsItem();
                bean.width = local.width;
                bean.height = local.height;
                bean.frameRate = local.frameRate;
                bean.videoBitrate = local.videoBitrate;
                bean.audioSampleRate = local.audioSampleRate;
                bean.audioBitrate = local.audioBitrate;
                bean.streamType = local.streamType;
                statistics.localStatistics.add(bean);

                JsonObject statisticBitrate = new JsonObject();
                // Audio bitrate goes to the upload side; the download side is 0 for local streams.
                statisticBitrate.addProperty("upload", bean.audioBitrate);
                statisticBitrate.addProperty("download", 0);
                JsonObject statisticVideoBitrate = new JsonObject();
                statisticVideoBitrate.addProperty("upload", bean.videoBitrate);
                statisticVideoBitrate.addProperty("download", 0);
                JsonObject bitrate = new JsonObject();
                bitrate.add("audio", statisticBitrate);
                bitrate.add("video", statisticVideoBitrate);

                JsonObject resolution = new JsonObject();
                resolution.addProperty("width", bean.width);
                resolution.addProperty("height", bean.height);

                report.addProperty("framerate", bean.frameRate);
                report.add("bitrate", bitrate);
                report.add("resolution", resolution);

                JsonObject statisticsReport = new JsonObject();
                statisticsReport.addProperty("type", "stats");
                // Both stream and user carry the local user's string id; flow is "push" for local
                // entries.
                statisticsReport.addProperty("stream", invokeToUserId(localUser.getUid()));
                statisticsReport.addProperty("ts", System.currentTimeMillis());
                statisticsReport.add("stats", report);
                statisticsReport.addProperty("user", invokeToUserId(localUser.getUid()));
                statisticsReport.addProperty("room", roomId);
                statisticsReport.addProperty("remote", "");
                statisticsReport.addProperty("flow", "push");
                statisticsReport.addProperty("platform", "Android");
                statisticsReport.addProperty("version", "0.3.7");
                statisticsReport.addProperty("webrtcType", 1);
                statisticsReport.addProperty("callId", callId);
                statisticsReport.addProperty("audio_stutter", 0);
                // Example: upLoss 5 and frameRate 15 with the default thresholds give
                // video_stutter 0.
                statisticsReport.addProperty("video_stutter", computeStutter(statistics.upLoss, bean.frameRate));
                // Memory use is sampled again for each message.
                statisticsReport.addProperty("mem", MemoryInfo.getUsedMemory(context));
                statisticsReport.addProperty("comments", "");
                statisticsReport.addProperty("upLossRate", statistics.upLoss);
                statisticsReport.addProperty("downLossRate", 0);
                statisticsReport.addProperty("downLink", 0);
                statisticsReport.addProperty("blockOp", 0);
                Log.d("Debug", "TXRTC.TRTCToBRTCStatistics(): [statistics] " + gson.toJson(statisticsReport));
                // This send relies on dataChannel being non-null, which holds between joinRoom and
                // onExitRoom.
                dataChannel.send(gson.toJson(statisticsReport));
            }
        }

        // Remote entries fill the download side and compute stutter from each user's own
        // finalLoss, while downLossRate carries the room-wide downLoss.
        if (!trtcStatistics.remoteArray.isEmpty()) {
            for (TRTCStatistics.TRTCRemoteStatistics remote: trtcStatistics.remoteArray) {
                BRTCStatistics.RemoteStatsItem bean = new BRTCStatistics.RemoteStatsItem();
                bean.userId = remote.userId;
                bean.finalLoss = remote.finalLoss;
                bean.width = remote.width;
                bean.height = remote.height;
                bean.frameRate = remote.frameRate;
                bean.videoBitrate = remote.videoBitrate;
                bean.audioSampleRate = remote.audioSampleRate;
                bean.audioBitrate = remote.audioBitrate;
                // String comparison runs character by character, so "8.4.9947" compares above
                // "7.5" and jitterBufferDelay keeps its default.
                if (null == sdkVersion || sdkVersion.compareTo("7.5") < 0){
                    bean.jitterBufferDelay = -1;
                }
                bean.streamType = remote.streamType;
                statistics.remoteStatistics.add(bean);

                JsonObject statisticBitrate = new JsonObject();
                statisticBitrate.addProperty("upload", 0);
                statisticBitrate.addProperty("download", bean.audioBitrate);
                JsonObject statisticVideoBitrate = new JsonObject();
                statisticVideoBitrate.addProperty("upload", 0);
                statisticVideoBitrate.addProperty("download", bean.videoBitrate);
                JsonObject bitrate = new JsonObject();
                bitrate.add("audio", statisticBitrate);
                bitrate.add("video", statisticVideoBitrate);

                JsonObject resolution = new JsonObject();
                resolution.addProperty("width", bean.width);
                resolution.addProperty("height", bean.height);

                report.addProperty("framerate", bean.frameRate);
                report.add("bitrate", bitrate);
                report.add("resolution", resolution);

                JsonObject statisticsReport = new JsonObject();
                statisticsReport.addProperty("type", "stats");
                // Both stream and remote carry TRTC's user id string unchanged, user is the local
                // id, and flow is "pull" for received streams.
                statisticsReport.addProperty("stream", remote.userId);
                statisticsReport.addProperty("ts", System.currentTimeMillis());
                statisticsReport.add("stats", report);
                statisticsReport.addProperty("user", invokeToUserId(localUser.getUid()));
                statisticsReport.addProperty("room", roomId);
                statisticsReport.addProperty("remote", remote.userId);
                statisticsReport.addProperty("flow", "pull");
                statisticsReport.addProperty("platform", "Android");
                statisticsReport.addProperty("version", "0.3.7");
                statisticsReport.addProperty("webrtcType", 1);
                statisticsReport.addProperty("callId", callId);
                statisticsReport.addProperty("audio_stutter", 0);
                statisticsReport.addProperty("video_stutter", computeStutter(bean.finalLoss, bean.frameRate));
                statisticsReport.addProperty("mem", MemoryInfo.getUsedMemory(context));
                statisticsReport.addProperty("comments", "");
                statisticsReport.addProperty("upLossRate", 0);
                statisticsReport.addProperty("downLossRate", statistics.downLoss);
                statisticsReport.addProperty("downLink", 0);
                statisticsReport.addProperty("blockOp", 0);
                dataChannel.send(gson.toJson(statisticsReport));
            }
        }
        return statistics;
    }

    /**
     * The tag is ignored.
     */
    @Override
    public void parseExtParams(String tag) {
        // not support
    }

    @Override
    public void setEngineListener(BRTCEventHandler listener) {
        // The assignment is posted so it happens in order with other engine-handler work; events
        // fired before it runs see the previous listener.
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                roomListener = listener;
            }
        });
    }

    @Override
    public void setLogLevel(Constant.BRTCLogLevel level) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // The level is passed straight to the wrapper on the engine handler.
                engine.setLogLevel(level);
            }
        });
    }

    /**
     * Runs on uiHandler, posted by attachRemoteRenderer. It creates and binds the inner TRTC view
     * on the UI thread, then hands the rest to engineHandler so slot updates and engine calls stay
     * on that handler.
     */
    class ViewAttachTask implements Runnable {
        private final int uid;
        private final BRTCRenderView view;
        private final TrtcRoomEngine engine;
        ViewAttachTask(TrtcRoomEngine engine, BRTCRenderView view, int uid){
            this.engine = engine;
            this.view = view;
            this.uid = uid;
        }
        public void run() {
            bindRemoteView(view);
            engineHandler.post(new ViewAttachCallback(this));
        }
    }
    /**
     * Runs on engineHandler after ViewAttachTask. It needs a slot for the uid, which exists only
     * after that user entered the room, or after joinRoom for the local uid. Without a slot it
     * reports error -1, and the view stays bound but is never started.
     */
    class ViewAttachCallback implements Runnable {
        private final ViewAttachTask task;
        ViewAttachCallback(ViewAttachTask task){
            this.task = task;
        }
        @Override
        public void run() {
            UserSlot slot = remoteViews.get(task.uid);
            if (null == slot){
                roomListener.onError(-1);
                return;
            }
            // The cast holds because attachRemoteRenderer accepts only SurfaceRenderer views, and
            // getInnerView returns the TrtcLocalView that bindRemoteView set.
            SurfaceRenderer renderer = (SurfaceRenderer)task.view;
            slot.setView((TrtcLocalView)renderer.getInnerView());
            // TRTC addresses users by string id, so the integer uid is converted first.
            task.engine.engine.startRemoteView(task.engine.invokeToUserId(task.uid), renderer.getInnerView());
        }
    }
    /**
     * Wraps a fresh TrtcLocalView inside the given SurfaceRenderer: the inner view is created with
     * the renderer's context and given the renderer's render params. It is used for both remote
     * views and the local preview, and null is ignored. Callers check the SurfaceRenderer type
     * before calling.
     */
    public final void bindRemoteView(BRTCRenderView view) {
        if (null==view){
            return;
        }
        SurfaceRenderer renderer = (SurfaceRenderer) view;
        TrtcLocalView trtc = (TrtcLocalView)createLocalView(renderer.getContext());
        trtc.applyRenderParams(renderer.getRenderParams());
        renderer.setInnerView(trtc);
    }

    /**
     * Factory used by bindRemoteView, which casts the result to TrtcLocalView, so an override must
     * still return that type.
     */
    public BRTCRenderView createLocalView(Context context){
        return new TrtcLocalView(context);
    }

    /**
     * Returns the StreamState of the user's slot, or null when remoteViews has no slot for that
     * id.
     */
    public final StreamState findUserInfo(int userId){
        UserSlot slot = remoteViews.get(userId);
        if (null != slot){
            return slot.getState();
        }
        return null;
    }

    /**
     * Applies only the non-null arguments to the user's StreamState; a null argument leaves that
     * flag as it is. Example: (uid, true, null, null, null) changes videoAvailable only.
     */
    public final void updateSubscriptions(int userId, Boolean videoAvailable, Boolean audioAvailable, Boolean audioMuted, Boolean videoMuted){
        StreamState state = findUserInfo(userId);
        if (null==state){
            String idString = invokeToUserId(userId);
            state = new StreamState(idString, idString);
        }
        if (videoAvailable != null){
            state.setVideoAvailable(videoAvailable);
        }
        if (audioAvailable != null){
            state.setAudioAvailable(audioAvailable);
        }
        if (audioMuted != null){
            state.setAudioMuted(audioMuted);
        }
        if (videoMuted != null){
            state.setVideoMuted(videoMuted);
        }
    }

    /**
     * Sets one mute flag, recomputes living as "video unmuted or audio unmuted", and calls
     * updatePublishState only when living changes. Example: with both muted, unmuting audio flips
     * living from false to true and calls updatePublishState(true); a later video unmute keeps
     * living true and makes no call. state must be non-null.
     */
    public final void updateStreamState(StreamState state, boolean video, boolean mute){
        if (video) {
            state.setVideoMuted(mute);
        } else {
            state.setAudioMuted(mute);
        }
        boolean wasLiving = state.isLiving();
        state.setLiving(!state.isVideoMuted() || !state.isAudioMuted()) ;
        if (wasLiving != state.isLiving()){
            engine.updatePublishState(state.isLiving());
        }

    }

    @Override
    public void setVideoEncoderConfig(BRTCSendVideoConfig config) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stored so that later publish reports from muteLocalAudio and muteLocalVideo
                // describe this resolution, bitrate, fps and codec.
                videoConfig = config;
                engine.setVideoEncoderParam(config);
                // The report carries the configured width and height; both time arguments are the
                // current time.
                sendReport("setVideoProfile", invokeVideoProfileMsg(config.resolution.width, config.resolution.height),
                        System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    @Override
    public void setAudioEncoderConfig(BRTCSendAudioConfig config) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Audio settings go straight to the wrapper, and unlike setVideoEncoderConfig no
                // report is sent.
                engine.setAudioConfig(config);
            }
        });
    }

    @Override
    public void joinRoom(BRTCConfig config) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires joinRoom to receive an EngineConfig; any other BRTCConfig
                // throws ClassCastException on the engine handler.
                EngineConfig conf = (EngineConfig)config;
                roomId = conf.roomId;
                localUser = conf.localUser;
                userId = conf.userId;
                callId = conf.callId;
                // Thresholds from the config replace computeStutter's defaults for this session.
                stutterBitrateThreshold = conf.videoLossRateThreshold;
                localWidth = conf.localWidth;
                localHeight = conf.localHeight;
                localFrameRate = conf.localFrameRate;
                stutterFpsThreshold = conf.sendFrameRateThreshold;

                // The data channel is created and connected before enterRoom, so it is non-null
                // when onEnterRoom sends the joinRoom report. dataChannelUrl and context come from
                // the base class.
                dataChannel = VloudDataChannel.create(dataChannelUrl, userId, context);
                dataChannel.connect();

                TRTCCloudDef.TRTCParams mEnterRoomParams = new TRTCCloudDef.TRTCParams();
                mEnterRoomParams.sdkAppId = conf.sdkAppId;
                mEnterRoomParams.userId = invokeToUserId(conf.localUser.getUid());
                mEnterRoomParams.userSig = conf.userSig;
                // The local user enters as audience with numeric roomId -1, and the string room id
                // travels in businessInfo as strGroupId. The user id and stream id are both the
                // local uid as a string.
                mEnterRoomParams.role = TRTCCloudDef.TRTCRoleAudience;
                mEnterRoomParams.streamId = invokeToUserId(conf.localUser.getUid());
                mEnterRoomParams.roomId = -1;
                JsonObject businessInfo = new JsonObject();
                businessInfo.addProperty("strGroupId", roomId);
                mEnterRoomParams.businessInfo = gson.toJson(businessInfo);
                engine.enterRoom(mEnterRoomParams);

                // The local user gets a slot keyed by its int uid right after enterRoom is
                // requested, so local mute and preview calls can find its StreamState; this is why
                // remoteViews also holds the local user.
                UserSlot defaultSlot = new UserSlot(mEnterRoomParams.userId);
                remoteViews.put(localUser.getUid(), defaultSlot);
            }
        });
    }

    @Override
    public void leaveRoom() {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only requests the exit; the leave report and data-channel cleanup happen when
                // TRTC calls onExitRoom.
                engine.exitRoom();
            }
        });
    }

    @Override
    public void setVideoMirrorMode(Constant.BRTCVideoMirrorMode mode) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // setVideoMirrorMode goes to the wrapper's setMirrorMode, while setRenderMirror
                // below goes to setLocalMirror.
                engine.setMirrorMode(mode);
            }
        });
    }
    @Override
    public void setRenderMirror(Constant.BRTCVideoMirrorMode mode) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Applied on the engine handler like the other setters.
                engine.setLocalMirror(mode);
            }
        });
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Relies on joinRoom having set localUser and created the local slot, because
                // updateStreamState needs a non-null state.
                StreamState state = findUserInfo(localUser.getUid());
                updateStreamState(state, false, mute);
                engine.muteLocalAudio(mute);
                int width, height, vBps, vFps;
                String vType;
                BRTCSendVideoConfig config = null;
                // The video fields in the publish report come from videoConfig only while local
                // video is unmuted and a config exists; otherwise they come from a
                // default-constructed BRTCSendVideoConfig.
                if (!localVideoMuted && videoConfig != null){
                    width = videoConfig.resolution.width;
                    height = videoConfig.resolution.height;
                    vBps = videoConfig.bitrate;
                    vFps = videoConfig.fps;
                    vType = videoConfig.codec.name();
                } else {
                    config = new BRTCSendVideoConfig();
                    width = config.resolution.width;
                    height = config.resolution.height;
                    vBps = config.bitrate;
                    vFps = config.fps;
                    vType = config.codec.name();
                }
                // The audio and video flags are each passed twice: the negation of this mute and
                // the negation of the stored localVideoMuted.
                JsonObject publishMediaEvent = invokePublishMsg("camera", String.valueOf(localUser.getUid()),
                        !mute, !localVideoMuted, !mute, !localVideoMuted, width, height, vBps, vFps,
                        vType, 0, "");
                JsonObject unPublishMediaEvent = invokeUnpublishMsg(String.valueOf(localUser.getUid()));
                // Example: with videoPublished false, mute false sends publish and sets the flag,
                // and unmuting again sends nothing. mute true while the flag is set sends
                // unpublish and clears it, even if video is still unmuted.
                if (!videoPublished && !mute) {
                    sendReport("publish", publishMediaEvent, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    videoPublished = true;
                }
                if (videoPublished && mute) {
                    sendReport("unpublish", unPublishMediaEvent, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    videoPublished = false;
                }
                // Stored last, so muteLocalVideo reads the new value only on later calls.
                localAudioMuted = mute;
            }
        });
    }

    @Override
    public void enableLocalAudio(boolean enable) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // true is passed as audioAvailable for the local slot whether enable is true or
                // false.
                updateSubscriptions(localUser.getUid(), null, true, null, null);
                StreamState state = findUserInfo(localUser.getUid());
                // If the state says video is muted, the engine's video mute is applied again
                // before audio is enabled or disabled.
                if (state != null && state.isVideoMuted()){
                    engine.muteLocalVideo(true);
                }
                engine.setLocalAudioEnabled(enable);
                String userid = String.valueOf(localUser.getUid());
                // enable chooses both the report name and its body: audioEnable with the enable
                // message, or audioDisable with the disable message.
                sendReport(enable ? "audioEnable" : "audioDisable",
                        enable ? invokeAudioEnableMsg(userid) : invokeAudioDisableMsg(userid),
                        System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }

    @Override
    public void muteLocalVideo(boolean isMute) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                StreamState state = findUserInfo(localUser.getUid());
                // The state is updated first, so updatePublishState fires on a living change
                // before the engine mutes or unmutes video.
                updateStreamState(state, true, isMute);
                engine.muteLocalVideo(isMute);
                // Unmuting with a non-null lastVideoConfig also enables the small stream, and
                // muting disables it; unmuting without lastVideoConfig leaves the small stream as
                // it is.
                if (!isMute && lastVideoConfig != null){
                    engine.enableSmallVideoStream(true, lastVideoConfig);
                } else if (isMute){
                    engine.enableSmallVideoStream(false, null);
                }

                // The default config is stored rather than just used, so a later muteLocalAudio
                // with video unmuted reads it too.
                if (null == videoConfig) {
                    videoConfig = new BRTCSendVideoConfig();
                }

                JsonObject publishMediaEvent = invokePublishMsg("camera", String.valueOf(localUser.getUid()),
                        !localAudioMuted, !isMute, !localAudioMuted, !isMute, videoConfig.resolution.width, videoConfig.resolution.height,
                        videoConfig.bitrate, videoConfig.fps, videoConfig.codec.name(), 0, "");
                JsonObject unPublishMediaEvent = invokeUnpublishMsg(String.valueOf(localUser.getUid()));
                if (!videoPublished && !isMute) {
                    sendReport("publish", publishMediaEvent, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    videoPublished = true;
                }
                if (videoPublished && isMute) {
                    sendReport("unpublish", unPublishMediaEvent, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    videoPublished = false;
                }
                // Stored after the reports; muteLocalAudio reads it for the video part of its
                // publish report.
                localVideoMuted = isMute;
                Log.d("TXRTC", "trtc muteLocalVideoStream: " + isMute);
            }
        });
    }

    @Override
    public void startPreview(BRTCRenderView view) {
        // The type check runs on the caller's thread, and an invalid view is reported as error -1
        // without posting anything.
        if (!(view instanceof SurfaceRenderer)){
            roomListener.onError(-1);
            return;
        }
        // Views are bound on the UI handler, the engine is driven on the engine handler
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                bindRemoteView(view);
                engineHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Local video is marked available; if the local slot is missing, one is
                        // created and stored below.
                        updateSubscriptions(localUser.getUid(), true, null, null, null);
                        UserSlot targetSlot = remoteViews.get(localUser.getUid());
                        if (null == targetSlot) {
                            targetSlot = new UserSlot(invokeToUserId(localUser.getUid()));
                            remoteViews.put(localUser.getUid(), targetSlot);
                        }

                        StreamState state = targetSlot.getState();
                        // A muted audio state is applied to the engine again before the preview
                        // starts.
                        if (state.isAudioMuted()) {
                            engine.muteLocalAudio(true);
                        }
                        SurfaceRenderer renderer = (SurfaceRenderer)view;
                        targetSlot.setView((TrtcLocalView)renderer.getInnerView());
                        // The render target is the inner TrtcLocalView that bindRemoteView created
                        // on the UI handler.
                        engine.startLocalPreview(renderer.getInnerView());
                        String userid = String.valueOf(localUser.getUid());
                        sendReport("videoEnable", invokeVideoEnableMsg(userid),
                                System.currentTimeMillis(), System.currentTimeMillis(), 1);
                    }
                });
            }
        });
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stored so that later muteRemoteAudioStream calls for single users are forced to
                // mute while it is true.
                allRemoteAudioMuted = mute;
                engine.muteAllRemoteAudio(mute);
                for (Map.Entry<Integer, UserSlot> entry : remoteViews.entrySet()) {
                    String userId = entry.getValue().getState().getUserId();
                    // The local user is kept in remoteViews, so it is skipped: its own state stays
                    // and no subscribe is reported for one's own stream.
                    if (userId.equals(localUser.getUserId())) {
                        // no report for the local user
                        continue;
                    }
                    // Each remote user's state gets the flag and one subscribe or unsubscribe
                    // report; the engine itself was told only once, for all users.
                    entry.getValue().getState().setAudioMuted(mute);
                    JsonObject requestSub = invokeRemoteVideoMsg(false, mute, userId);
                    JsonObject requestUnSub = invokeRemoteStopMsg(userId);
                    String key = mute ? "unsubscribe" : "subscribe";
                    sendReport(key, mute ? requestUnSub : requestSub, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                }
            }
        });
    }

    @Override
    public void muteAllRemoteVideo(boolean mute) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same flow as muteAllRemoteAudio, for video; the flag forces later per-user video
                // unmutes to stay muted.
                allRemoteVideoMuted = mute;
                engine.muteAllRemoteVideoStreams(mute);
                for (Map.Entry<Integer, UserSlot> entry : remoteViews.entrySet()) {
                    String userId = entry.getValue().getState().getUserId();
                    if (userId.equals(localUser.getUserId())) {
                        // no report for the local user
                        continue;
                    }
                    entry.getValue().getState().setVideoMuted(mute);
                    JsonObject requestSub = invokeRemoteVideoMsg(mute, false, userId);
                    JsonObject requestUnSub = invokeRemoteStopMsg(userId);
                    String key = mute ? "unsubscribe" : "subscribe";
                    sendReport(key, mute ? requestUnSub : requestSub, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                }
            }
        });
    }

    @Override
    public void muteRemoteAudioStream(int userId, boolean mute) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Example: allRemoteAudioMuted true and mute false give targetMute true. The
                // engine and the state get targetMute, while the maps and the report below use the
                // caller's mute.
                boolean targetMute = allRemoteAudioMuted ? true : mute;
                updateSubscriptions(userId, null, null, targetMute, null);
                engine.muteRemoteAudio(invokeToUserId(userId), targetMute);
                // Reads the map written by muteRemoteVideoStream, defaulting to true for users it
                // has not seen, and records this call's mute in the map that muteRemoteVideoStream
                // reads.
                boolean subscribed = videoAvailableMap.containsKey(userId) ? videoAvailableMap.get(userId) : true;
                subscribedVideoMap.put(userId, mute);
                // The report is skipped when audioSubscribedMap holds the same value for this user
                // as subscribedVideoMap now does. Autoboxing uses Boolean.valueOf, so == here
                // compares the shared TRUE and FALSE instances.
                if (audioSubscribedMap.containsKey(userId) && subscribedVideoMap.containsKey(userId) &&
                        audioSubscribedMap.get(userId) == subscribedVideoMap.get(userId)){
                    return;
                }
                JsonObject requestSub = invokeRemoteVideoMsg(!subscribed, !mute, String.valueOf(userId));
                JsonObject requestUnSub = invokeRemoteStopMsg(String.valueOf(userId));
                // mute chooses both the key and the body: unsubscribe with the stop message, or
                // subscribe with the remote-video message built from the negated flags.
                String key = mute ? "unsubscribe" : "subscribe";
                sendReport(key, mute ? requestUnSub : requestSub, System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });

    }

    @Override
    public void muteRemoteVideoStream(int userId, boolean mute) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // As with audio, the all-muted flag overrides an unmute for the engine and the
                // state only.
                boolean targetMute = allRemoteVideoMuted ? true : mute;
                updateSubscriptions(userId, null, null, null, targetMute);
                // Reads the map written by muteRemoteAudioStream, defaulting to true, and records
                // this call's mute in videoAvailableMap before the skip check.
                boolean subscribed = subscribedVideoMap.containsKey(userId) ? subscribedVideoMap.get(userId) : true;
                videoAvailableMap.put(userId, mute);
                engine.muteRemoteVideoStream(invokeToUserId(userId), targetMute);
                // If the two stored flags match, the report is skipped.
                if (audioAvailableMap.containsKey(userId) && videoAvailableMap.containsKey(userId) &&
                        audioAvailableMap.get(userId) == videoAvailableMap.get(userId)){
                    return;
                }
                JsonObject requestSub = invokeRemoteVideoMsg(!mute, !subscribed, String.valueOf(userId));
                JsonObject requestUnSub = invokeRemoteStopMsg(String.valueOf(userId));
                String key = mute ? "unsubscribe" : "subscribe";
                sendReport(key, mute ? requestUnSub : requestSub, System.currentTimeMillis(), System.currentTimeMillis(), 1);
                // Stored after the report, so a repeat of the same mute value is skipped. Example:
                // mute true with audioAvailableMap empty sends unsubscribe and stores true; mute
                // true again finds both maps true and skips; mute false finds false against true,
                // sends subscribe and stores false.
                audioAvailableMap.put(userId, mute);
            }
        });
    }

    @Override
    public void stopPreview(){
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // The view reference is dropped from the local slot before the engine stops the
                // preview; a missing slot is tolerated here.
                UserSlot slot = remoteViews.get(localUser.getUid());
                if (slot != null) {
                    slot.setView(null);
                }
                // Local video is marked unavailable, the reverse of startPreview.
                updateSubscriptions(localUser.getUid(), false, null, null, null);
                engine.stopLocalPreview();
                String userid = String.valueOf(localUser.getUid());
                sendReport("videoDisable", invokeVideoDisableMsg(userid),
                        System.currentTimeMillis(), System.currentTimeMillis(), 1);
            }
        });
    }
    @Override
    public void setRemoteVideoStreamType(int userId, Constant.BRTCVideoStreamType streamType) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                // Like the other per-user calls, the integer id is converted to TRTC's string id.
                engine.setRemoteVideoStreamType(invokeToUserId(userId), streamType);
            }
        });
    }
    @Override
    public void switchCamera() {
        // Called directly on the caller's thread rather than posted, so it is not ordered with
        // queued engine-handler work and needs engine to be non-null.
        engine.switchCamera();
    }

    @Override
    public void setRenderMode(int userId, Constant.BRTCVideoRenderMode renderMode) {
        engineHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.setRemoteRenderMode(invokeToUserId(userId), renderMode);
            }
        });
    }

    public TXBeautyManager getBeautyManager(){
        // Returns null once the task posted by destroy has cleared engine.
        return engine != null ? engine.getBeautyManager() : null;
    }

    @Override
    public void attachRemoteRenderer(int userId, BRTCRenderView view) {
        // Only SurfaceRenderer views can carry the inner TrtcLocalView; any other view is reported
        // as error -1.
        if (!(view instanceof SurfaceRenderer)){
            roomListener.onError(-1);
            return;
        }
        // Binding starts on the UI handler, and ViewAttachTask then posts ViewAttachCallback to
        // the engine handler.
        uiHandler.post(new ViewAttachTask(this, view, userId));
    }

    @Override
    public void destroy() {
        // The wrapper is destroyed on the engine handler only when the base class has an engine
        // thread; super.destroy() runs right away on the caller's thread without waiting for that
        // posted task.
        if (engineThread != null) {
            engineHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (engine != null) {
                        engine.destroy();
                        engine = null;
                    }
                }
            });
        }
        super.destroy();
    }


    /**
     * Registers listener on the wrapper; engine must be non-null, so this has to run before
     * destroy.
     */
    public final void attachListener(){
        engine.setListener(listener);
    }
    /**
     * Translates TRTC callbacks: string user ids are checked with
     * HttpResponseHandler.isValidUserId and converted to int ids, per-user state in remoteViews is
     * updated, and events go to roomListener. Callbacks marked as not supported do nothing, and
     * several others only log.
     */
    public class TrtcEventListener extends TRTCCloudListener {
        public void onError(int code, String msg, Bundle extraInfo){
            Log.d("TXRTCListener","TXRTCListener.onError(): [errCode, errMsg, extraInfo] " + code + ":" + msg);
            // Only this one code triggers the wrapper's recover(). Every error, this one included,
            // then reaches roomListener as -1, and the TRTC code and message are only logged.
            if (code == -1308) {
                engine.recover();
            }
            roomListener.onError(-1);
        }
        public void onWarning(int code, String msg, Bundle extraInfo){
            Log.d("TXRTCListener","TXRTCListener.onWarning(): [warningCode, warningMsg, extraInfo] " + code + ":" + msg);
        }
        public void onEnterRoom(long elapsed){
            Log.d("TXRTCListener","TXRTCListener.onEnterRoom(): [result] " + elapsed);
            // The joinRoom report goes out before roomListener is told, while the data channel
            // opened in joinRoom is in place; elapsed is only logged.
            sendReport("joinRoom", invokeJoinRoomMsg(),
                    System.currentTimeMillis(), System.currentTimeMillis(), 1);
            roomListener.onJoinedRoom(invokeToStreamId(roomId), localUser.getUid(), new BRTCJoinInfo());
        }
        public void onExitRoom(int reason){
            Log.d("TXRTCListener","TXRTCListener.onExitRoom(): [reason] " + reason);
            String exitCause;
            // Reason 0 is reported as a quit and any other reason as dropped.
            if(0 == reason) {
                roomListener.onLeaveRoom(Constant.BRTCUserOfflineReason.BRtcUserOfflineReasonQuit);
            } else {
                roomListener.onLeaveRoom(Constant.BRTCUserOfflineReason.BRtcUserOfflineReasonDropped);
            }
            // Example: reason 1 gives onLeaveRoom with Dropped, then onEvicted, and the report
            // cause "evicted"; reason 2 gives Dropped, onRoomClosed and "room_close"; reason 0
            // gives Quit and "none".
            switch(reason){
                case 1: // 服务器踢人
                    exitCause = "evicted";
                    roomListener.onEvicted(roomId, localUser.getUid());
                    break;
                case 2: // 房间解散
                    exitCause = "room_close";
                    roomListener.onRoomClosed(roomId);
                    break;
                default:
                    exitCause = "none";
                    break;
            }
            // The leave report goes out before the channel is closed; once dataChannel is null,
            // sendReport drops reports until the next joinRoom.
            sendReport("leaveRoom", invokeLeaveRoomMsg(exitCause),
                    System.currentTimeMillis(), System.currentTimeMillis(), 1);
            if (null != dataChannel) {
                dataChannel.close();
                VloudDataChannel.release(dataChannel);
                dataChannel = null;
            }
        }
        public void onSwitchRole(int errCode, String errMsg){
            Log.d("TXRTCListener","TXRTCListener.onSwitchRole(): [errCode, errMsg] " + errCode + ":" + errMsg);
        }
        public void onRemoteUserEnterRoom(String userId){
            if (HttpResponseHandler.isValidUserId(userId)){
                // The slot must exist before attachRemoteRenderer's callback or first-frame
                // handling can use it; a second enter for the same id replaces the slot and its
                // state.
                remoteViews.put(invokeToIntUserId(userId), new UserSlot(userId));
                roomListener.onUserJoined(invokeToStreamId(roomId), invokeToIntUserId(userId));
            }
        }
        public void onRemoteUserLeaveRoom(String userId, int reason){
            if (HttpResponseHandler.isValidUserId(userId)){
                // The slot and its state are removed; the TRTC reason is not used, and Quit is
                // reported every time.
                remoteViews.remove(invokeToIntUserId(userId));
                roomListener.onUserLeave(invokeToStreamId(roomId), invokeToIntUserId(userId), Constant.BRTCUserOfflineReason.BRtcUserOfflineReasonQuit);
            }
        }
        public void onConnectOtherRoom(String roomId, int errCode, String errMsg){
            Log.d("TXRTCListener","TXRTCListener.onConnectOtherRoom(): [userId, errCode, errMsg] " + roomId + "  " + errCode + ":" + errMsg);
        }
        public void onDisConnectOtherRoom(int errCode, String errMsg){
            Log.d("TXRTCListener","TXRTCListener.onDisConnectOtherRoom(): [errCode, errMsg] " + errCode + ":" + errMsg);
        }
        public void onUserAudioAvailable(String userId, boolean available){
            Log.d("TXRTCListener","TXRTCListener.onUserAudioAvailable(): [userId, available] " + userId + "  " + available);
            if (HttpResponseHandler.isValidUserId(userId)) {
                int userInt = invokeToIntUserId(userId);
                // Availability is recorded in the user's slot state before the event is forwarded.
                updateSubscriptions(userInt, null, available, null, null);
                roomListener.onUserAudioAvailable(userInt, available);
            }
        }
        public void onUserVideoAvailable(String userId, boolean available){
            Log.d("TXRTCListener","TXRTCListener.onUserVideoAvailable(): [userId, available] " + userId + "  " + available);
            if (HttpResponseHandler.isValidUserId(userId)) {
                int userInt = invokeToIntUserId(userId);
                updateSubscriptions(userInt, available, null, null, null);
                roomListener.onUserVideoAvailable(userInt, available);
            }
        }
        public void onUserSubStreamAvailable(String userId, boolean available){
            Log.d("TXRTCListener","TXRTCListener.onUserSubStreamAvailable(): [userId, available] " + userId + "  " + available);
            // Sub-stream availability is forwarded but not recorded in any slot.
            if (HttpResponseHandler.isValidUserId(userId)){
                roomListener.onUserSubStreamAvailable(invokeToIntUserId(userId), available);
            }
        }


        public void onFirstVideoFrame(String userId, int streamType, int width, int height){
            Log.d("TXRTCListener","TXRTCListener.onFirstVideoFrame(): [userId, streamType, width, height] " + userId + "  " + streamType + "  " + width + "  " + height);
            // An empty or null user id is treated as the local stream and replaced by the local
            // user's id before validation.
            if (userId == null || userId.isEmpty()) userId = invokeToUserId(localUser.getUid());
            if (userId != null && !HttpResponseHandler.isValidUserId(userId)){
                return;
            }
            int userInt = invokeToIntUserId(userId);
            // The frame size is stored only when a slot exists, but the event is forwarded either
            // way.
            UserSlot slot = remoteViews.get(userInt);
            if (slot != null) {
                slot.setVideoSize(width, height);
            }
            roomListener.onFirstVideoFrameRendered(userInt, width, height);

        }
        public void onFirstAudioFrame(String userId){
            Log.d("TXRTCListener","TXRTCListener.onFirstAudioFrame(): [userId] " + userId);
            // Null ids are rejected before validation, so only valid ids reach roomListener.
            if (userId != null && HttpResponseHandler.isValidUserId(userId)) {
                roomListener.onFirstRemoteAudioFrame(invokeToIntUserId(userId));
            }
        }
        public void onSendFirstLocalVideoFrame(int streamType){
            Log.d("TXRTCListener","TXRTCListener.onSendFirstLocalVideoFrame(): [streamType] " + streamType);
            // streamType is only logged; the event names the local uid in every case.
            roomListener.onSendFirstLocalVideoFrame(localUser.getUid());
        }
        public void onSendFirstLocalAudioFrame(){
            Log.d("TXRTCListener","TXRTCListener.onSendFirstLocalAudioFrame(): [] ");
            roomListener.onSendFirstLocalAudioFrame(localUser.getUid());
        }
        public void onCameraDidReady(){
            Log.d("TXRTCListener","TXRTCListener.onCameraDidReady(): [] ");
        }
        public void onMicDidReady(){
            Log.d("TXRTCListener","TXRTCListener.onMicDidReady(): [] ");
        }

        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList){
            // not support
        }
        public void onConnectionLost(){
            Log.d("TXRTCListener","TXRTCListener.onConnectionLost(): [] ");
            // Each connection callback maps to a fixed numeric state: lost gives 0, reconnecting
            // gives 3 and recovered gives 2.
            roomListener.onConnectionChangedToState(0);
        }
        public void onTryToReconnect(){
            Log.d("TXRTCListener","TXRTCListener.onTryToReconnect(): [] ");
            roomListener.onConnectionChangedToState(3);
        }
        public void onConnectionRecovery(){
            Log.d("TXRTCListener","TXRTCListener.onConnectionRecovery(): [] ");
            roomListener.onConnectionChangedToState(2);
        }
        public void onStatistics(TRTCStatistics trtcStatistics){
            // Building the bean also sends the per-stream stats messages, so statistics reports go
            // out on every TRTC statistics callback.
            roomListener.onStatistics(buildStatisticsBean(trtcStatistics));
        }
        public  void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int finishedCount, int totalCount){
            // not support
        }
        public  void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume){
            // A null list gives an empty one; user ids are passed on as TRTC strings, not
            // converted.
            ArrayList<VolumeInfo> volumeInfos = new ArrayList<>();
            if (userVolumes != null) {
                for (TRTCCloudDef.TRTCVolumeInfo volume : userVolumes) {
                    volumeInfos.add(new VolumeInfo(volume.userId,volume.volume));
                }
            }
            roomListener.onUserVoiceVolume(volumeInfos, totalVolume);
        }
        /**
         * Screen capture events are forwarded one to one, with no state kept here.
         */
        public  void onScreenCaptureStarted(){
            roomListener.onScreenCaptureStarted();
        }
        public  void onScreenCapturePaused(){
            roomListener.onScreenCapturePaused();
        }
        public  void onScreenCaptureResumed(){
            roomListener.onScreenCaptureResumed();
        }
        public  void onScreenCaptureStopped(int reason){
            roomListener.onScreenCaptureStopped(reason);
        }
        public void onStartPublishing(int result, String errMsg){
            Log.d("TXRTCListener","TXRTCListener.onStartPublishing(): [err, errMsg] " + result + ":" + errMsg);
        }
        public void onStopPublishing(int result, String errMsg){
            Log.d("TXRTCListener","TXRTCListener.onStopPublishing(): [err, errMsg] " + result + ":" + errMsg);
        }
        public void onStartPublishCDNStream(int result, String errMsg){
            // not support
        }
        public void onStopPublishCDNStream(int result, String errMsg){
            // not support
        }
        public void onSetMixTranscodingConfig(int result, String errMsg){
            // not support
        }
        public void onAudioEffectFinished(int effectId, int code){
            // not support
        };
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message){
            // not support
        }
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed){
            // not support
        }
        public void onRecvSEIMsg(String userId, byte[] message){
            // SEI messages pass through with the TRTC string user id, without validation or
            // conversion.
            roomListener.onRecvSEIMsg(userId, message);
        }

        public void onAudioRouteChanged(int newRoute, int oldRoute){
            Log.d("TXRTCListener","TXRTCListener.onAudioRouteChanged(): [newRoute, oldRoute] " + newRoute + "  " + oldRoute);
        }
    }
}

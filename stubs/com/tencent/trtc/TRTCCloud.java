// Stand-in for the TRTC SDK's cloud (native, needs Android libraries the JVM cannot load): an in-process
// room where clouds see each other's anchors, with callbacks on the main thread as the SDK gives them.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TRTCCloud {
    static final Map<String, List<TRTCCloud>> ROOMS = new HashMap<>();
    static TRTCCloud shared;
    public static int logLevel = TRTCCloudDef.TRTC_LOG_LEVEL_INFO;
    static final int[][] RESOLUTIONS = {
            {50, 160, 120}, {56, 320, 240}, {60, 480, 360}, {62, 640, 480}, {64, 960, 720},
            {100, 160, 90}, {104, 320, 180}, {106, 480, 270}, {108, 640, 360}, {110, 960, 540},
            {112, 1280, 720}, {114, 1920, 1080}};

    public TRTCCloudListener listener;
    final Handler main = new Handler(Looper.getMainLooper());
    public TRTCCloudDef.TRTCParams params;
    public int scene;
    public String room;
    public boolean inRoom;
    public int role = TRTCCloudDef.TRTCRoleAnchor;
    public TXCloudVideoView localView;
    public boolean frontCamera;
    public boolean localVideoMuted;
    public boolean localAudioStarted;
    public boolean localAudioMuted;
    public int audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
    public TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    public boolean smallStreamEnabled;
    public TRTCCloudDef.TRTCVideoEncParam smallEncParam;
    public boolean encoderMirror;
    public TRTCCloudDef.TRTCRenderParams localRenderParams = new TRTCCloudDef.TRTCRenderParams();
    public final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRenderParams = new HashMap<>();
    public final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    public final Map<String, Integer> remoteStreamTypes = new HashMap<>();
    public final Set<String> mutedRemoteAudio = new HashSet<>();
    public final Set<String> mutedRemoteVideo = new HashSet<>();
    public boolean allRemoteAudioMuted;
    public boolean allRemoteVideoMuted;
    public boolean screenCapturing;
    final Set<String> videoAvailableSeen = new HashSet<>();
    final Set<String> audioAvailableSeen = new HashSet<>();
    boolean sentFirstVideo;
    boolean sentFirstAudio;
    long sendBytes;
    long receiveBytes;
    Timer statsTimer;
    final TXBeautyManager beautyManager = new TXBeautyManager();
    final TXDeviceManager deviceManager = new TXDeviceManager();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) shared = new TRTCCloud();
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        if (shared != null) shared.leave();
        shared = null;
    }

    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    void post(java.util.function.Consumer<TRTCCloudListener> call) {
        main.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) call.accept(l);
        });
    }

    List<TRTCCloud> peers() {
        synchronized (ROOMS) {
            List<TRTCCloud> peers = new ArrayList<>();
            if (room != null && ROOMS.containsKey(room)) {
                for (TRTCCloud c : ROOMS.get(room)) if (c != this) peers.add(c);
            }
            return peers;
        }
    }

    boolean anchor() {
        return inRoom && role == TRTCCloudDef.TRTCRoleAnchor;
    }

    boolean videoAvailable() {
        return anchor() && localView != null && !localVideoMuted;
    }

    boolean audioAvailable() {
        return anchor() && localAudioStarted && !localAudioMuted;
    }

    int[] size(int resolution) {
        for (int[] r : RESOLUTIONS) {
            if (r[0] == resolution) {
                boolean portrait = encParam.videoResolutionMode == TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
                return portrait ? new int[]{r[2], r[1]} : new int[]{r[1], r[2]};
            }
        }
        return new int[]{0, 0};
    }

    /** The room is strGroupId of businessInfo when given, else strRoomId, else roomId. */
    static String roomOf(TRTCCloudDef.TRTCParams params) {
        if (params.businessInfo != null && !params.businessInfo.isEmpty()) {
            JsonObject info = JsonParser.parseString(params.businessInfo).getAsJsonObject();
            if (info.has("strGroupId")) return info.get("strGroupId").getAsString();
        }
        return params.strRoomId != null && !params.strRoomId.isEmpty() ? params.strRoomId : String.valueOf(params.roomId);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params.sdkAppId == 0 || params.userId == null || params.userSig == null) {
            post(l -> l.onError(-3316, "invalid enter room params", null));
            post(l -> l.onEnterRoom(-3316));
            return;
        }
        this.params = params;
        this.scene = scene;
        this.role = params.role;
        this.room = roomOf(params);
        final long start = System.currentTimeMillis();
        List<TRTCCloud> peers;
        synchronized (ROOMS) {
            List<TRTCCloud> members = ROOMS.get(room);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(room, members);
            }
            peers = new ArrayList<>(members);
            members.add(this);
            inRoom = true;
        }
        post(l -> l.onEnterRoom(Math.max(1, System.currentTimeMillis() - start)));
        for (TRTCCloud peer : peers) {
            if (peer.anchor()) {
                String id = peer.params.userId;
                post(l -> l.onRemoteUserEnterRoom(id));
                notifyAvailability(peer, this);
            }
        }
        if (anchor()) announce(true);
        startStats();
    }

    public void exitRoom() {
        leave();
        post(l -> l.onExitRoom(0));
    }

    void leave() {
        if (!inRoom) return;
        boolean wasAnchor = anchor();
        List<TRTCCloud> peers = peers();
        synchronized (ROOMS) {
            if (ROOMS.containsKey(room)) ROOMS.get(room).remove(this);
            inRoom = false;
        }
        stopStats();
        if (wasAnchor) {
            for (TRTCCloud peer : peers) {
                String id = params.userId;
                peer.post(l -> l.onRemoteUserLeaveRoom(id, 0));
            }
        }
    }

    public void switchRole(int role) {
        boolean wasAnchor = anchor();
        this.role = role;
        post(l -> l.onSwitchRole(0, ""));
        if (wasAnchor != anchor()) {
            if (anchor()) {
                announce(true);
            } else {
                for (TRTCCloud peer : peers()) {
                    String id = params.userId;
                    peer.post(l -> l.onRemoteUserLeaveRoom(id, 0));
                }
            }
        }
    }

    /** Tells the peers of this anchor's arrival and of its streams. */
    void announce(boolean arrived) {
        for (TRTCCloud peer : peers()) {
            String id = params.userId;
            if (arrived) peer.post(l -> l.onRemoteUserEnterRoom(id));
            notifyAvailability(this, peer);
        }
        publishChanged();
    }

    /** Gives the viewer the sender's audio and video availability when they changed since last told. */
    static void notifyAvailability(TRTCCloud sender, TRTCCloud viewer) {
        String id = sender.params.userId;
        boolean video = sender.videoAvailable();
        boolean audio = sender.audioAvailable();
        if (video != viewer.videoAvailableSeen.contains(id)) {
            if (video) viewer.videoAvailableSeen.add(id); else viewer.videoAvailableSeen.remove(id);
            viewer.post(l -> l.onUserVideoAvailable(id, video));
            if (video) viewer.firstRemoteVideo(sender);
        }
        if (audio != viewer.audioAvailableSeen.contains(id)) {
            if (audio) viewer.audioAvailableSeen.add(id); else viewer.audioAvailableSeen.remove(id);
            viewer.post(l -> l.onUserAudioAvailable(id, audio));
            if (audio && !viewer.allRemoteAudioMuted && !viewer.mutedRemoteAudio.contains(id)) {
                viewer.post(l -> l.onFirstAudioFrame(id));
            }
        }
    }

    void firstRemoteVideo(TRTCCloud sender) {
        String id = sender.params.userId;
        if (remoteViews.containsKey(id) && sender.videoAvailable() && !allRemoteVideoMuted && !mutedRemoteVideo.contains(id)) {
            int type = remoteStreamTypes.containsKey(id) ? remoteStreamTypes.get(id) : TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
            TRTCCloudDef.TRTCVideoEncParam param = type == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL && sender.smallEncParam != null
                    ? sender.smallEncParam : sender.encParam;
            int[] wh = sender.size(param.videoResolution);
            post(l -> l.onFirstVideoFrame(id, type, wh[0], wh[1]));
        }
    }

    void publishChanged() {
        if (!inRoom) return;
        for (TRTCCloud peer : peers()) notifyAvailability(this, peer);
        if (videoAvailable() && !sentFirstVideo) {
            sentFirstVideo = true;
            post(l -> l.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG));
        }
        if (audioAvailable() && !sentFirstAudio) {
            sentFirstAudio = true;
            post(l -> l.onSendFirstLocalAudioFrame());
        }
    }

    TRTCCloud peer(String userId) {
        for (TRTCCloud peer : peers()) if (peer.params.userId.equals(userId)) return peer;
        return null;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        deviceManager.frontCamera = frontCamera;
        boolean first = localView == null;
        localView = view;
        if (first) {
            int[] wh = size(encParam.videoResolution);
            post(l -> l.onCameraDidReady());
            post(l -> l.onFirstVideoFrame("", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, wh[0], wh[1]));
        }
        publishChanged();
    }

    public void stopLocalPreview() {
        localView = null;
        publishChanged();
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        // The stream type is ignored in this stub, so one flag mutes all local video, while the
        // SDK mutes only the stream type given.
        localVideoMuted = mute;
        publishChanged();
    }

    public void startLocalAudio(int quality) {
        audioQuality = quality;
        if (!localAudioStarted) post(l -> l.onMicDidReady());
        localAudioStarted = true;
        publishChanged();
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
        publishChanged();
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        publishChanged();
    }

    public void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
        remoteStreamTypes.put(userId, streamType);
        TRTCCloud sender = peer(userId);
        if (sender != null) firstRemoteVideo(sender);
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemoteAudio.add(userId); else mutedRemoteAudio.remove(userId);
    }

    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {
        // The stream type is ignored in this stub, so muting any type mutes all of this user's
        // video, while the SDK mutes only the given stream type.
        if (mute) mutedRemoteVideo.add(userId); else mutedRemoteVideo.remove(userId);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        allRemoteVideoMuted = mute;
    }

    public int setRemoteVideoStreamType(String userId, int streamType) {
        remoteStreamTypes.put(userId, streamType);
        return 0;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        // Keyed by user alone in this stub, so a later call for another stream type replaces the
        // earlier one, while the SDK keeps the params per stream type.
        remoteRenderParams.put(userId, params);
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        localRenderParams = params;
    }

    public void setVideoEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam smallVideoEncParam) {
        smallStreamEnabled = enable;
        smallEncParam = smallVideoEncParam;
        return 0;
    }

    public void stopScreenCapture() {
        screenCapturing = false;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** Stats every 2 s while in the room, from the streams this cloud sends and receives. */
    synchronized void startStats() {
        if (statsTimer != null) return;
        statsTimer = new Timer("trtc-stats", true);
        statsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TRTCStatistics stats = statistics();
                post(l -> l.onStatistics(stats));
            }
        }, 2000, 2000);
    }

    synchronized void stopStats() {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
    }

    int audioBitrate() {
        return audioQuality == TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC ? 128 : audioQuality == TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH ? 24 : 50;
    }

    TRTCStatistics statistics() {
        // In this stub the figures are the configured encoder values and a fixed audio rate per
        // quality rather than measured ones; each tick adds two seconds at those rates to the byte
        // counts, so 900 video plus 50 audio gives (900 + 50) * 2000 / 8 = 237500 bytes.
        TRTCStatistics stats = new TRTCStatistics();
        if (videoAvailable() || audioAvailable()) {
            TRTCStatistics.TRTCLocalStatistics local = new TRTCStatistics.TRTCLocalStatistics();
            if (videoAvailable()) {
                int[] wh = size(encParam.videoResolution);
                local.width = wh[0];
                local.height = wh[1];
                local.frameRate = encParam.videoFps;
                local.videoBitrate = encParam.videoBitrate;
            }
            if (audioAvailable()) {
                local.audioSampleRate = 48000;
                local.audioBitrate = audioBitrate();
            }
            stats.localArray.add(local);
            sendBytes += (local.videoBitrate + local.audioBitrate) * 2000L / 8;
        }
        for (TRTCCloud peer : peers()) {
            if (!peer.anchor()) continue;
            TRTCStatistics.TRTCRemoteStatistics remote = new TRTCStatistics.TRTCRemoteStatistics();
            remote.userId = peer.params.userId;
            if (peer.videoAvailable() && !allRemoteVideoMuted && !mutedRemoteVideo.contains(remote.userId)) {
                int[] wh = peer.size(peer.encParam.videoResolution);
                remote.width = wh[0];
                remote.height = wh[1];
                remote.frameRate = peer.encParam.videoFps;
                remote.videoBitrate = peer.encParam.videoBitrate;
            }
            if (peer.audioAvailable() && !allRemoteAudioMuted && !mutedRemoteAudio.contains(remote.userId)) {
                remote.audioSampleRate = 48000;
                remote.audioBitrate = peer.audioBitrate();
            }
            stats.remoteArray.add(remote);
            receiveBytes += (remote.videoBitrate + remote.audioBitrate) * 2000L / 8;
        }
        stats.sendBytes = sendBytes;
        stats.receiveBytes = receiveBytes;
        return stats;
    }
}

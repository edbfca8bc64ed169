/*
 * Holds the shared state and helpers of both engines. This covers the ids and context from an
 * EngineConfig, one started worker thread with its handler, a main-thread handler, and a
 * per-instance session id. Subclasses supply room, media and mute calls through the abstract
 * methods. The concrete methods here cover speaker and playback routing, converting numeric uids
 * and room ids to strings and back, and building the Gson JSON bodies and report lines. The worker
 * thread runs from construction until destroy, so every engine must be destroyed to stop it.
 */
package brtc.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.baijiayun.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.UUID;

import brtc.engine.BRTCEventHandler;
import brtc.engine.BRTCRenderView;
import brtc.engine.model.BRTCSubStream;
import rtc.brtc.engine.model.input.BRTCConfig;

import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

/**
 * The engine contract behind BRTCAdapter. Each engine runs its work on one worker thread
 * (handler / engineHandler) and touches views on the main thread (renderHandler / uiHandler);
 * the two engines name the same threads differently, so both names are kept here.
 */
public abstract class BRTCEngine {
    public final String tag;
    public Context context;
    public String appId;
    public int timeoutSeconds = 10;
    public BRTCSubStream localUser;
    public final HandlerThread workerThread;
    public final HandlerThread engineThread;
    public Handler handler;
    public Handler engineHandler;
    public Handler renderHandler;
    public Handler uiHandler;
    public final Gson gson = new Gson();
    public String dataChannelUrl;
    /**
     * Starts true and is only read here, by isAudioSendOn.
     */
    public boolean audioSendOn = true;
    public int tokenOption;
    /**
     * A random id for each engine instance. It fills a report's session when no tag is given, and
     * it is sent in the join message.
     */
    public final String streamSessionId = UUID.randomUUID().toString();

    public BRTCEngine(EngineConfig config, String tag) {
        this.tag = tag;
        context = config.context;
        appId = config.appId;
        localUser = config.localUser;
        // The config's uri becomes the data channel address.
        dataChannelUrl = config.uri;
        workerThread = new HandlerThread(tag);
        // The thread is started before its looper is read; getLooper waits for a started thread's
        // looper and returns null for a thread never started.
        workerThread.start();
        // engineThread and engineHandler are aliases of workerThread and handler, not second
        // threads, so work posted through either name runs in one queue in posting order.
        engineThread = workerThread;
        handler = new Handler(workerThread.getLooper());
        engineHandler = handler;
        // Built from Looper.getMainLooper, so this handler can be created from any thread.
        renderHandler = new Handler(Looper.getMainLooper());
        uiHandler = renderHandler;
    }

    public abstract void setEngineListener(BRTCEventHandler listener);

    public abstract void parseExtParams(String extParams);

    public abstract void joinRoom(BRTCConfig config);

    public abstract void leaveRoom();

    public abstract void setVideoEncoderConfig(BRTCSendVideoConfig config);

    public abstract void setAudioEncoderConfig(BRTCSendAudioConfig config);

    /** Mirror of the encoded (sent) video. */
    public abstract void setVideoMirrorMode(Constant.BRTCVideoMirrorMode mode);

    /** Mirror of the local preview. */
    public abstract void setRenderMirror(Constant.BRTCVideoMirrorMode mode);

    public abstract void enableLocalAudio(boolean enable);

    public abstract void setLogLevel(Constant.BRTCLogLevel level);

    public abstract void startPreview(BRTCRenderView view);

    public abstract void stopPreview();

    public abstract void attachRemoteRenderer(int userId, BRTCRenderView view);

    public abstract void setRenderMode(int userId, Constant.BRTCVideoRenderMode mode);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteLocalVideo(boolean mute);

    public abstract void muteRemoteAudioStream(int userId, boolean mute);

    public abstract void muteRemoteVideoStream(int userId, boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void muteAllRemoteVideo(boolean mute);

    public abstract void setRemoteVideoStreamType(int userId, Constant.BRTCVideoStreamType type);

    public abstract void switchCamera();

    /** Playback of the remote audio: off mutes every remote audio stream. */
    public void setAudioPlayback(boolean enable) {
        muteAllRemoteAudio(!enable);
    }

    public void setSpeakerphoneOn(boolean enable) {
        // getSystemService can return null; in that case the call does nothing.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(enable);
        }
    }

    /** The token's option claim "p", kept for the engine. */
    public void applyTokenOption(int option) {
        tokenOption = option;
    }

    /**
     * Only logs a warning; the mode is not applied.
     */
    public void setRemoteVideoMirror(Constant.BRTCVideoMirrorMode mode) {
        // remote video is shown as it is sent; neither engine mirrors it
        LogUtil.w(tag, "setRemoteVideoMirror is not supported: " + mode);
    }

    /** Stops the worker thread after the tasks already posted to it. */
    public void destroy() {
        // Delayed tasks whose time has not yet come are dropped, and later posts fail.
        workerThread.quitSafely();
    }

    public boolean isAudioSendOn() {
        return audioSendOn;
    }

    public boolean isVideoSupported() {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public String getStreamSessionId() {
        return streamSessionId;
    }

    public String getUidString(int uid) {
        // Both uid helpers go through the invoke methods, so an override of those changes these
        // too.
        return invokeToUserId(uid);
    }

    public int parseUid(String userId) {
        return invokeToIntUserId(userId);
    }

    public String invokeToUserId(int uid) {
        // The decimal form of the uid; a negative uid keeps its minus sign.
        return String.valueOf(uid);
    }

    /** -1 for an id that is not a number. */
    public int invokeToIntUserId(String userId) {
        // "42" gives 42, while "abc", null or a number beyond int range make parseInt throw
        // NumberFormatException, and the method returns -1.
        try {
            return Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The app's room id: the adapter appends "@" and the user app id to it for the media room. */
    public String invokeToStreamId(String roomId) {
        if (roomId == null) return null;
        // Cuts at the last '@': "room@app" gives "room", "a@b@c" gives "a@b", and an id without
        // '@' is returned unchanged.
        int at = roomId.lastIndexOf('@');
        return at < 0 ? roomId : roomId.substring(0, at);
    }

    /** One report line: what happened, in which room and session, when, and the result code. */
    public String buildReport(String msgId, JsonObject body, String roomId, String sessionTag, long startTime, long endTime, int code) {
        JsonObject report = new JsonObject();
        report.addProperty("type", "action");
        report.addProperty("action", msgId);
        report.addProperty("room", roomId);
        // A null session tag falls back to this engine's session id.
        report.addProperty("session", sessionTag != null ? sessionTag : streamSessionId);
        // With no local user, the user field is written empty.
        report.addProperty("user", localUser != null ? invokeToUserId(localUser.getUid()) : "");
        report.addProperty("platform", "Android");
        report.addProperty("start", startTime);
        report.addProperty("end", endTime);
        report.addProperty("code", code);
        // Gson's add stores a null body as JSON null.
        report.add("body", body);
        return gson.toJson(report);
    }

    public String buildActionMessage(String module, JsonObject message, String roomId, String sessionTag, long startTime, long endTime, int code) {
        // The module name becomes the report's action field.
        return buildReport(module, message, roomId, sessionTag, startTime, endTime, code);
    }

    /**
     * The per-user messages below start from this object, which holds only userId.
     */
    static JsonObject userMsg(String userId) {
        JsonObject msg = new JsonObject();
        msg.addProperty("userId", userId);
        return msg;
    }

    public JsonObject invokeVideoProfileMsg(int width, int height) {
        JsonObject msg = new JsonObject();
        msg.addProperty("width", width);
        msg.addProperty("height", height);
        return msg;
    }

    public JsonObject invokePublishMsg(String type, String userId, boolean audio, boolean video, boolean audioEnable, boolean videoEnable,
                                       int width, int height, int videoBitrate, int fps, String videoCodec, int audioBitrate, String audioCodec) {
        // Takes videoBitrate before fps; buildCameraStreamMessage takes them the other way round
        // and reorders them.
        JsonObject msg = userMsg(userId);
        msg.addProperty("type", type);
        msg.addProperty("audio", audio);
        msg.addProperty("video", video);
        msg.addProperty("audioEnable", audioEnable);
        msg.addProperty("videoEnable", videoEnable);
        msg.addProperty("width", width);
        msg.addProperty("height", height);
        msg.addProperty("fps", fps);
        msg.addProperty("videoBitrate", videoBitrate);
        msg.addProperty("videoCodec", videoCodec);
        msg.addProperty("audioBitrate", audioBitrate);
        msg.addProperty("audioCodec", audioCodec);
        return msg;
    }

    public JsonObject invokeUnpublishMsg(String userId) {
        // The unpublish, enable, disable and remote-stop messages are identical bodies that hold
        // only the user id.
        return userMsg(userId);
    }

    public JsonObject invokeAudioEnableMsg(String userId) {
        return userMsg(userId);
    }

    public JsonObject invokeAudioDisableMsg(String userId) {
        return userMsg(userId);
    }

    public JsonObject invokeVideoEnableMsg(String userId) {
        return userMsg(userId);
    }

    public JsonObject invokeVideoDisableMsg(String userId) {
        return userMsg(userId);
    }

    public JsonObject invokeRemoteVideoMsg(boolean video, boolean audio, String userId) {
        JsonObject msg = userMsg(userId);
        // Video is written before audio, matching the parameter order; buildSubscribeMessage
        // passes audio first and swaps them.
        msg.addProperty("video", video);
        msg.addProperty("audio", audio);
        return msg;
    }

    public JsonObject invokeRemoteStopMsg(String userId) {
        return userMsg(userId);
    }

    public JsonObject invokeLeaveRoomMsg(String reason) {
        JsonObject msg = new JsonObject();
        msg.addProperty("reason", reason);
        return msg;
    }

    public JsonObject invokeJoinRoomMsg() {
        JsonObject msg = new JsonObject();
        // This is the same session id that reports fall back to, so a join message and its reports
        // share it.
        msg.addProperty("session", streamSessionId);
        return msg;
    }

    // The same messages, in the argument order the BRTC engine uses.

    public JsonObject buildVideoProfileMessage(int width, int height) {
        return invokeVideoProfileMsg(width, height);
    }

    public JsonObject buildCameraStreamMessage(String type, String userId, boolean audio, boolean video, boolean audioEnable, boolean videoEnable,
                                      int width, int height, int fps, int videoBitrate, String videoCodec, int audioBitrate, String audioCodec) {
        // fps and videoBitrate are swapped into invokePublishMsg's order; passing them straight
        // through would exchange the two values.
        return invokePublishMsg(type, userId, audio, video, audioEnable, videoEnable, width, height, videoBitrate, fps, videoCodec, audioBitrate, audioCodec);
    }

    public JsonObject buildCameraStopMessage(String userId) {
        return invokeUnpublishMsg(userId);
    }

    public JsonObject buildAudioEnableMessage(String userId) {
        return invokeAudioEnableMsg(userId);
    }

    public JsonObject buildAudioDisableMessage(String userId) {
        return invokeAudioDisableMsg(userId);
    }

    public JsonObject buildVideoEnableMessage(String userId) {
        return invokeVideoEnableMsg(userId);
    }

    public JsonObject buildVideoDisableMessage(String userId) {
        return invokeVideoDisableMsg(userId);
    }

    public JsonObject buildSubscribeMessage(boolean audio, boolean video, String userId) {
        // audio and video swap places here to match invokeRemoteVideoMsg.
        return invokeRemoteVideoMsg(video, audio, userId);
    }

    public JsonObject buildUnsubscribeMessage(String userId) {
        return invokeRemoteStopMsg(userId);
    }

    public JsonObject buildLeaveReasonMessage(String reason) {
        return invokeLeaveRoomMsg(reason);
    }
}

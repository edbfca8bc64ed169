/*
 * Bridges the app's call API to a media engine that exists only after a token exchange. joinRoom
 * resolves a service base URL from SharedPreferences, posts the caller's sign to the token
 * endpoint, checks the returned token, decodes its second dot-separated part into settings and
 * builds an EngineConfig from them. The factory then picks one of two engine types, and the new
 * engine gets the shared event listener, beauty filter and room params before it joins. Almost
 * every other call goes through runWhenReady, which runs it at once when an engine exists and
 * otherwise queues it under a lock until the join flushes the queue. Engine events and error codes
 * are relayed to whichever handler the app has set.
 */
package brtc.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cyneza.school.R;

import com.baijiayun.utils.LogUtil;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import brtc.engine.BRTCEventAdapter;
import brtc.engine.BRTCEventHandler;
import brtc.engine.BRTCRenderView;
import brtc.engine.BRTCRoomParams;
import brtc.engine.BRTCBeautyFilter;
import brtc.engine.adapter.http.HttpResponseHandler;
import brtc.engine.model.BRTCSubStream;
import rtc.brtc.engine.model.input.BRTCConfig;
import rtc.brtc.engine.model.output.BRTCJoinInfo;
import rtc.brtc.engine.model.output.BRTCStatistics;
import rtc.brtc.engine.model.output.VolumeInfo;

import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.factory.BRTCFactory;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.utils.AsyncHttpURLConnection;

/**
 * Implements BRTCApi; the engine field starts null, so calls made before a successful join are
 * queued rather than sent to the engine.
 */
public class BRTCAdapter implements BRTCApi {
    private static final String TAG = "BRTCAdapter";

    /**
     * Guards pendingTasks and the destroy-and-clear step of release; the queue is only added to or
     * flushed while holding it.
     */
    public final Object lock = new Object();
    /**
     * Null until joinRoom's token callback creates the engine, and null again after release;
     * runWhenReady decides between running and queuing by checking it.
     */
    public BRTCEngine adaptee;

    /**
     * Created in the constructor and bound to the engine that joinRoom creates, so it exists
     * before any engine does.
     */
    public BRTCBeautyFilter beautyFilter;

    /**
     * Set directly by setEventHandler, never queued; while it is null, relayed events and errors
     * are dropped.
     */
    public BRTCEventHandler eventHandler;
    /**
     * Listener handed to the engine that joinRoom creates; each callback re-reads eventHandler at
     * the moment of the event, so changing the handler later takes effect without touching the
     * engine.
     */
    public BRTCEventHandler internalListener = new BRTCEventAdapter() {
        @Override
        public void onError(int errCode) {
            // Engine errors take the same path as joinRoom's own failures, so the app sees both
            // through one onError.
            dispatchError(errCode);
        }

        @Override
        public void onUserAudioAvailable(int uid, boolean available) {
            if (eventHandler != null) {
                eventHandler.onUserAudioAvailable(uid, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(int uid, boolean available) {
            if (eventHandler != null) {
                eventHandler.onUserSubStreamAvailable(uid, available);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<VolumeInfo> userVolumes, int totalVolume) {
            if (eventHandler != null) {
                eventHandler.onUserVoiceVolume(userVolumes, totalVolume);
            }
        }

        @Override
        public void onUserVideoAvailable(int uid, boolean available) {
            if (eventHandler != null) {
                eventHandler.onUserVideoAvailable(uid, available);
            }
        }

        @Override
        public void onConnectionChangedToState(int status) {
            if (eventHandler != null) {
                eventHandler.onConnectionChangedToState(status);
            }
        }

        @Override
        public void onStatistics(BRTCStatistics statistics) {
            if (eventHandler != null) {
                eventHandler.onStatistics(statistics);
            }
        }

        @Override
        public void onSendFirstLocalAudioFrame(int uid) {
            if (eventHandler != null) {
                eventHandler.onSendFirstLocalAudioFrame(uid);
            }
        }

        @Override
        public void onSendFirstLocalVideoFrame(int uid) {
            if (eventHandler != null) {
                eventHandler.onSendFirstLocalVideoFrame(uid);
            }
        }

        @Override
        public void onFirstVideoFrameRendered(int uid, int width, int height) {
            if (eventHandler != null) {
                eventHandler.onFirstVideoFrameRendered(uid, width, height);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid) {
            if (eventHandler != null) {
                eventHandler.onFirstRemoteAudioFrame(uid);
            }
        }

        @Override
        public void firstRemoteAudioFrameDecoded(int uid) {
            if (eventHandler != null) {
                eventHandler.firstRemoteAudioFrameDecoded(uid);
            }
        }

        @Override
        public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {
            if (eventHandler != null) {
                eventHandler.firstRemoteVideoFrameDecoded(uid, width, height);
            }
        }

        @Override
        public void onJoinedRoom(String roomId, int uid, BRTCJoinInfo joinInfo) {
            if (eventHandler != null) {
                eventHandler.onJoinedRoom(roomId, uid, joinInfo);
            }
        }

        @Override
        public void onLeaveRoom(Constant.BRTCUserOfflineReason reason) {
            if (eventHandler != null) {
                eventHandler.onLeaveRoom(reason);
            }
        }

        @Override
        public void onEvicted(String roomId, int reason) {
            if (eventHandler != null) {
                eventHandler.onEvicted(roomId, reason);
            }
        }

        @Override
        public void onRoomClosed(String roomId) {
            if (eventHandler != null) {
                eventHandler.onRoomClosed(roomId);
            }
        }

        @Override
        public void onUserJoined(String userId, int uid) {
            if (eventHandler != null) {
                eventHandler.onUserJoined(userId, uid);
            }
        }

        @Override
        public void onUserLeave(String userId, int uid, Constant.BRTCUserOfflineReason reason) {
            if (eventHandler != null) {
                eventHandler.onUserLeave(userId, uid, reason);
            }
        }

        @Override
        public void onScreenCaptureStarted() {
            if (eventHandler != null) {
                eventHandler.onScreenCaptureStarted();
            }
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            if (eventHandler != null) {
                eventHandler.onScreenCaptureStopped(reason);
            }
        }

        @Override
        public void onScreenCapturePaused() {
            if (eventHandler != null) {
                eventHandler.onScreenCapturePaused();
            }
        }

        @Override
        public void onScreenCaptureResumed() {
            if (eventHandler != null) {
                eventHandler.onScreenCaptureResumed();
            }
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] message) {
            if (eventHandler != null) {
                eventHandler.onRecvSEIMsg(userId, message);
            }
        }
    };

    /**
     * Like the beauty filter, created in the constructor and bound to the engine during joinRoom
     * before the engine joins.
     */
    public BRTCRoomParams roomParams;
    /**
     * Stored only through a queued task from setLocalView, and read by startLocalPreview when its
     * own task runs.
     */
    public BRTCRenderView localView;
    /**
     * Filled by joinRoom before requestToken reads it to build the token URL, then copied into the
     * engine config.
     */
    public String apiBaseUrl;
    /**
     * Kept so a later joinRoom can copy it into the engine config; setExtraData also passes it
     * straight to an engine that already exists.
     */
    public String extraData;

    /**
     * Calls that arrived before an engine existed, kept in call order and run by runPendingTasks
     * after the join.
     */
    public ArrayList<Runnable> pendingTasks = new ArrayList<>();

    /**
     * LogUtil is initialised first so later logging has a context; the filter and room params
     * exist from here, ready for joinRoom to bind.
     */
    public BRTCAdapter(Context context) {
        LogUtil.init(context);

        beautyFilter = new BRTCBeautyFilter();
        roomParams = new BRTCRoomParams();
    }

    /**
     * Returns a new SurfaceRenderer each call; no engine is needed, so this is not queued.
     */
    public BRTCRenderView createRenderView(Context context) {
        return new SurfaceRenderer(context);
    }

    /**
     * Queued like the other calls if no engine exists yet, so a release made before the join
     * finishes runs only when the queue is flushed.
     */
    public void release() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (adaptee == null) return;

                // Destroy and clear under the lock, so once this block ends adaptee is null and
                // later calls through runWhenReady queue again instead of reaching the destroyed
                // engine.
                synchronized (lock) {
                    adaptee.destroy();
                    adaptee = null;
                }
            }
        });
    }

    @Override
    public void muteRemoteAudio(final int uid, final boolean mute) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.muteRemoteAudioStream(uid, mute);
            }
        });
    }

    @Override
    public void setRemoteVideoStreamType(final int uid, final Constant.BRTCVideoStreamType streamType) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setRemoteVideoStreamType(uid, streamType);
            }
        });
    }

    @Override
    public void setLocalAudioConfig(final BRTCSendAudioConfig config) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setAudioEncoderConfig(config);
            }
        });
    }

    @Override
    public void setRemoteView(final int uid, final BRTCRenderView renderView) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.attachRemoteRenderer(uid, renderView);
            }
        });
    }

    @Override
    public void setRemoteRenderMode(final int uid, final Constant.BRTCVideoRenderMode mode) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setRenderMode(uid, mode);
            }
        });
    }

    @Override
    public void muteLocalAudio(final boolean mute) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.muteLocalAudio(mute);
            }
        });
    }

    /**
     * Takes effect immediately, with no queue, because internalListener reads this field on every
     * event.
     */
    @Override
    public void setEventHandler(BRTCEventHandler listener) {
        this.eventHandler = listener;
    }

    @Override
    public void setLogLevel(final Constant.BRTCLogLevel level) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setLogLevel(level);
            }
        });
    }

    @Override
    public void setLocalVideoConfig(final BRTCSendVideoConfig config) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setVideoEncoderConfig(config);
            }
        });
    }

    /**
     * Not queued: the value is saved for the next joinRoom and, when an engine exists, also parsed
     * by it right away.
     */
    @Override
    public void setExtraData(String extra) {
        extraData = extra;
        if (adaptee != null) {
            adaptee.parseExtParams(extra);
        }
    }

    /**
     * Uses whatever localView holds when the task runs; since queued tasks keep call order, a
     * setLocalView made before this call has already stored its view.
     */
    @Override
    public void startLocalPreview() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.startPreview(localView);
            }
        });
    }

    @Override
    public void muteRemoteVideo(final int uid, final boolean mute) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.muteRemoteVideoStream(uid, mute);
            }
        });
    }

    @Override
    public void leaveRoom() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.leaveRoom();
            }
        });
    }

    /**
     * Reports failures through dispatchError rather than exceptions; the engine is created only
     * inside the asynchronous token callback, and the queued calls run there after the engine has
     * joined.
     */
    @Override
    public void joinRoom(BRTCConfig config) {
        // Only a warning: the join continues, but errors dispatched while no handler is set reach
        // nobody.
        if (eventHandler == null) {
            LogUtil.w(TAG, "joinRoom, but not set IBRTCEventHandler yet.");
        }

        // A null config stops the join at once and is reported with code 3007.
        if (config == null) {
            LogUtil.e(TAG, "Null BRTCConfig object, cannot join room");
            dispatchError(3007);
            return;
        }

        String appId = config.appId;
        if (appId == null || appId.isEmpty()) {
            LogUtil.e(TAG, "Not found valid AppId, cannot join room");
            dispatchError(3001);
        }

        // Must happen before requestToken, which builds its URL from this field.
        apiBaseUrl = resolveApiBaseUrl(config.context);

        // The caller's sign goes into the request as the "sig" parameter; everything below runs
        // when the HTTP request completes or fails.
        requestToken(config.sign, config.context, new HttpResponseHandler.Callback<JsonObject>() {
            @Override
            public void onResult(JsonObject entity) {
                // Null means the request failed, the response had no "data", or "data" was an
                // empty array; all of these are reported as 3002.
                if (entity == null) {
                    LogUtil.e(TAG, "Cannot retrieve user token information, cannot join room");
                    dispatchError(3002);
                    return;
                }

                // "ut" holds the user token; each missing or empty piece below ends the join with
                // 3002 before any engine exists.
                JsonElement utElement = entity.get("ut");
                if (utElement == null) {
                    LogUtil.e(TAG, "Cannot retrieve ut from token, cannot join room");
                    dispatchError(3002);
                    return;
                }

                String userToken = utElement.getAsString();
                if (userToken == null || userToken.isEmpty()) {
                    LogUtil.e(TAG, "Cannot retrieve ut from token, cannot join room");
                    dispatchError(3002);
                    return;
                }

                // Starts from the caller's config; the token fields below add to it or override
                // its values.
                EngineConfig engineConfig = new EngineConfig(config);
                JsonElement servicesElement = entity.get("services");
                if (servicesElement == null) {
                    LogUtil.e(TAG, "Cannot retrieve services from token, cannot join room");
                    dispatchError(3002);
                    return;
                }

                JsonObject services = servicesElement.getAsJsonObject();
                if (services == null) {
                    LogUtil.e(TAG, "Cannot retrieve services from token, cannot join room");
                    dispatchError(3002);
                    return;
                }

                // The services object is passed on as its JSON text.
                engineConfig.services = services.toString();

                // The token needs at least two dot-separated parts, since part index 1 is decoded
                // below; "a.b.c" splits into three and passes, while "abc" fails with 3002.
                String[] splitToken = userToken.split("\\.");
                if (splitToken.length < 2) {
                    LogUtil.e(TAG, "Invalid user token format, cannot join room");
                    dispatchError(3002);
                    return;
                }

                // Any exception from here through engine setup, such as bad Base64, a payload that
                // isn't a JSON object, or a field read with the wrong type, goes to the catch and
                // is reported as -1.
                try {
                    // The second dot-separated part of the user token carries its JSON payload
                    final String userTokenContent = new String(Base64.decode(splitToken[1], Base64.NO_PADDING));
                    final JsonObject metaData = JsonParser.parseString(userTokenContent).getAsJsonObject();

                    // When the payload names a room in "r", it must equal the config's room id as
                    // given, before the "@" suffix below is added; a mismatch ends the join with
                    // 3004.
                    if (metaData.has("r")) {
                        if (!engineConfig.roomId.equals(metaData.get("r").getAsString())) {
                            LogUtil.e(TAG, "Invalid room id, cannot join room");
                            dispatchError(3004);
                            return;
                        }
                    }

                    engineConfig.token = userToken;

                    // Field "m" picks the engine: 1 selects TRTC and also reads "c" as sdkAppId
                    // and "l" as trtcParam; any other value keeps BRTC.
                    BRTCFactory.Engine engineType = BRTCFactory.Engine.BRTC;
                    if (metaData.get("m").getAsInt() == 1) {
                        engineType = BRTCFactory.Engine.TRTC;
                        engineConfig.sdkAppId = metaData.get("c").getAsInt();
                        engineConfig.trtcParam = metaData.get("l").getAsString();
                    }

                    // Each optional payload field below is copied only when present, otherwise the
                    // config keeps its value: "sub" becomes the local user's sub-stream with that
                    // uid, "sig" the user signature, "s" the uri, and "u" the user app id.
                    if (metaData.has("sub")) {
                        engineConfig.localUser = new BRTCSubStream(metaData.get("sub").getAsInt());
                    }
                    if (metaData.has("sig")) {
                        engineConfig.userSig = metaData.get("sig").getAsString();
                    }
                    if (metaData.has("s")) {
                        engineConfig.uri = metaData.get("s").getAsString();
                    }
                    if (metaData.has("u")) {
                        engineConfig.userAppId = metaData.get("u").getAsString();
                    }
                    // With "u", the user app id names the room: room "100" and u "abc" give "100@abc".
                    if (engineConfig.userAppId != null) {
                        engineConfig.roomId += ("@" + engineConfig.userAppId);
                    }

                    // The optional "report" object beside the token carries the thresholds copied
                    // below; each one is read only when its key is present in the "rtc" member.
                    JsonObject report = entity.getAsJsonObject("report");
                    if(report != null){
                        JsonObject rtc = report.getAsJsonObject("rtc");
                        if(rtc.has("video_loss_rate_threshold")){
                            engineConfig.videoLossRateThreshold = rtc.get("video_loss_rate_threshold").getAsInt();
                        }

                        if(rtc.has("audio_loss_rate_threshold")){
                            engineConfig.audioLossRateThreshold = rtc.get("audio_loss_rate_threshold").getAsInt();
                        }

                        // The "down" thresholds overwrite the ones set just above.
                        if(rtc.has("down_video_loss_rate_threshold")){
                            engineConfig.videoLossRateThreshold = rtc.get("down_video_loss_rate_threshold").getAsInt();
                        }

                        if(rtc.has("down_audio_loss_rate_threshold")){
                            engineConfig.audioLossRateThreshold = rtc.get("down_audio_loss_rate_threshold").getAsInt();
                        }

                        // Frame rate, render interval and upload interval thresholds follow the
                        // same pattern, each copied only when its key exists.
                        if(rtc.has("send_frame_rate_threshold")){
                            engineConfig.sendFrameRateThreshold = rtc.get("send_frame_rate_threshold").getAsInt();
                        }

                        if(rtc.has("video_frame_render_interval_threshold")){
                            engineConfig.videoFrameRenderIntervalThreshold = rtc.get("video_frame_render_interval_threshold").getAsInt();
                        }

                        if(rtc.has("audio_frame_render_interval_threshold")){
                            engineConfig.audioFrameRenderIntervalThreshold = rtc.get("audio_frame_render_interval_threshold").getAsInt();
                        }

                        if(rtc.has("meet_call_quality_upload_rate_interval")){
                            engineConfig.callQualityUploadInterval = rtc.get("meet_call_quality_upload_rate_interval").getAsInt();
                        }
                    }

                    // Token and signature are masked in the log; the other values are printed as
                    // parsed.
                    LogUtil.v(TAG, "getTokenBySign return "
                            + "[sdkAppId=" + engineConfig.sdkAppId
                            + ", token=***"
                            + ", userAppId=" + engineConfig.userAppId
                            + ", uri=" + engineConfig.uri
                            + ", userSign=***" + "]");
                    LogUtil.i(TAG, "createBRTCAdaptee, engine type = " + engineType
                            + ", self uid = " + (engineConfig.localUser != null ? engineConfig.localUser.getUid() : "none"));

                    // Saved extra data is copied only when non-empty, so an empty string leaves
                    // the config's value alone.
                    if (extraData != null && !extraData.isEmpty()) {
                        engineConfig.extraData = extraData;
                    }

                    // The same base URL used for the token request is passed to the engine.
                    engineConfig.apiBaseUrl = apiBaseUrl;

                    // Engine creation, listener, beauty filter and room params are all wired before
                    // joinRoom so no early callbacks are missed.
                    adaptee = BRTCFactory.createAdaptee(engineConfig, engineType);
                    adaptee.setEngineListener(internalListener);

                    if (beautyFilter != null) {
                        beautyFilter.bindEngine(adaptee);
                    }
                    if (roomParams != null) {
                        roomParams.bindEngine(adaptee);
                    }
                    adaptee.joinRoom(engineConfig);

                    // The "p" option is applied after the join call, not before.
                    if (metaData.has("p")) {
                        adaptee.applyTokenOption(metaData.get("p").getAsInt());
                    }
                    // Runs only after a successful join and flushes the calls queued so far in
                    // call order; on any earlier failure the queue is kept.
                    runPendingTasks();
                } catch (Exception e) {
                    // The stack trace is printed, and the app gets -1, the same code for every
                    // exception in this block.
                    e.printStackTrace();

                    LogUtil.e(TAG, "Unknown error found when joining room!");
                    dispatchError(-1);
                }
            }
        });
    }

    @Override
    public void setLocalVideoMirror(final Constant.BRTCVideoMirrorMode mirrorType) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setVideoMirrorMode(mirrorType);
            }
        });
    }

    public void muteAllRemoteAudio(final boolean mute) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.muteAllRemoteAudio(mute);
            }
        });
    }

    public void muteAllRemoteVideo(final boolean mute) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.muteAllRemoteVideo(mute);
            }
        });
    }

    public void stopLocalPreview() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.stopPreview();
            }
        });
    }

    public void setLocalViewMirror(final Constant.BRTCVideoMirrorMode mirrorType) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setRenderMirror(mirrorType);
            }
        });
    }

    @Override
    public void muteLocalVideo(final boolean mute) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.muteLocalVideo(mute);
            }
        });
    }

    @Override
    public void setRemoteVideoMirror(final Constant.BRTCVideoMirrorMode mirrorType) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setRemoteVideoMirror(mirrorType);
            }
        });
    }

    @Override
    public void setAudioPlayback(final boolean enable) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setAudioPlayback(enable);
            }
        });
    }

    /**
     * Even storing the view waits for an engine; since the queue keeps order, a later
     * startLocalPreview still finds it.
     */
    @Override
    public void setLocalView(final BRTCRenderView renderView) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                localView = renderView;
            }
        });
    }

    @Override
    public void setSpeakerphoneOn(final boolean enable) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.setSpeakerphoneOn(enable);
            }
        });
    }

    @Override
    public void switchCamera() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.switchCamera();
            }
        });
    }

    @Override
    public void setAudioEnabled(final boolean enable) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                adaptee.enableLocalAudio(enable);
            }
        });
    }

    /**
     * Chooses the token service host from the SharedPreferences file "brtc". A "kDeployType" of 1
     * or 2 selects a fixed host, while 0 (the default when unset) and any other value, such as 5,
     * fall to the default branch.
     */
    public final String resolveApiBaseUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences("brtc", Context.MODE_PRIVATE);

        int deployType = sp.getInt("kDeployType", 0);
        LogUtil.i(TAG, "##### Current deploy type is " + deployType);

        String apiBaseUrl;
        switch (deployType) {
            case 1:
                apiBaseUrl = "https://api-beta.rtc-service.example";
                break;
            case 2:
                apiBaseUrl = "https://api-test.rtc-service.example";
                break;
            default:
                // The token service of this deployment, a setting: "kApiBaseUrl" or the app's resource.
                apiBaseUrl = sp.getString("kApiBaseUrl", context.getString(R.string.brtc_api_base_url));
                break;
        }

        return apiBaseUrl;
    }

    /**
     * Posts a JSON body with "sig" and "ts" and hands the callback either the response's "data"
     * object or null; the first parameter is what gets sent as "sig".
     */
    public final void requestToken(String appId, Context context, final HttpResponseHandler.Callback<JsonObject> callback) {
        String tokenUrl = apiBaseUrl + "/vrm/api/auth/token/vt";

        // Prepare post parameter
        JsonObject param = new JsonObject();
        param.addProperty("sig", appId);
        // The timestamp is sent as a string of the current time in milliseconds.
        param.addProperty("ts", String.valueOf(System.currentTimeMillis()));

        // Gson escapes characters such as "<", ">", "=" and "&" by default; turning that off sends
        // the sign's characters unchanged.
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        String jsonMsg = builder.create().toJson(param);

        AsyncHttpURLConnection asyncHttpURLConnection = new AsyncHttpURLConnection(AsyncHttpURLConnection.HTTPMETHOD.POST, tokenUrl, jsonMsg, new AsyncHttpURLConnection.HttpEvents() {
                @Override
                public void onHttpComplete(final String response) {
                    // The callback, and with it the engine creation in joinRoom, runs within this
                    // call.
                    JsonObject entity = JsonParser.parseString(response).getAsJsonObject();

                    // A response without "data" is logged and reported as no token.
                    JsonElement ret = entity.get("data");
                    if (ret != null) {
                        // An empty JSON array under "data" counts as no token, so it is passed on
                        // as null, like a missing field.
                        if (ret.toString().equals("[]")) {
                            callback.onResult(null);
                        } else {
                            callback.onResult(entity.getAsJsonObject("data"));
                        }
                    } else {
                        LogUtil.e(TAG, "Fatal error when get token, response message: " + response);
                        callback.onResult(null);
                    }
                }

                // A network failure is reported only as null, which joinRoom turns into 3002; the
                // exception itself is dropped.
                @Override
                public void onHttpError(Exception e) {
                    callback.onResult(null);
                }
            }, 3000
        );
        asyncHttpURLConnection.setContentType("application/json");
        asyncHttpURLConnection.send();
    }

    // Runs the task now if the adaptee exists, otherwise queues it until the room is joined
    public final void runWhenReady(Runnable runnable) {
        // When an engine exists, the task runs on the caller's thread without taking the lock;
        // otherwise it is appended to the queue under the lock.
        if (adaptee != null) {
            runnable.run();
        } else {
            synchronized (lock) {
                pendingTasks.add(runnable);
            }
        }
    }

    /**
     * Runs each queued task under the lock in the order it was added, then empties the queue, so
     * each task runs once per flush.
     */
    public final void runPendingTasks() {
        synchronized (lock) {
            for (int i = 0; i < pendingTasks.size(); i++) {
                pendingTasks.get(i).run();
            }
            pendingTasks.clear();
        }
    }

    /**
     * Shared by the listener and joinRoom; with no handler set, the code is dropped.
     */
    public final void dispatchError(int err) {
        if (eventHandler != null) {
            eventHandler.onError(err);
        }
    }
}

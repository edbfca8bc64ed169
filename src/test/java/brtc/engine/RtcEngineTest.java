/*
 * Robolectric tests that drive RtcEngine through joining, local and remote media, muting and
 * leaving, on both the BrtcEngine and TrtcRoomEngine backends. setUp starts a local HttpServer
 * that serves DATA's grants as the token API and stores its URL in the "brtc" preferences. It then
 * takes the engine from getInstance and attaches a recording handler. The handler turns each
 * callback into a string such as onJoinedRoom[room1, 1001, ...], and BRTCStatistics arguments also
 * go into stats. Engine work finishes on other threads and through delayed main-looper posts, so
 * every check polls with await, which also advances the looper, instead of asserting right away.
 */
package brtc.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.baijiayun.CameraCapturer;
import com.baijiayun.VideoSource;
import com.baijiayun.utils.LogUtil;
import com.cyneza.school.server.RtcTokenHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.dalsano.webrtc.sdk.VloudClient;
import org.dalsano.webrtc.sdk.VloudDataChannel;
import org.dalsano.webrtc.sdk.VloudStream;
import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.jaltavia.engine.BrtcEngine;
import app.rtc.trtc.TrtcRoomEngine;
import brtc.adapter.BRTCAdapter;
import rtc.brtc.engine.model.input.BRTCConfig;
import rtc.brtc.engine.model.output.BRTCStatistics;
import rtc.brtc.engine.model.output.StreamState;

@RunWith(RobolectricTestRunner.class)
public class RtcEngineTest {
    /**
     * Token-service configuration. Each grant maps a sign to a room and a uid. In these tests, a
     * grant with "engine":"TRTC" gives a TrtcRoomEngine, and a grant without it gives a
     * BrtcEngine. The tests assert several of these values back: tokenOption 2, signalUri as
     * dataChannelUrl, trtcAppId as sdkAppId, and the report thresholds 25 and 5.
     */
    public static final String DATA = "{\"secret\":\"k\",\"trtcAppId\":1400000001,\"trtcParam\":\"lp\",\"userAppId\":\"school\","
            + "\"signalUri\":\"wss://signal.local\",\"tokenOption\":2,\"services\":{\"signal\":\"wss://signal.local\"},"
            + "\"report\":{\"rtc\":{\"video_loss_rate_threshold\":20,\"down_video_loss_rate_threshold\":25,\"send_frame_rate_threshold\":5}},"
            + "\"grants\":[{\"sign\":\"sa\",\"room\":\"room1\",\"uid\":1001},{\"sign\":\"sb\",\"room\":\"room1\",\"uid\":1002},"
            + "{\"sign\":\"ta\",\"room\":\"room2\",\"uid\":2001,\"engine\":\"TRTC\"},"
            // live rooms, named by number: 7 on TRTC, 8 on BRTC with a second user
            + "{\"sign\":\"tr\",\"room\":\"7\",\"uid\":2001,\"engine\":\"TRTC\"},{\"sign\":\"br\",\"room\":\"8\",\"uid\":1001},"
            + "{\"sign\":\"bp\",\"room\":\"8\",\"uid\":1002}]}";

    Context context;
    HttpServer server;
    RtcEngine rtc;
    /**
     * The recording proxy writes to both lists, possibly from engine threads, while the test
     * thread streams over them; copy-on-write lists let both sides do this without locking.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<BRTCStatistics> stats = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = startMedia(context);
        // Replies code 500 with no data. These two contexts only answer once setApi puts their
        // prefix into the base URL.
        server.createContext("/nodata/vrm/api/auth/token/vt", ex -> reply(ex, "{\"code\":500}"));
        // Replies success with an empty services map and a three-part ut token whose middle part
        // is the unpadded Base64 of {"r":"room1","m":0}; tokenErrorsReachTheHandler expects error
        // 3003 for it.
        server.createContext("/nosub/vrm/api/auth/token/vt", ex -> reply(ex, "{\"code\":0,\"data\":{\"services\":{},\"ut\":\"h."
                + Base64.getEncoder().withoutPadding().encodeToString("{\"r\":\"room1\",\"m\":0}".getBytes(StandardCharsets.UTF_8)) + ".s\"}}"));
        rtc = RtcEngine.getInstance(context);
        rtc.setEventHandler(recorder(events, stats));
    }

    /** A token service on a free port holding DATA's grants, set up as the engines' token API. */
    public static HttpServer startMedia(Context context) throws java.io.IOException {
        // Port 0 lets the system pick a free port, and the real port is read back from getAddress
        // below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(RtcTokenHandler.PATH, RtcTokenHandler.fromJson(DATA));
        server.start();
        setUpMedia(context, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Points the engines' token API at apiBaseUrl and gives the device two cameras. */
    public static void setUpMedia(Context context, String apiBaseUrl) {
        // commit() writes synchronously, so the base URL is stored before this method returns.
        context.getSharedPreferences("brtc", Context.MODE_PRIVATE).edit().putString("kApiBaseUrl", apiBaseUrl).commit();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Index 0 is front-facing and index 1 is back-facing; after switchCamera the capturer is
        // expected to report "Camera 1".
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(i, info);
        }
    }

    @After
    public void tearDown() {
        RtcEngine.destroy();
        server.stop(0);
    }

    /**
     * Sends status 200 with the exact byte length, then closes the exchange to finish the reply.
     */
    static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /**
     * Rewrites the stored base URL with a path prefix, so the engine's next token request reaches
     * the /nodata or /nosub handler.
     */
    void setApi(String path) {
        context.getSharedPreferences("brtc", Context.MODE_PRIVATE).edit()
                .putString("kApiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + path).commit();
    }

    /** A handler that writes each event as name[args]. */
    public static BRTCEventHandler recorder(List<String> events, List<BRTCStatistics> stats) {
        // The dynamic proxy implements every BRTCEventHandler method at once. For example, a call
        // onUserJoined(1002, 1002) is recorded as "onUserJoined[1002, 1002]".
        return (BRTCEventHandler) Proxy.newProxyInstance(BRTCEventHandler.class.getClassLoader(), new Class<?>[]{BRTCEventHandler.class},
                (proxy, method, args) -> {
                    List<String> parts = new ArrayList<>();
                    // Proxy passes null args for a method with no parameters, which would give
                    // "onLeave[]" style entries.
                    for (Object a : args == null ? new Object[0] : args) {
                        if (a instanceof BRTCStatistics) stats.add((BRTCStatistics) a);
                        // Strings, numbers, booleans, enums and null are printed by value. Any
                        // other argument is recorded only by its simple class name, so the tests
                        // match on prefixes made of those plain values.
                        parts.add(a == null || a instanceof String || a instanceof Number || a instanceof Boolean || a instanceof Enum
                                ? String.valueOf(a) : a.getClass().getSimpleName());
                    }
                    events.add(method.getName() + parts);
                    return null;
                });
    }

    /**
     * The sign chooses the grant in DATA; appId is the same for every test.
     */
    public static BRTCConfig config(Context context, String sign, String room) {
        BRTCConfig config = new BRTCConfig();
        config.context = context;
        config.appId = "school-app";
        config.sign = sign;
        config.roomId = room;
        return config;
    }

    public static void await(Supplier<String> what, BooleanSupplier condition) {
        // Ten seconds of real time is the limit for each wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // what is only evaluated on timeout, so the failure message shows the event list as it
            // stood at that moment.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what.get());
            // the fake clock moves with real time, so the engines' delayed posts come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Matches by prefix because the recorded event may carry more arguments than the test checks.
     */
    public static void awaitEvent(List<String> events, String prefix) {
        await(() -> prefix + " in " + events, () -> events.stream().anyMatch(e -> e.startsWith(prefix)));
    }

    BrtcEngine joinBrtc() {
        // The "sa" grant is room1 for uid 1001 with no engine field, so a BrtcEngine is expected
        // as the adaptee.
        rtc.joinRoom(config(context, "sa", "room1"));
        awaitEvent(events, "onJoinedRoom[room1, 1001");
        // The cast only happens after the join event, when the adapter already holds its engine.
        return (BrtcEngine) rtc.adapter.adaptee;
    }

    @Test
    public void brtcJoinSeesSecondUserAndLeaves() {
        BrtcEngine engine = joinBrtc();
        // The room id gets "@school" appended, matching DATA's userAppId.
        assertEquals("room1@school", engine.roomId);
        assertEquals(2, engine.tokenOption);
        assertEquals("wss://signal.local", engine.dataChannelUrl);
        assertEquals(0.2f, VloudClient.getClientHandle().beautyLevel, 0f);

        // A second, independent adapter joins as 1002 with its own event list, so events can be
        // checked from both sides.
        List<String> eventsB = new CopyOnWriteArrayList<>();
        BRTCAdapter b = new BRTCAdapter(context);
        b.setEventHandler(recorder(eventsB, new ArrayList<>()));
        b.joinRoom(config(context, "sb", "room1"));
        awaitEvent(eventsB, "onJoinedRoom[room1, 1002");
        awaitEvent(events, "onUserJoined[1002, 1002]");
        awaitEvent(eventsB, "onUserJoined[1001, 1001]");

        b.leaveRoom();
        awaitEvent(eventsB, "onLeaveRoom[BRtcUserOfflineReasonQuit]");
        // The remaining user sees the other one leave, with the reason Quit.
        awaitEvent(events, "onUserLeave[1002, 1002, BRtcUserOfflineReasonQuit]");
        b.release();

        rtc.leaveRoom();
        awaitEvent(events, "onLeaveRoom[BRtcUserOfflineReasonQuit]");
        assertTrue(engine.client.actionLogs.stream().anyMatch(l -> l.contains("\"action\":\"leaveRoom\"")));
        // tearDown calls destroy again afterwards, so a second destroy has to be harmless for this
        // test to pass.
        RtcEngine.destroy();
        await(() -> "engine thread stopped", () -> !engine.workerThread.isAlive());
    }

    @Test
    public void tokenErrorsReachTheHandler() {
        // A null config gives 3007, an unknown sign gives 3002, and "sa" used for room7 instead of
        // room1 gives 3004.
        rtc.joinRoom(null);
        awaitEvent(events, "onError[3007]");
        rtc.joinRoom(config(context, "unknown", "room1"));
        awaitEvent(events, "onError[3002]");
        rtc.joinRoom(config(context, "sa", "room7"));
        awaitEvent(events, "onError[3004]");
        // Clearing the list here stops the earlier onError[3002] from satisfying the wait after
        // the /nodata request.
        events.clear();
        setApi("/nodata");
        rtc.joinRoom(config(context, "sa", "room1"));
        awaitEvent(events, "onError[3002]");
        setApi("/nosub");
        rtc.joinRoom(config(context, "sa", "room1"));
        awaitEvent(events, "onError[3003]");
        assertFalse(events.contains("onError[-1]"));
        // After these failed joins the adaptee is a BrtcEngine whose roomId is the plain "room1",
        // without the "@school" suffix that a successful join gives.
        assertEquals("room1", rtc.adapter.adaptee instanceof BrtcEngine ? ((BrtcEngine) rtc.adapter.adaptee).roomId : null);
    }

    @Test
    public void brtcLocalMediaReachesTheStream() throws Exception {
        // The encoder settings are given before the join and are checked on the published stream
        // afterwards.
        BRTCSendVideoConfig video = new BRTCSendVideoConfig();
        video.resolution = new BRTCSendVideoConfig.Resolution(640, 480);
        video.fps = 20;
        video.bitrate = 600;
        rtc.setVideoEncoderConfiguration(video);
        BRTCSendAudioConfig audio = new BRTCSendAudioConfig();
        audio.bitrate = 48;
        audio.echoCancellation = false;
        rtc.setAudioEncoderConfiguration(audio);
        // Each field-trial key and value are joined into one string, "WebRTC-Test/Enabled/".
        rtc.setExtraParameters("{\"brtc.field.trials\":{\"WebRTC-Test/\":\"Enabled/\"}}");
        BrtcEngine engine = joinBrtc();
        assertTrue(VloudClient.fieldTrials.contains("WebRTC-Test/Enabled/"));

        BRTCRenderView view = rtc.createRenderView(context);
        rtc.startLocalPreview(view);
        // The preview renders at the configured 640x480, not at a default size.
        awaitEvent(events, "onFirstVideoFrameRendered[1001, 640, 480]");
        rtc.muteLocalVideoStream(false);
        awaitEvent(events, "onSendFirstLocalVideoFrame[1001]");
        VloudStream stream = engine.localStream.getStream();
        assertTrue(stream.published && stream.capturing);
        assertEquals(20, stream.getConfig().fps);
        assertEquals(600, stream.getConfig().videoBandwidth);
        assertEquals(48, stream.getConfig().audioBandwidth);
        assertEquals("false", stream.getConfig().extraParams.get("echo_cancellation"));

        rtc.muteLocalAudioStream(false);
        await(() -> "audio on", () -> stream.audioEnabled && !engine.localAudioMuted);
        rtc.muteLocalAudioStream(true);
        await(() -> "audio off", () -> !stream.audioEnabled);
        // With local audio disabled, unmuting audio fails with 5002 instead of starting the
        // microphone.
        rtc.enableLocalAudio(false);
        rtc.muteLocalAudioStream(false);
        awaitEvent(events, "onError[5002]");

        rtc.setVideoEncoderMirror(Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontal);
        await(() -> "encoder mirror", () -> stream.mirrorMode == VideoSource.EncMirrorMode.HORIZON_MIRROR);
        rtc.setLocalViewMirror(Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontalVertical);
        await(() -> "view mirror", () -> view.mirrorHorizontal && view.mirrorVertical);
        // The view's scale is applied by a main-looper post, so the looper is run before scaleX is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // A horizontal mirror shows up on the view as scaleX -1.
        assertEquals(-1f, view.getView().getScaleX(), 0f);

        // setLogLevel(4) is expected to map to LogUtil.ERROR.
        rtc.setLogLevel(4);
        await(() -> "log level", () -> LogUtil.currentLevel == LogUtil.ERROR);

        rtc.switchCamera();
        await(() -> "camera switched", () -> engine.cameraFacing == Constant.CameraFacing.BACK);
        assertEquals("Camera 1", ((CameraCapturer) engine.cameraCapturer).deviceName);

        // The reported local frame rate of 20 matches the fps set at the start of the test.
        await(() -> "stats", () -> stats.stream().anyMatch(s -> !s.localStatistics.isEmpty() && s.localStatistics.get(0).frameRate == 20));
        BRTCStatistics last = stats.get(stats.size() - 1);
        assertTrue(last.memoryUsage > 0);

        rtc.stopLocalPreview();
        await(() -> "preview stopped", () -> engine.client.actionLogs.stream().anyMatch(l -> l.contains("videoDisable")));
        rtc.muteLocalVideoStream(true);
        // Muting video after the preview stops is expected either to drop the stream or to
        // unpublish it.
        await(() -> "unpublished", () -> engine.localStream.getStream() == null || !stream.published);
    }

    @Test
    public void brtcScreenSharingRepublishesTheLocalStream() throws Exception {
        BrtcEngine engine = joinBrtc();
        // screen sharing granted before any stream: no capturer yet, so no stream can be made
        engine.screenCapture.onPermissionResult(Activity.RESULT_OK, new Intent());
        rtc.muteLocalAudioStream(false);
        rtc.muteLocalAudioStream(true);
        // Posting to the engine's handler and waiting on the latch shows that the engine thread
        // still handles work after the early permission result.
        CountDownLatch worked = new CountDownLatch(1);
        engine.handler.post(worked::countDown);
        assertTrue("engine thread still runs", worked.await(10, TimeUnit.SECONDS));
        engine.screenCapture.stop();

        rtc.startLocalPreview(rtc.createRenderView(context));
        rtc.muteLocalVideoStream(false);
        awaitEvent(events, "onSendFirstLocalVideoFrame[1001]");
        // The camera stream is kept so the next check can tell that a different stream took its
        // place.
        VloudStream camera = engine.localStream.getStream();
        // Granting screen capture while a camera stream is published replaces it with a new,
        // published stream.
        engine.screenCapture.onPermissionResult(Activity.RESULT_OK, new Intent());
        await(() -> "screen stream published", () -> {
            VloudStream screen = engine.localStream.getStream();
            return screen != null && screen != camera && screen.published;
        });
    }

    @Test
    public void brtcRemoteStreamsAreSubscribedAndMuted() {
        BrtcEngine engine = joinBrtc();
        BRTCAdapter b = new BRTCAdapter(context);
        List<String> eventsB = new CopyOnWriteArrayList<>();
        b.setEventHandler(recorder(eventsB, new ArrayList<>()));
        b.joinRoom(config(context, "sb", "room1"));
        b.setLocalView(b.createRenderView(context));
        b.startLocalPreview();
        b.muteLocalVideo(false);
        awaitEvent(events, "onUserVideoAvailable[1002, true]");
        // 640x360 is the size user 1002 sends, because b never set an encoder configuration.
        awaitEvent(events, "firstRemoteVideoFrameDecoded[1002, 640, 360]");
        // only the camera was turned on, so the room gets no audio from 1002
        assertTrue(events.contains("onUserAudioAvailable[1002, false]"));
        assertFalse(events.contains("firstRemoteAudioFrameDecoded[1002]"));

        rtc.startRemoteView(1002, rtc.createRenderView(context));
        awaitEvent(events, "onFirstVideoFrameRendered[1002, 640, 360]");
        rtc.setRemoteRenderMode(1002, Constant.BRTCVideoRenderMode.BRTCVideoRenderModeFill);
        // The render mode is stored on the remote stream entry for 1002.
        await(() -> "render mode", () -> engine.remoteStreams.get(1002).renderMode == Constant.BRTCVideoRenderMode.BRTCVideoRenderModeFill);

        VloudStream remote = engine.remoteStreams.get(1002).getStream();
        assertTrue(remote.subscribed);
        rtc.muteRemoteVideoStream(1002, true);
        rtc.muteRemoteAudioStream(1002, true);
        await(() -> "remote muted", () -> !remote.videoEnabled && !remote.audioEnabled);
        // Muting all remote video wins over the per-user unmute that follows it, so 1002's video
        // stays off.
        rtc.muteAllRemoteVideoStreams(true);
        rtc.muteRemoteVideoStream(1002, false);
        await(() -> "all video muted wins", () -> engine.allVideoMuted);
        assertFalse(remote.videoEnabled);
        rtc.muteAllRemoteVideoStreams(false);
        rtc.muteAllRemoteAudioStreams(false);
        await(() -> "all unmuted", () -> remote.videoEnabled && remote.audioEnabled);
        // The mute sequence is expected to have logged at least one unsubscribe action.
        assertTrue(engine.client.actionLogs.stream().anyMatch(l -> l.contains("\"action\":\"unsubscribe\"")));

        await(() -> "remote stats", () -> stats.stream().anyMatch(s -> !s.remoteStatistics.isEmpty() && s.remoteStatistics.get(0).width == 640));
        b.muteLocalVideo(true);
        awaitEvent(events, "onUserVideoAvailable[1002, false]");
        // When 1002 stops its video, its remote stream entry is removed.
        assertFalse(engine.remoteStreams.containsKey(1002));
        b.release();
    }

    @Test
    public void trtcJoinMediaAndLeave() {
        // A default video config is set before the join, which is why the preview below is
        // 640x360.
        rtc.setVideoEncoderConfiguration(new BRTCSendVideoConfig());
        // The "ta" grant carries "engine":"TRTC", so this join goes to TrtcRoomEngine.
        rtc.joinRoom(config(context, "ta", "room2"));
        awaitEvent(events, "onJoinedRoom[room2, 2001");
        TrtcRoomEngine engine = (TrtcRoomEngine) rtc.adapter.adaptee;
        TRTCCloud cloud = engine.engine.cloud;
        assertEquals(1400000001, cloud.params.sdkAppId);
        assertNotNull(cloud.params.userSig);
        assertEquals("room2@school", cloud.room);
        assertEquals(1, cloud.getBeautyManager().beautyStyle);
        // These thresholds come from DATA's report section: down_video_loss_rate_threshold is 25
        // and send_frame_rate_threshold is 5.
        assertEquals(25, engine.stutterBitrateThreshold);
        assertEquals(5, engine.stutterFpsThreshold);

        List<String> peerEvents = new CopyOnWriteArrayList<>();
        // A sub-cloud stands in as a second TRTC user, 2002, with a listener that records what it
        // sees of 2001.
        TRTCCloud peer = cloud.createSubCloud();
        peer.setListener(new TRTCCloudListener() {
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                peerEvents.add("video " + userId + " " + available);
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                peerEvents.add("audio " + userId + " " + available);
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = 1400000001;
        params.userId = "2002";
        params.userSig = "sig";
        // The group id has to equal the engine's room, "room2@school", for the peer to land in the
        // same room.
        params.businessInfo = "{\"strGroupId\":\"room2@school\"}";
        peer.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // For TRTC users the engine reports the plain room name as the first argument.
        awaitEvent(events, "onUserJoined[room2, 2002]");

        rtc.startLocalPreview(rtc.createRenderView(context));
        awaitEvent(events, "onFirstVideoFrameRendered[2001, 640, 360]");
        rtc.muteLocalVideoStream(false);
        awaitEvent(events, "onSendFirstLocalVideoFrame[2001]");
        await(() -> "peer sees video", () -> peerEvents.contains("video 2001 true"));
        // Only video was unmuted, so the peer has not yet seen audio from 2001.
        assertFalse(peerEvents.contains("audio 2001 true"));
        // Audio needs enableLocalAudio(true) as well as an unmute before the first audio frame is
        // sent.
        rtc.enableLocalAudio(true);
        rtc.muteLocalAudioStream(false);
        awaitEvent(events, "onSendFirstLocalAudioFrame[2001]");
        await(() -> "peer hears audio", () -> peerEvents.contains("audio 2001 true"));
        rtc.muteAllRemoteAudioStreams(true);
        rtc.muteAllRemoteVideoStreams(true);
        await(() -> "all remote muted", () -> cloud.allRemoteVideoMuted);
        // only the others are muted: the local user's own state stays
        StreamState self = engine.findUserInfo(2001);
        assertFalse(self.isAudioMuted() || self.isVideoMuted());
        rtc.muteAllRemoteAudioStreams(false);
        rtc.muteAllRemoteVideoStreams(false);
        await(() -> "all remote unmuted", () -> !cloud.allRemoteVideoMuted);
        rtc.muteLocalVideoStream(true);
        await(() -> "peer loses video", () -> peerEvents.contains("video 2001 false"));
        // Muting local video leaves the local audio unmuted.
        assertFalse(cloud.localAudioMuted);

        BRTCSendVideoConfig video = new BRTCSendVideoConfig();
        video.resolution = new BRTCSendVideoConfig.Resolution(1280, 720);
        video.fps = 24;
        video.bitrate = 1200;
        rtc.setVideoEncoderConfiguration(video);
        BRTCSendAudioConfig audio = new BRTCSendAudioConfig();
        audio.bitrate = 96;
        rtc.setAudioEncoderConfiguration(audio);
        rtc.setVideoEncoderMirror(Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontal);
        rtc.setLocalViewMirror(Constant.BRTCVideoMirrorMode.BRTCVideoMirrorVertical);
        rtc.setLogLevel(1);
        rtc.setRemoteVideoStreamType(2002, Constant.BRTCVideoStreamType.BRTCVideoStreamTypeSmall);
        rtc.setRemoteRenderMode(2002, Constant.BRTCVideoRenderMode.BRTCVideoRenderModeFit);
        rtc.muteRemoteAudioStream(2002, true);
        rtc.muteRemoteVideoStream(2002, true);
        rtc.muteAllRemoteVideoStreams(true);
        rtc.switchCamera();
        // allRemoteVideoMuted serves as the sign that the queued settings arrived. The asserts
        // after it rely on the engine handling these calls in the order they were made.
        await(() -> "settings reached the cloud", () -> cloud.allRemoteVideoMuted);
        // 1280x720 maps to TRTC's named resolution constant, and the fps and bitrate pass through
        // unchanged.
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720, cloud.encParam.videoResolution);
        assertEquals(24, cloud.encParam.videoFps);
        assertEquals(1200, cloud.encParam.videoBitrate);
        // An audio bitrate of 96 is expected to select music quality.
        assertEquals(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC, cloud.audioQuality);
        assertTrue(cloud.encoderMirror);
        // A vertical-only local view mirror ends up as mirror type DISABLE on the TRTC render
        // params.
        assertEquals(TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE, cloud.localRenderParams.mirrorType);
        assertEquals(TRTCCloudDef.TRTC_LOG_LEVEL_DEBUG, TRTCCloud.logLevel);
        // Remote settings are keyed by the user id as a string, here "2002".
        assertEquals(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, (int) cloud.remoteStreamTypes.get("2002"));
        assertEquals(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT, cloud.remoteRenderParams.get("2002").fillMode);
        assertTrue(cloud.mutedRemoteAudio.contains("2002") && cloud.mutedRemoteVideo.contains("2002"));
        assertFalse(cloud.getDeviceManager().isFrontCamera());

        await(() -> "stats", () -> !stats.isEmpty());
        VloudDataChannel channel = engine.dataChannel;
        // Statistics are also sent over the data channel as messages with "type":"stats".
        assertTrue(channel.sent.stream().anyMatch(m -> m.contains("\"type\":\"stats\"")));

        peer.exitRoom();
        await(() -> "peer left", () -> events.stream().anyMatch(e -> e.startsWith("onUserLeave[room2, 2002")));
        rtc.leaveRoom();
        awaitEvent(events, "onLeaveRoom[BRtcUserOfflineReasonQuit]");
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper is run first, so a second onLeaveRoom posted later would be counted
        // here.
        assertEquals(1, events.stream().filter(e -> e.startsWith("onLeaveRoom")).count());
        assertFalse(channel.connected);
        // after the room is left there is no data channel to report to, and the engine goes on
        rtc.muteLocalVideoStream(false);
        rtc.muteAllRemoteVideoStreams(false);
        await(() -> "engine still runs", () -> !cloud.allRemoteVideoMuted);
    }
}

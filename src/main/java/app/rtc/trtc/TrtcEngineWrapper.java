/*
 * Translates the engine's settings into calls on the shared TRTCCloud instance taken in the
 * constructor. Video configs are snapped to the nearest fixed TRTC resolution, and audio bitrates
 * to one of three quality levels. Mirror and render enums become TRTC's flags. Besides the cloud,
 * the only state used later is the chosen audio quality, which setLocalAudioEnabled reuses, so
 * setAudioConfig must come first for that quality to apply when audio starts. destroy releases the
 * shared instance and clears cloud, after which no method may be called.
 */
package app.rtc.trtc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

/**
 * The TRTC engine's calls in the engine's own terms, turned into TRTCCloud's.
 */
public class TrtcEngineWrapper {
    /** TRTC resolution constants by landscape width and height. */
    static final int[][] RESOLUTIONS = {
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90, 160, 90},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120, 160, 120},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180, 320, 180},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240, 320, 240},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270, 480, 270},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360, 480, 360},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360, 640, 360},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480, 640, 480},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540, 960, 540},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720, 960, 720},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720, 1280, 720},
            {TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080, 1920, 1080}};

    public TRTCCloud cloud;
    /**
     * The quality last derived by setAudioConfig, and the value startLocalAudio receives; it stays
     * at the default until setAudioConfig is called.
     */
    public int audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
    public boolean audioEnabled;

    public TrtcEngineWrapper(Context context) {
        // sharedInstance returns one process-wide TRTCCloud, so every wrapper built this way
        // drives the same cloud.
        cloud = TRTCCloud.sharedInstance(context);
    }

    public void setListener(TRTCCloudListener listener) {
        cloud.setListener(listener);
    }

    /** A live room, entered as audience until updatePublishState publishes. */
    public void enterRoom(TRTCCloudDef.TRTCParams params) {
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    public void exitRoom() {
        cloud.exitRoom();
    }

    public void updatePublishState(boolean publishing) {
        cloud.switchRole(publishing ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
    }

    public void setLogLevel(Constant.BRTCLogLevel level) {
        int trtcLevel;
        switch (level) {
            case BRTCLogLevelVerbose: trtcLevel = TRTCCloudDef.TRTC_LOG_LEVEL_VERBOSE; break;
            case BRTCLogLevelDebug: trtcLevel = TRTCCloudDef.TRTC_LOG_LEVEL_DEBUG; break;
            case BRTCLogLevelInfo: trtcLevel = TRTCCloudDef.TRTC_LOG_LEVEL_INFO; break;
            case BRTCLogLevelWarn: trtcLevel = TRTCCloudDef.TRTC_LOG_LEVEL_WARN; break;
            case BRTCLogLevelError: trtcLevel = TRTCCloudDef.TRTC_LOG_LEVEL_ERROR; break;
            // Any level not listed falls to TRTC_LOG_LEVEL_NULL, which turns TRTC's logging off.
            default: trtcLevel = TRTCCloudDef.TRTC_LOG_LEVEL_NULL; break;
        }
        TRTCCloud.setLogLevel(trtcLevel);
    }

    /** The TRTC resolution nearest to the config's, portrait when it is taller than wide. */
    static TRTCCloudDef.TRTCVideoEncParam encParam(BRTCSendVideoConfig config) {
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        // The long side is compared with the table's widths and the short side with its heights,
        // because the table is in landscape; orientation is set separately below.
        int w = Math.max(config.resolution.width, config.resolution.height);
        int h = Math.min(config.resolution.width, config.resolution.height);
        int best = Integer.MAX_VALUE;
        for (int[] r : RESOLUTIONS) {
            // The distance is the sum of both side differences. For example, 800x600 scores 280
            // against 640x480 and 220 against 960x540, so 960x540 wins.
            int diff = Math.abs(r[1] - w) + Math.abs(r[2] - h);
            // Strict less-than keeps the first, smaller entry when two entries tie.
            if (diff < best) {
                best = diff;
                param.videoResolution = r[0];
            }
        }
        // A square size counts as landscape. A 720x1280 config picks the 1280x720 constant with
        // portrait mode.
        param.videoResolutionMode = config.resolution.height > config.resolution.width
                ? TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT : TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        param.videoFps = config.fps;
        param.videoBitrate = config.bitrate;
        return param;
    }

    public void setVideoEncoderParam(BRTCSendVideoConfig config) {
        cloud.setVideoEncoderParam(encParam(config));
    }

    /** TRTC sets audio by quality: speech up to 24 kbps, music from 64 kbps, default between. */
    public void setAudioConfig(BRTCSendAudioConfig config) {
        // For example, a bitrate of 24 gives speech, 48 gives default and 64 gives music.
        audioQuality = config.bitrate <= 24 ? TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH
                : config.bitrate >= 64 ? TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC : TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        cloud.setAudioQuality(audioQuality);
    }

    /** TRTC mirrors the encoded video horizontally only. */
    public void setMirrorMode(Constant.BRTCVideoMirrorMode mode) {
        // Vertical-only mirroring turns the encoder mirror off.
        cloud.setVideoEncoderMirror(mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontal
                || mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontalVertical);
    }

    public void setLocalMirror(Constant.BRTCVideoMirrorMode mode) {
        TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
        // The preview follows the same rule: only modes with a horizontal part enable the mirror,
        // and any other mode disables it.
        params.mirrorType = mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontal
                || mode == Constant.BRTCVideoMirrorMode.BRTCVideoMirrorHorizontalVertical
                ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
        cloud.setLocalRenderParams(params);
    }

    public void setRemoteRenderMode(String userId, Constant.BRTCVideoRenderMode mode) {
        TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
        // Fit maps to TRTC fit and every other mode to fill; the setting applies to the user's big
        // stream only.
        params.fillMode = mode == Constant.BRTCVideoRenderMode.BRTCVideoRenderModeFit
                ? TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT : TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
        cloud.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
    }

    public void muteLocalVideo(boolean mute) {
        cloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute);
    }

    public void muteLocalAudio(boolean mute) {
        cloud.muteLocalAudio(mute);
    }

    public void setLocalAudioEnabled(boolean enable) {
        audioEnabled = enable;
        if (enable) {
            // Starts capture at the quality from the last setAudioConfig, or at the default if it
            // was never called.
            cloud.startLocalAudio(audioQuality);
        } else {
            cloud.stopLocalAudio();
        }
    }

    public void enableSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
        // A null config is passed through as a null encoder parameter instead of being converted.
        cloud.enableEncSmallVideoStream(enable, config == null ? null : encParam(config));
    }

    public void startLocalPreview(TrtcLocalView view) {
        // Opens the preview on whichever camera is currently active, so an earlier switchCamera is
        // kept.
        cloud.startLocalPreview(cloud.getDeviceManager().isFrontCamera(), view.getVideoView());
    }

    public void stopLocalPreview() {
        cloud.stopLocalPreview();
    }

    public void startRemoteView(String userId, TrtcLocalView view) {
        // Remote video is always started for the big stream, into the view's TXCloudVideoView.
        cloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view.getVideoView());
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        cloud.muteRemoteAudio(userId, mute);
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
        cloud.muteRemoteVideoStream(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        cloud.muteAllRemoteAudio(mute);
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        cloud.muteAllRemoteVideoStreams(mute);
    }

    public void setRemoteVideoStreamType(String userId, Constant.BRTCVideoStreamType type) {
        // Big maps to TRTC big; any other type requests the small stream.
        cloud.setRemoteVideoStreamType(userId, type == Constant.BRTCVideoStreamType.BRTCVideoStreamTypeBig
                ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG : TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
    }

    public void switchCamera() {
        // Toggles the camera by asking for the opposite of the current facing.
        cloud.getDeviceManager().switchCamera(!cloud.getDeviceManager().isFrontCamera());
    }

    public TXBeautyManager getBeautyManager() {
        return cloud.getBeautyManager();
    }

    /** After a failed screen capture start, capture goes back to the camera. */
    public void recover() {
        cloud.stopScreenCapture();
    }

    public void destroy() {
        // This releases the process-wide instance, so any other holder of it loses it too. With
        // cloud cleared, a later call on this wrapper throws NullPointerException.
        TRTCCloud.destroySharedInstance();
        cloud = null;
    }
}

/*
 * Lists the callbacks an RTC engine adapter delivers to the app: screen-capture state, errors,
 * connection state, users joining and leaving, media availability per user, statistics, room
 * lifecycle, first-frame milestones, volume levels and SEI messages. Most user callbacks identify
 * users by an int uid. onUserLeave and onUserJoined carry both a string id and the uid, while
 * onRecvSEIMsg carries only the string id.
 */
package brtc.engine;

import java.util.ArrayList;

import org.jaltavia.sdk.Constant;

import rtc.brtc.engine.model.output.BRTCJoinInfo;
import rtc.brtc.engine.model.output.BRTCStatistics;
import rtc.brtc.engine.model.output.VolumeInfo;

public interface BRTCEventHandler {
    /**
     * Nested contract for a video frame processor. process receives an input VideoFrameData, fills
     * an output one and returns an int. onPrepare, onGLContextCreated and onGLContextDestroyed
     * mark setup and the lifetime of the GL context it runs under.
     */
    interface ProcessorCallback {
        void onPrepare();

        int process(VideoFrameData in, VideoFrameData out);

        void onGLContextCreated();

        void onGLContextDestroyed();
    }


    void onScreenCaptureStarted();

    void onScreenCapturePaused();

    void onScreenCaptureResumed();

    void onScreenCaptureStopped(int reason);

    void onError(int errorCode);

    void onUserLeave(String userId, int uid, Constant.BRTCUserOfflineReason reason);

    void onConnectionChangedToState(int state);

    void onUserJoined(String userId, int uid);

    void onUserVideoAvailable(int uid, boolean available);

    void onUserAudioAvailable(int uid, boolean available);

    void onUserSubStreamAvailable(int uid, boolean available);

    void onStatistics(BRTCStatistics brtcStatistics);

    void onLeaveRoom(Constant.BRTCUserOfflineReason reason);

    void onRoomClosed(String roomId);

    void onEvicted(String roomId, int reason);

    void firstRemoteAudioFrameDecoded(int uid);

    void firstRemoteVideoFrameDecoded(int uid, int width, int height);

    void onUserVoiceVolume(ArrayList<VolumeInfo> userVolumes, int totalVolume);

    void onSendFirstLocalAudioFrame(int uid);

    void onSendFirstLocalVideoFrame(int uid);

    void onFirstRemoteAudioFrame(int uid);

    void onFirstVideoFrameRendered(int uid, int width, int height);

    void onJoinedRoom(String roomId, int uid, BRTCJoinInfo joinInfo);

    void onRecvSEIMsg(String userId, byte[] data);
}

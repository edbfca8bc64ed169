/*
 * Implements every BRTCEventHandler callback, so a listener can extend this class and override
 * only the events it cares about. Where a body here is empty, the event is dropped unless a
 * subclass overrides it. Screen-capture, connection, join, substream, room-closed, eviction,
 * first-frame, volume and SEI callbacks all have empty bodies.
 */
package brtc.engine;

import java.util.ArrayList;

import org.jaltavia.sdk.Constant;

import rtc.brtc.engine.model.output.BRTCJoinInfo;
import rtc.brtc.engine.model.output.BRTCStatistics;
import rtc.brtc.engine.model.output.VolumeInfo;

// BRTCEventHandler接口的默认实现
public class BRTCEventAdapter implements BRTCEventHandler {
    @Override
    public void onScreenCaptureStarted() {

    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStopped(int reason) {

    }

    /**
     * Error codes go nowhere by default, so a subclass must override this to notice failures.
     */
    @Override
    public void onError(int errCode) {
    }

    @Override
    public void onUserLeave(String userId, int uid, Constant.BRTCUserOfflineReason reason) {
        throw null;
    }

    @Override
    public void onConnectionChangedToState(int state) {

    }

    @Override
    public void onUserJoined(String userId, int uid) {

    }

    @Override
    public void onUserVideoAvailable(int uid, boolean available) {
        throw null;
    }

    @Override
    public void onUserAudioAvailable(int uid, boolean available) {
        throw null;
    }

    @Override
    public void onUserSubStreamAvailable(int uid, boolean available) {

    }

    @Override
    public void onStatistics(BRTCStatistics brtcStatistics) {
        throw null;
    }

    @Override
    public void onLeaveRoom(Constant.BRTCUserOfflineReason reason) {
        throw null;
    }

    @Override
    public void onRoomClosed(String roomId) {

    }

    @Override
    public void onEvicted(String roomId, int reason) {

    }

    @Override
    public void firstRemoteAudioFrameDecoded(int uid) {

    }

    @Override
    public void firstRemoteVideoFrameDecoded(int uid, int width, int height) {

    }

    /**
     * The per-user volume list and the total are discarded here; metering UI needs an override.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<VolumeInfo> userVolumes, int totalVolume) {
    }

    @Override
    public void onSendFirstLocalAudioFrame(int uid) {
        throw null;
    }

    @Override
    public void onSendFirstLocalVideoFrame(int uid) {
        throw null;
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid) {

    }

    @Override
    public void onFirstVideoFrameRendered(int uid, int width, int height) {

    }

    @Override
    public void onJoinedRoom(String roomId, int uid, BRTCJoinInfo joinInfo) {
        throw null;
    }

    /**
     * SEI payload bytes arriving here are ignored.
     */
    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {
    }
}

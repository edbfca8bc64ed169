/*
 * Wraps a BRTCEventHandler so that each engine callback reaches it on the given handler's thread.
 * Every overridden method first drops the event when the listener is null. It then posts a
 * Runnable that forwards the same arguments unchanged, so events keep the order in which they were
 * posted. Arguments are captured, not copied, except the voice-volume list passed as a plain List,
 * which is first copied into a new ArrayList. If the handler's looper has quit, post returns false
 * and the event is not delivered.
 */
package brtc.adapter;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import brtc.engine.BRTCEventHandler;
import rtc.brtc.engine.model.output.BRTCJoinInfo;
import rtc.brtc.engine.model.output.BRTCStatistics;
import rtc.brtc.engine.model.output.VolumeInfo;

import org.jaltavia.sdk.Constant;

/**
 * Hands each engine event on to the listener on the handler's thread, in the order given.
 */
public class EngineListenerAdapter implements BRTCEventHandler {
    /**
     * Events are delivered on this handler's looper thread, one at a time, in posting order.
     */
    public final Handler handler;
    /**
     * May be null; then every event is discarded at once.
     */
    public final BRTCEventHandler listener;

    public EngineListenerAdapter(Handler handler, BRTCEventHandler listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void onUserVoiceVolume(List<VolumeInfo> userVolumes, int totalVolume) {
        // The copy is an ArrayList, so overload resolution picks the ArrayList version below
        // rather than this one. The copy also stops later changes to the caller's list from
        // reaching the listener, though the VolumeInfo elements are shared. A null list throws
        // NullPointerException here.
        onUserVoiceVolume(new ArrayList<>(userVolumes), totalVolume);
    }

    @Override
    public void onScreenCaptureStarted() {
        // Because listener is final, a null checked here cannot change before the posted task
        // runs.
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onScreenCaptureStarted();
            }
        });
    }

    @Override
    public void onScreenCapturePaused() {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onScreenCapturePaused();
            }
        });
    }

    @Override
    public void onScreenCaptureResumed() {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onScreenCaptureResumed();
            }
        });
    }

    @Override
    public void onScreenCaptureStopped(final int reason) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // reason is final so the anonymous Runnable can capture it; the same holds for
                // every parameter forwarded below.
                listener.onScreenCaptureStopped(reason);
            }
        });
    }

    @Override
    public void onError(final int errorCode) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Errors get no priority: they wait behind events already queued.
                listener.onError(errorCode);
            }
        });
    }

    @Override
    public void onUserLeave(final String userId, final int uid, final Constant.BRTCUserOfflineReason reason) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both the string id and the numeric uid reach the listener unchanged.
                listener.onUserLeave(userId, uid, reason);
            }
        });
    }

    @Override
    public void onConnectionChangedToState(final int state) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionChangedToState(state);
            }
        });
    }

    @Override
    public void onUserJoined(final String userId, final int uid) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A join posted before the same user's leave is also delivered before it, since
                // both go through the one queue.
                listener.onUserJoined(userId, uid);
            }
        });
    }

    @Override
    public void onUserVideoAvailable(final int uid, final boolean available) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Video, audio and sub-stream availability arrive as separate events, and the
                // listener sees them in the order they were posted.
                listener.onUserVideoAvailable(uid, available);
            }
        });
    }

    @Override
    public void onUserAudioAvailable(final int uid, final boolean available) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUserAudioAvailable(uid, available);
            }
        });
    }

    @Override
    public void onUserSubStreamAvailable(final int uid, final boolean available) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUserSubStreamAvailable(uid, available);
            }
        });
    }

    @Override
    public void onStatistics(final BRTCStatistics brtcStatistics) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The statistics object itself is handed over; if it is changed before the task
                // runs, the listener sees the changed values.
                listener.onStatistics(brtcStatistics);
            }
        });
    }

    @Override
    public void onLeaveRoom(final Constant.BRTCUserOfflineReason reason) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Leave and room-closed events also go through the queue, so events posted before
                // them still reach the listener first.
                listener.onLeaveRoom(reason);
            }
        });
    }

    @Override
    public void onRoomClosed(final String roomId) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRoomClosed(roomId);
            }
        });
    }

    @Override
    public void onEvicted(final String roomId, final int reason) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onEvicted(roomId, reason);
            }
        });
    }

    @Override
    public void firstRemoteAudioFrameDecoded(final int uid) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.firstRemoteAudioFrameDecoded(uid);
            }
        });
    }

    @Override
    public void firstRemoteVideoFrameDecoded(final int uid, final int width, final int height) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The width and height of the first decoded frame are passed through as given.
                listener.firstRemoteVideoFrameDecoded(uid, width, height);
            }
        });
    }

    @Override
    public void onUserVoiceVolume(final ArrayList<VolumeInfo> userVolumes, final int totalVolume) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posts the list it receives without copying; only the List overload above makes a
                // copy.
                listener.onUserVoiceVolume(userVolumes, totalVolume);
            }
        });
    }

    @Override
    public void onSendFirstLocalAudioFrame(final int uid) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSendFirstLocalAudioFrame(uid);
            }
        });
    }

    @Override
    public void onSendFirstLocalVideoFrame(final int uid) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSendFirstLocalVideoFrame(uid);
            }
        });
    }

    @Override
    public void onFirstRemoteAudioFrame(final int uid) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFirstRemoteAudioFrame(uid);
            }
        });
    }

    @Override
    public void onFirstVideoFrameRendered(final int uid, final int width, final int height) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFirstVideoFrameRendered(uid, width, height);
            }
        });
    }

    @Override
    public void onJoinedRoom(final String roomId, final int uid, final BRTCJoinInfo joinInfo) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // joinInfo is passed as is, so the listener gets the engine's own object.
                listener.onJoinedRoom(roomId, uid, joinInfo);
            }
        });
    }

    @Override
    public void onRecvSEIMsg(final String userId, final byte[] data) {
        if (listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The SEI bytes are the sender's array, not a copy, so the listener reads whatever
                // the array holds when the task runs.
                listener.onRecvSEIMsg(userId, data);
            }
        });
    }
}

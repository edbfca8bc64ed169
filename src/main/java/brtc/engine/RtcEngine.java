/*
 * Process-wide entry point to the RTC layer. getInstance lazily builds one RtcEngine holding a
 * BRTCAdapter, and each public call logs under the BRTC-root tag and forwards to that adapter.
 * Forwarding methods return without acting when the adapter is null, which happens after destroy
 * has run on an instance a caller still holds. setConsoleEnabled and setLogDirPath go straight to
 * LogUtil and do not need an adapter. destroy releases the adapter and clears the singleton, so
 * the next getInstance builds a fresh engine.
 */
package brtc.engine;

import android.content.Context;
import android.util.Log;

import com.baijiayun.utils.LogUtil;

import brtc.adapter.BRTCAdapter;
import rtc.brtc.engine.model.input.BRTCConfig;
import rtc.brtc.engine.util.LogLevelUtil;

import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

public class RtcEngine {
    /**
     * Volatile so the unlocked read in getInstance cannot see an engine whose adapter assignment
     * is not yet visible.
     */
    public static volatile RtcEngine instance;
    /**
     * Guards creation and teardown of instance; getInstance and destroy both synchronize on it.
     */
    public static final Object lock = new Object();
    public BRTCAdapter adapter;

    public static void destroy() {
        synchronized (lock) {
            // A second destroy finds instance null and does nothing.
            if (instance != null) {
                if (instance.adapter != null) {
                    instance.adapter.release();
                    // Clearing adapter turns the old object into a no-op for callers that kept a
                    // reference to it.
                    instance.adapter = null;
                }
                instance = null;
            }
        }
    }

    public static RtcEngine getInstance(Context context_) {
        // Unlocked fast path; the lock is taken only while no instance exists.
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock, because another thread may have created the engine
                // between the first check and taking the lock.
                if (instance == null) {
                    RtcEngine engine = new RtcEngine();
                    // 初始化单例的引擎对象
                    engine.initAdapter(context_);
                    // Published only after initAdapter returns, so a newly visible instance always
                    // has its adapter built. The context argument matters only for this first
                    // creation; later calls ignore it.
                    instance = engine;
                }
            }
        }
        return instance;
    }

    public final void initAdapter(Context context_) {
        // An existing adapter is kept, so only the first call for an engine creates one.
        if (adapter == null) {
            adapter = new BRTCAdapter(context_);
        }
    }

    public void enableLocalAudio(boolean enable) {
        // Logged before the null check, so calls on a destroyed engine still appear in logcat.
        Log.v("BRTC-root", "enableLocalAudio:" + enable);

        if (null == adapter) return;
        adapter.setAudioEnabled(enable);
    }

    public void setEventHandler(BRTCEventHandler handler) {
        Log.v("BRTC-root", "setEventHandler");
        if (null == adapter) return;
        adapter.setEventHandler(handler);
    }

    /********************* 加入离开房间 *********************/
    // 加入房间
    public void joinRoom(BRTCConfig brtcParams) {
        Log.v("BRTC-root", "joinRoom");
        if (adapter != null) {
            adapter.joinRoom(brtcParams);
        }
    }

    // 离开房间
    public void leaveRoom() {
        Log.v("BRTC-root", "leaveRoom");
        if (adapter != null) {
            adapter.leaveRoom();
        }
    }

    /********************* 音视频处理 *********************/
    // 打开/关闭音频
    public void muteLocalAudioStream(boolean mute) {
        Log.v("BRTC-root", "muteLocalAudioStream:" + mute);
        if (null == adapter) return;
        adapter.muteLocalAudio(mute);
    }
    public void muteLocalVideoStream(boolean mute) {
        Log.v("BRTC-root", "muteLocalVideoStream:" + mute);
        if (null == adapter) return;
        adapter.muteLocalVideo(mute);
    }

    public void muteRemoteAudioStream(int userId, boolean mute) {
        Log.v("BRTC-root", "muteRemoteAudioStream(uid:" + userId + ", mute:" + mute + ")");
        if (null == adapter) return;
        adapter.muteRemoteAudio(userId, mute);
    }

    public void muteAllRemoteAudioStreams(boolean mute) {
        Log.v("BRTC-root", "muteAllRemoteAudioStreams:" + mute);
        if (null == adapter) return;
        adapter.muteAllRemoteAudio(mute);
    }

    public void muteRemoteVideoStream(int userId, boolean mute) {
        Log.v("BRTC-root", "muteRemoteVideoStream, uid:" + userId + ", mute:" + mute);
        if (null == adapter) return;
        adapter.muteRemoteVideo(userId, mute);
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        Log.v("BRTC-root", "muteAllRemoteVideoStreams, mute:" + mute);
        if (null == adapter) return;
        adapter.muteAllRemoteVideo(mute);
    }

    public void startLocalPreview(BRTCRenderView canvas) {
        // canvas.toString() runs before the adapter check, so a null canvas throws
        // NullPointerException even when no adapter exists.
        Log.v("BRTC-root", "startLocalPreview, canvas=" + canvas.toString());
        if (null == adapter) return;
        // The view is handed over before preview starts, so the adapter has a render target when
        // preview begins.
        adapter.setLocalView(canvas);
        adapter.startLocalPreview();
    }

    public void stopLocalPreview() {
        Log.v("BRTC-root", "stopLocalPreview");
        if (null == adapter) return;
        adapter.stopLocalPreview();
    }

    public void startRemoteView(int userId, BRTCRenderView canvas) {
        Log.v("BRTC-root", "startRemoteView, uid=" + userId + ", canvas=" + canvas.toString());
        if (null == adapter) return;
        // Only binds the view to this uid; unlike the local path, there is no separate start call.
        adapter.setRemoteView(userId, canvas);
    }

    public void switchCamera() {
        Log.v("BRTC-root", "switchCamera");
        if (null == adapter) return;
        adapter.switchCamera();
    }

    public BRTCRenderView createRenderView(Context context_) {
        // Returns null without an adapter, so callers must check the result before using the view.
        if (null == adapter) return null;
        return adapter.createRenderView(context_);
    }

    public void setRemoteRenderMode(int userId, Constant.BRTCVideoRenderMode mode) {
        // mode.getValue() is evaluated for the log first, so mode must be non-null.
        Log.v("BRTC-root", "setRemoteRenderMode, uid:" + userId + ", mode:" + mode.getValue());
        if (null == adapter) return;
        adapter.setRemoteRenderMode(userId, mode);
    }

    public void setRemoteVideoStreamType(int userId, Constant.BRTCVideoStreamType type) {
        Log.v("BRTC-root", "setRemoteVideoStreamType, uid:" + userId + ", type:" + type.getValue());
        if (null == adapter) return;
        adapter.setRemoteVideoStreamType(userId, type);
    }

    public void setLocalViewMirror(Constant.BRTCVideoMirrorMode mode) {
        Log.v("BRTC-root", "setLocalViewMirror, mode:" + mode.getValue());
        if (null == adapter) return;
        adapter.setLocalViewMirror(mode);
    }

    public void setVideoEncoderMirror(Constant.BRTCVideoMirrorMode mode) {
        // Routes to the adapter's local video mirror rather than the view mirror set by
        // setLocalViewMirror. The log prints the enum itself, not its value.
        Log.v("BRTC-root", "setVideoEncoderMirror, mode=" + mode);
        if (null == adapter) return;
        adapter.setLocalVideoMirror(mode);
    }

    public void setAudioEncoderConfiguration(BRTCSendAudioConfig config) {
        // config.toString() is evaluated first, so config must be non-null.
        Log.v("BRTC-root", "setAudioEncoderConfiguration:" + config.toString());
        if (null == adapter) return;
        adapter.setLocalAudioConfig(config);
    }

    public void setVideoEncoderConfiguration(BRTCSendVideoConfig config) {
        Log.v("BRTC-root", "setVideoEncoderConfiguration:" + config.toString());
        if (null == adapter) return;
        adapter.setLocalVideoConfig(config);
    }

    /********************* debug信息 *********************/
    public String getVersion() {
        // Gives null without an adapter; otherwise it gives the fixed version string below.
        if (null == adapter) return null;
        return "0.3.7";
    }

    public void setConsoleEnabled(boolean isEnabled) {
        Log.v("BRTC-root", "setConsoleEnabled:" + isEnabled);
        // Acts on the global LogUtil rather than the adapter, so it takes effect even before
        // getInstance or after destroy.
        LogUtil.setOut2logcat(isEnabled);
    }

    public void setLogLevel(int level) {
        Log.v("BRTC-root", "setLogLevel:" + level);
        if (adapter != null) {
            // LogLevelUtil.toLogLevel converts the integer into the adapter's log-level type
            // before forwarding.
            adapter.setLogLevel(LogLevelUtil.toLogLevel(level));
        }
    }

    public void setLogDirPath(String path) {
        Log.v("BRTC-root", "setLogDirPath:" + path);
        LogUtil.setLogDirPath(path);
    }

    public void setExtraParameters(String json) {
        Log.v("BRTC-root", "setExtraParameters:" + json);
        if (adapter != null) {
            // The JSON string is forwarded as-is; this class does no parsing.
            adapter.setExtraData(json);
        }
    }
}

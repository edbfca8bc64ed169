package org.jaltavia.sdk.adapter.boomcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;

import com.baijiayun.ScreenCapturerAndroid;

import brtc.engine.BRTCEventHandler;

/**
 * Screen sharing: a helper activity asks for the screen capture permission (ScreenBroadcastReceiver
 * starts the request once the activity announces itself); the granted intent goes to the engine's
 * screen handler (message 2) to rebuild the local stream on the screen, and stop (message 4) goes
 * back to the camera.
 */
public class BRTCScreenCapture {
    /**
     * Broadcast by the helper activity from onCreate. It is sent only to this package, and the
     * receiver is registered not exported, so only this app or the system can start a permission
     * request through it.
     */
    public static final String ACTION_ACTIVITY_CREATED = "BRTCScreenCapture.OnAssistantActivityCreated";
    public static final int REQUEST_CODE = 1001;
    /**
     * These codes go to the engine's screen handler. MSG_START carries the granted intent as its
     * object and the result code as arg1.
     */
    public static final int MSG_START = 2;
    public static final int MSG_STOP = 3;
    public static final int MSG_RESTART = 4;

    public static BRTCScreenCaptureActivity captureActivity;

    public final Context context;
    public MediaProjectionManager mediaProjectionManager;
    public Handler handler;
    public BRTCEventHandler listener;
    public ScreenCapturerAndroid capturer;
    public boolean capturing;
    public final ScreenBroadcastReceiver receiver;

    public BRTCScreenCapture(Context context) {
        this.context = context;
        receiver = new ScreenBroadcastReceiver(this);
        context.registerReceiver(receiver, new IntentFilter(ACTION_ACTIVITY_CREATED), Context.RECEIVER_NOT_EXPORTED);
    }

    public boolean isScreenCapture() {
        return capturing;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(BRTCEventHandler listener) {
        this.listener = listener;
    }

    /**
     * Keeps the capturer so stop() can stop it and drop the reference.
     */
    public ScreenCapturerAndroid createCapturer(int resultCode, int flags, Intent data) {
        capturer = new ScreenCapturerAndroid(data);
        return capturer;
    }

    /** Called with the permission result: a grant starts capture on the engine's screen handler. */
    public void onPermissionResult(int resultCode, Intent data) {
        // A denial, or a grant without an intent, is reported as a stop with the raw result code
        // and leaves capturing unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (listener != null) listener.onScreenCaptureStopped(resultCode);
            return;
        }
        // Set before the post, so isScreenCapture() is already true when the engine handles
        // MSG_START.
        capturing = true;
        if (handler != null) handler.obtainMessage(MSG_START, resultCode, 0, data).sendToTarget();
        if (listener != null) listener.onScreenCaptureStarted();
    }

    public void stop() {
        // Only a running share is stopped, so repeated calls send MSG_RESTART and the stop event
        // once.
        if (!capturing) return;
        capturing = false;
        if (capturer != null) {
            capturer.stopCapture();
            capturer = null;
        }
        if (handler != null) handler.obtainMessage(MSG_RESTART).sendToTarget();
        if (listener != null) listener.onScreenCaptureStopped(0);
    }

    /** The helper activity: announces itself, then hands the permission result back. */
    public static class BRTCScreenCaptureActivity extends Activity {
        public BRTCScreenCapture screenCapture;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Static so the receiver can reach the live activity. onDestroy clears it only if it
            // still points to this instance, so a newer activity keeps its reference when an older
            // one is torn down.
            captureActivity = this;
            sendBroadcast(new Intent(ACTION_ACTIVITY_CREATED).setPackage(getPackageName()));
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Other request codes, or no screenCapture, are ignored; the activity finishes either
            // way.
            if (requestCode == REQUEST_CODE && screenCapture != null) {
                screenCapture.onPermissionResult(resultCode, data);
            }
            finish();
        }

        @Override
        protected void onDestroy() {
            if (captureActivity == this) captureActivity = null;
            super.onDestroy();
        }
    }
}

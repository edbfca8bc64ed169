/*
 * Handles the broadcast sent when the screen-capture helper activity is created. It links that
 * activity to the capture object given at construction and launches the system screen-recording
 * permission request from the activity. If the static captureActivity is null when the broadcast
 * arrives, nothing happens.
 */
package org.jaltavia.sdk.adapter.boomcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    public BRTCScreenCapture capture;

    public ScreenBroadcastReceiver(BRTCScreenCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared case-insensitively; a broadcast with no action would throw
        // NullPointerException here.
        if (intent.getAction().equalsIgnoreCase(BRTCScreenCapture.ACTION_ACTIVITY_CREATED)) {
            BRTCScreenCapture.BRTCScreenCaptureActivity activity = BRTCScreenCapture.captureActivity;
            if (activity != null) {
                activity.screenCapture = capture;
                // The manager is fetched from the activity only once and cached on the capture
                // object, so later requests reuse it.
                if (capture.mediaProjectionManager == null) {
                    capture.mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                }
                // 辅助 Activity 创建后，请求屏幕录制权限
                activity.startActivityForResult(activity.screenCapture.mediaProjectionManager.createScreenCaptureIntent(), BRTCScreenCapture.REQUEST_CODE);
            }
        }
    }
}

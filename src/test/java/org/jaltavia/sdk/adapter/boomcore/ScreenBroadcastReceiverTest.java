/*
 * Drives BRTCScreenCapture through its helper activity under Robolectric. A handler on the main
 * looper records every message the capture sends. A broadcast with no activity yet must leave
 * mediaProjectionManager null, and creating the activity must link it to the same capture and
 * start a request for result with code 1001. Answering RESULT_OK must switch capture on and send
 * MSG_START carrying the grant intent, and stop must then send MSG_RESTART. The main looper is
 * idled after each step so that posted work and broadcasts run before the checks.
 */
package org.jaltavia.sdk.adapter.boomcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenBroadcastReceiverTest {
    @Test
    public void helperActivityBroadcastStartsThePermissionRequestAndTheGrantStartsCapture() {
        BRTCScreenCapture capture = new BRTCScreenCapture(RuntimeEnvironment.getApplication());
        List<Message> messages = new ArrayList<>();
        capture.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the looper recycles the original once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        });

        // a broadcast before any helper activity exists does nothing
        capture.receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(BRTCScreenCapture.ACTION_ACTIVITY_CREATED));
        assertNull(capture.mediaProjectionManager);

        ActivityController<BRTCScreenCapture.BRTCScreenCaptureActivity> controller =
                Robolectric.buildActivity(BRTCScreenCapture.BRTCScreenCaptureActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        BRTCScreenCapture.BRTCScreenCaptureActivity activity = controller.get();
        assertSame(capture, activity.screenCapture);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);

        Intent grant = new Intent("granted");
        // receiveResult hands RESULT_OK and the grant intent to the activity as the reply to that
        // request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, grant);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(capture.isScreenCapture());
        assertEquals(BRTCScreenCapture.MSG_START, messages.get(0).what);
        assertSame(grant, messages.get(0).obj);

        capture.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BRTCScreenCapture.MSG_RESTART, messages.get(1).what);
    }
}

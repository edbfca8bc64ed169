// Stand-in for the push SDK's receiver base (cn.jpush.android.service.JPushMessageReceiver): the
// SDK's broadcast reaches onReceive, which calls the callback for the event
// (JPushInterface.notificationOpened sends one as the SDK would).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "message_type";
    public static final String EXTRA_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION_OPENED = "notification_opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the notification-opened broadcast is dispatched in this stub, and anything else is
        // just logged, while the SDK's receiver also routes custom messages, arrivals and
        // registration to their callbacks.
        if (ACTION.equals(intent.getAction()) && TYPE_NOTIFICATION_OPENED.equals(intent.getStringExtra(EXTRA_TYPE))) {
            onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else {
            Log.i("JPushMessageReceiver", "not handled: " + intent);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "alias result " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "check-tag result " + message);
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "mobile-number result " + message);
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "tag result " + message);
    }
}

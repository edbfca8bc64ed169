// Stand-in for the push SDK's receiver base (cn.jpush.android.service.JPushMessageReceiver; its
// callbacks carry the SDK's obfuscated names): the SDK's broadcast reaches onReceive, which calls
// the callback for the event (d.b.a.c.d_2.notificationOpened sends one as the SDK would).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import d.b.a.c.b;
import d.b.a.c.c_2;
import d.b.a.c.f_2;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "message_type";
    public static final String EXTRA_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION_OPENED = "notification_opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction()) && TYPE_NOTIFICATION_OPENED.equals(intent.getStringExtra(EXTRA_TYPE))) {
            k(context, (f_2) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else {
            Log.i("JPushMessageReceiver", "not handled: " + intent);
        }
    }

    /** onAliasOperatorResult */
    public void b(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "alias result " + message);
    }

    /** onCheckTagOperatorResult */
    public void c(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "check-tag result " + message);
    }

    /** onCommandResult */
    public void d(Context context, b message) {
    }

    /** onConnected */
    public void e(Context context, boolean connected) {
    }

    /** onMessage */
    public void f(Context context, c_2 message) {
    }

    /** onMobileNumberOperatorResult */
    public void g(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "mobile-number result " + message);
    }

    /** onMultiActionClicked */
    public void h(Context context, Intent intent) {
    }

    /** onNotifyMessageArrived */
    public void i(Context context, f_2 message) {
    }

    /** onNotifyMessageDismiss */
    public void j(Context context, f_2 message) {
    }

    /** onNotifyMessageOpened */
    public void k(Context context, f_2 message) {
    }

    /** onRegister */
    public void l(Context context, String registrationId) {
    }

    /** onTagOperatorResult */
    public void m(Context context, JPushMessage message) {
        Log.i("JPushMessageReceiver", "tag result " + message);
    }
}

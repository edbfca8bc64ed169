// Stand-in for the push SDK's interface class: the push cloud cannot be had here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    /** The registration id of this install with the push cloud: made once, then kept. */
    public static String getRegistrationID(Context context) {
        // Here the id is a local random UUID; the SDK's comes from the push servers.
        SharedPreferences preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        String id = preferences.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    /**
     * What the SDK does when the user taps a notification it showed: the message goes to the app's
     * push receiver (JPushMessageReceiver.onReceive, then onNotifyMessageOpened).
     */
    public static void notificationOpened(Context context, NotificationMessage message) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_TYPE, JPushMessageReceiver.TYPE_NOTIFICATION_OPENED);
        intent.putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}

/*
 * Logs each status bar notification as the system posts or removes it; it keeps no state and takes
 * no other action.
 */
package com.cyneza.school.push;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

public class NotificationMonitorService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i("zpf","open-----"+sbn.toString());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("zpf","shut-----"+sbn.toString());
    }

}

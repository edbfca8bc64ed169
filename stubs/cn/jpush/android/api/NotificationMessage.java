// Stand-in for the push SDK's notification message; notificationExtras is the extras JSON
// the sender attached to the notification.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationExtras;

    public NotificationMessage(String extras) {
        this.notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{extras=" + notificationExtras + "}";
    }
}

// Stand-in for the push SDK's notification message (obfuscated d.b.a.c.f_2); h is the extras JSON
// the sender attached to the notification.
package d.b.a.c;

import java.io.Serializable;

public class f_2 implements Serializable {
    public String h;

    public f_2(String extras) {
        this.h = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{extras=" + h + "}";
    }
}

// Stand-in for the media SDK's device descriptor handed to the room client.
package org.dalsano.webrtc.sdk;

import android.content.Context;
import android.os.Build;

public class VloudDevice {
    public final String model;
    public final String os;

    public VloudDevice(Context context) {
        model = Build.MANUFACTURER + " " + Build.MODEL;
        os = "Android " + Build.VERSION.RELEASE;
    }
}

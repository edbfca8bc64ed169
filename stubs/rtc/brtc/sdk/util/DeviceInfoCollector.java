// Stand-in for the media SDK's device info collector: reads the device's model and OS.
package rtc.brtc.sdk.util;

import android.content.Context;
import android.os.Build;

import com.baijiayun.utils.LogUtil;

public class DeviceInfoCollector {
    public final String model;
    public final int sdkInt;

    public DeviceInfoCollector(Context context) {
        model = Build.MANUFACTURER + " " + Build.MODEL;
        sdkInt = Build.VERSION.SDK_INT;
        LogUtil.i("DeviceInfo", "device: " + model + ", sdk: " + sdkInt);
    }
}

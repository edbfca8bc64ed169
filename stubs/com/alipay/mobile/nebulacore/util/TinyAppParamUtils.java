// Stand-in for the Nebula core's tiny-app parameter helpers.
package com.alipay.mobile.nebulacore.util;

import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Utils;

public class TinyAppParamUtils {
    public static String getAppId(H5Event event) {
        if (event == null || event.getH5page() == null) {
            return null;
        }
        return H5Utils.getString(event.getH5page().getParams(), "appId");
    }
}

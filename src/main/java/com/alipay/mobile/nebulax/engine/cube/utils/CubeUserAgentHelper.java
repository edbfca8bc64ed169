package com.alipay.mobile.nebulax.engine.cube.utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5Utils;

/**
 * The user agent of the container's requests: the system's, marked with the container, the Cube
 * engine and the app.
 */
public class CubeUserAgentHelper {

    public static String getUserAgent(Context context, Bundle startParams, boolean isCube) {
        // When http.agent is unset or empty, a Mozilla-style agent is built from the Android
        // release and the device model.
        String base = System.getProperty("http.agent");
        StringBuilder ua = new StringBuilder(TextUtils.isEmpty(base)
                ? "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")" : base);
        ua.append(" NebulaX/1.0");
        if (isCube) {
            ua.append(" CubeKit");
        }
        // The AppId token is added only for a non-empty appId in startParams.
        String appId = H5Utils.getString(startParams, "appId");
        if (!TextUtils.isEmpty(appId)) {
            ua.append(" AppId/").append(appId);
        }
        return ua.toString();
    }
}

/*
 * Decides whether a tiny app must use TLS, and reports when a request or socket event from such an
 * app targets plain http or ws so the caller can intercept it. shouldInterceptForSSLAction gets
 * the page and app id from the event, asks isForceUseSSL, then checks the url for request and
 * socket actions. isForceUseSSL caches each app id's decision in a shared concurrent map and
 * computes it through checkForceUseSSL. That check reads a whitelist config, then a numeric app-id
 * threshold config, then the app package's api_permission data.
 */
package com.alipay.mobile.nebulaappproxy.utils.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.utils.pkg.TinyAppPkgUtils;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.util.TinyAppParamUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TinyAppNetSecurityUtils {
    private static final String TAG = "TinyAppNetSecurityUtils";
    /**
     * Keyed by app id. Nothing in this class removes entries, so a decision persists for the
     * process even if configs change later.
     */
    private static final Map<String, Boolean> forceSSLRequestMap = new ConcurrentHashMap<String, Boolean>();

    /**
     * The checks run in priority order: a whitelist match returns false, an app id above the
     * threshold returns true, otherwise the package flag decides. A parse failure at any step is
     * logged and falls through to the next step.
     */
    private static boolean checkForceUseSSL(H5Page h5Page, String instanceId) {
        // 查询tlsWhitelist
        String tlsWhitelistStr = H5Environment.getConfigWithProcessCache("ta_useTlsWhitelist");
        if (!TextUtils.isEmpty(tlsWhitelistStr)) {
            try {
                JSONArray whiteListArray = JSON.parseArray(tlsWhitelistStr);
                if (whiteListArray.contains("all") || whiteListArray.contains(instanceId)) {
                    return false;
                }
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
        // 查询ssl开关
        String sslGraySwitch = H5Environment.getConfigWithProcessCache("ta_ssl_appid");
        if (!TextUtils.isEmpty(sslGraySwitch)) {
            try {
                long appId = Long.parseLong(instanceId);
                long sslSwitch = Long.parseLong(sslGraySwitch);
                // Example: with threshold 1000, app id 1001 forces SSL but 1000 does not. A
                // non-numeric app id throws and falls through to the package check.
                if (appId > sslSwitch) {
                    return true;
                }
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
        byte[] data = TinyAppPkgUtils.getData(h5Page, "api_permission");
        if (data != null) {
            try {
                JSONObject jsonObject = JSON.parseObject(new String(data));
                String result = H5Utils.getString(jsonObject, "ForceUseSSL");
                // Only the exact value "YES" forces SSL. A missing key or any other value returns
                // false without a further check.
                return TextUtils.equals(result, "YES");
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
        return false;
    }

    public static boolean isForceUseSSL(H5Page h5Page, String instanceId) {
        // Ids of eight characters or fewer are never forced and are never cached.
        if (h5Page == null || TextUtils.isEmpty(instanceId) || instanceId.length() <= 8) {
            return false;
        }
        if (!H5Utils.getBoolean(h5Page.getParams(), "isTinyApp", false)) {
            return false;
        }
        boolean forceSSL;
        // containsKey followed by put is not atomic, so concurrent first calls may each run the
        // check, and the last put wins.
        if (!forceSSLRequestMap.containsKey(instanceId)) {
            forceSSL = checkForceUseSSL(h5Page, instanceId);
            forceSSLRequestMap.put(instanceId, forceSSL);
        } else {
            forceSSL = Boolean.TRUE.equals(forceSSLRequestMap.get(instanceId));
        }
        return forceSSL;
    }

    public static boolean shouldInterceptForSSLAction(H5Event h5Event) {
        H5Page h5Page = h5Event != null ? h5Event.getH5page() : null;
        if (h5Event == null || h5Page == null) {
            return false;
        }
        if (!H5Utils.getBoolean(h5Page.getParams(), "isTinyApp", false)) {
            return false;
        }
        String instanceId = TinyAppParamUtils.getAppId(h5Event);
        try {
            if (isForceUseSSL(h5Page, instanceId)) {
                final String action = h5Event.getAction();
                // 判断是否https
                if (TextUtils.equals(action, "httpRequest")
                    || TextUtils.equals(action, "request")) {
                    final JSONObject param = h5Event.getParam();
                    final String url = H5Utils.getString(param, "url");
                    // Schemes are case-insensitive, so "HTTP:" is caught as well as "http:".
                    if (!TextUtils.isEmpty(url) && url.regionMatches(true, 0, "http:", 0, 5)) {
                        H5Log.d(TAG, "request is not ssl");
                        return true;
                    }
                } else if (TextUtils.equals(action, "connectSocket")) {
                    final JSONObject param = h5Event.getParam();
                    final String url = H5Utils.getString(param, "url");
                    if (!TextUtils.isEmpty(url) && url.regionMatches(true, 0, "ws:", 0, 3)) {
                        H5Log.d(TAG, "request is not ssl");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            H5Log.e(TAG, e);
        }

        return false;
    }

}

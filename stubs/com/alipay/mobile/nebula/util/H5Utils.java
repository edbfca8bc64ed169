// Stand-in for Nebula's utility class: params, providers, process and context.
package com.alipay.mobile.nebula.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.DefaultWebViewPathProvider;
import com.alipay.mobile.nebula.provider.H5WebViewPathProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5Utils {

    private static final Map<String, Object> providers = new ConcurrentHashMap<>();

    static {
        providers.put(H5WebViewPathProvider.class.getName(), new DefaultWebViewPathProvider());
    }

    public static String getString(Bundle bundle, String key) {
        return getString(bundle, key, "");
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        if (bundle == null || key == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static String getString(JSONObject json, String key) {
        if (json == null || key == null) {
            return "";
        }
        Object value = json.get(key);
        return value instanceof String ? (String) value : "";
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        if (bundle == null || key == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static Object getProvider(String className) {
        return className == null ? null : providers.get(className);
    }

    /** Registers (or, with null, removes) the provider for an interface name. */
    public static void setProvider(String className, Object provider) {
        if (provider == null) {
            providers.remove(className);
        } else {
            providers.put(className, provider);
        }
    }

    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMainProcess() {
        Context context = getContext();
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

/*
 * Classifies the device's active connection into a coarse level (2g, 3g, 4g, 5g or wifi) and
 * checks that level against lists of required level labels. getNetworkTypeName turns the active
 * NetworkInfo into a type name, and getCurrentLevel upper-cases that name and looks it up in a
 * static table. isNetworkAllowed and isWifiOnly compare levels parsed by NetworkLevel.fromLabel.
 * Any name or label that cannot be resolved falls back to the 2g default, so each lookup yields a
 * level and never null.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkUtil {

    /**
     * Levels are compared only for equality through compareTo, so declaration order has no effect
     * on the checks in this file.
     */
    public enum NetworkLevel {
        LEVEL_2G("2g"),
        LEVEL_3G("3g"),
        LEVEL_4G("4g"),
        LEVEL_5G("5g"),
        LEVEL_WIFI("wifi");

        private String label;

        private NetworkLevel(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }

        /**
         * Matching ignores case; null or any unknown label, such as "nr", returns the 2g default
         * instead of failing.
         */
        public static NetworkLevel fromLabel(String label) {
            if (LEVEL_2G.getLabel().equalsIgnoreCase(label)) {
                return LEVEL_2G;
            }
            if (LEVEL_3G.getLabel().equalsIgnoreCase(label)) {
                return LEVEL_3G;
            }
            if (LEVEL_4G.getLabel().equalsIgnoreCase(label)) {
                return LEVEL_4G;
            }
            if (LEVEL_5G.getLabel().equalsIgnoreCase(label)) {
                return LEVEL_5G;
            }
            if (LEVEL_WIFI.getLabel().equalsIgnoreCase(label)) {
                return LEVEL_WIFI;
            }
            return NetworkUtil.getDefaultLevel();
        }
    }

    private static final NetworkLevel defaultLevel;

    /**
     * Keys are upper-case type names, so getCurrentLevel can match names returned in any case.
     * Several spellings of one technology, such as LTE-CA and LTE_CA, map to the same level.
     */
    private static Map<String, NetworkLevel> subtypeLevels;
    static {
        defaultLevel = NetworkLevel.LEVEL_2G;
        subtypeLevels = new HashMap();
        subtypeLevels.put("1XRTT", defaultLevel);
        subtypeLevels.put("4G", NetworkLevel.LEVEL_4G);
        subtypeLevels.put("CDMA - 1X", defaultLevel);
        subtypeLevels.put("CDMA - 1XRTT", defaultLevel);
        subtypeLevels.put("CDMA - EHRPD", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("CDMA - EVDO REV. 0", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("CDMA - EVDO REV. A", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("CDMA - EVDO REV. B", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("CDMA - HRPD", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("CDMA 1X", defaultLevel);
        subtypeLevels.put("CDMA EVDO", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("CDMA", defaultLevel);
        subtypeLevels.put("DC", defaultLevel);
        subtypeLevels.put("DC_HSPAP", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("EDGE", defaultLevel);
        subtypeLevels.put("EHRPD", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("EVDO", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("EVDO_0", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("EVDO_A", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("EVDO_B", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("GPRS", defaultLevel);
        subtypeLevels.put("GSM", defaultLevel);
        subtypeLevels.put("HSDPA", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("HSPA", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("HSPA+", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("HSPAP", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("HSUPA", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("IDEN", defaultLevel);
        subtypeLevels.put("IWLAN", NetworkLevel.LEVEL_4G);
        subtypeLevels.put("LTE", NetworkLevel.LEVEL_4G);
        subtypeLevels.put("LTE-CA", NetworkLevel.LEVEL_4G);
        subtypeLevels.put("LTE_CA", NetworkLevel.LEVEL_4G);
        subtypeLevels.put("TD-SCDMA", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("TD_SCDMA", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("TDS_HSDPA", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("UMTS", NetworkLevel.LEVEL_3G);
        subtypeLevels.put("WCDMA", defaultLevel);
        subtypeLevels.put("WIFI", NetworkLevel.LEVEL_WIFI);
        subtypeLevels.put("UNKNOWN", defaultLevel);
    }

    public static NetworkLevel getDefaultLevel() {
        return defaultLevel;
    }

    /**
     * For example, a subtype name "hspa+" becomes "HSPA+" and maps to 3g, while "NR" is not in the
     * table and gives 2g.
     */
    public static NetworkLevel getCurrentLevel(Context context) {
        // A name missing from the table falls back to the default level.
        NetworkLevel level = subtypeLevels.get(getNetworkTypeName(context).toUpperCase());
        return level == null ? defaultLevel : level;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // A null context or any failure reaching the connectivity service yields null, which
        // getNetworkTypeName reports as "gsm".
        if (context == null) {
            return null;
        }
        try {
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Throwable e) {
            Log.w("DynamicRelease", e);
            return null;
        }
    }

    public static String getNetworkTypeName(Context context) {
        NetworkInfo network = getActiveNetworkInfo(context);
        if (network == null) {
            return "gsm";
        }
        // Wi-Fi is checked by type name first, so a Wi-Fi connection never reaches the subtype
        // checks below.
        if ("wifi".equalsIgnoreCase(network.getTypeName())) {
            return "wifi";
        }
        if (!TextUtils.isEmpty(network.getSubtypeName())) {
            return network.getSubtypeName();
        }
        // Numeric subtypes 16 to 19 are used only when no subtype name is given. Each name
        // returned here is a key of the level table once upper-cased, and any other code falls
        // back to "gsm", which maps to 2g.
        if (network.getSubtype() == 16) {
            return "gsm";
        }
        if (network.getSubtype() == 17) {
            return "td_scdma";
        }
        if (network.getSubtype() == 18) {
            return "iwlan";
        }
        if (network.getSubtype() == 19) {
            return "lte_ca";
        }
        return "gsm";
    }

    /**
     * A null or empty list means there is no requirement, so any network is allowed.
     */
    public static boolean isNetworkAllowed(Context context, List<String> requires) {
        if (requires == null || requires.isEmpty()) {
            return true;
        }
        NetworkLevel curNetLevel = getCurrentLevel(context);
        for (String require : requires) {
            // A requirement is met only by an exact level match, not by a faster level: with
            // requires ["4g"], an LTE connection passes but Wi-Fi does not. Unrecognized labels
            // resolve to 2g and so match a 2g connection.
            if (curNetLevel.compareTo(NetworkLevel.fromLabel(require)) == 0) {
                return true;
            }
        }
        TraceLogger.w("DynamicRelease", "curNetLevel:" + curNetLevel.getLabel());
        return false;
    }

    /**
     * Returns true only when the list is non-empty and every label resolves to wifi, ignoring
     * case; ["wifi", "WIFI"] gives true and ["wifi", "4g"] gives false.
     */
    public static boolean isWifiOnly(List<String> requires) {
        if (requires == null || requires.isEmpty()) {
            TraceLogger.d("DynamicRelease", "isWifiOnly() got empty requires, return false");
            return false;
        }
        NetworkLevel wifiLevel = NetworkLevel.LEVEL_WIFI;
        for (String require : requires) {
            if (!(wifiLevel.compareTo(NetworkLevel.fromLabel(require)) == 0)) {
                TraceLogger.d("DynamicRelease", "isWifiOnly() got require " + require + " witch is not wifi, return false");
                return false;
            }
        }
        TraceLogger.d("DynamicRelease", "isWifiOnly() got true");
        return true;
    }
}

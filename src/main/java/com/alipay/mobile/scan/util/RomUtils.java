/*
 * Detects the device's ROM vendor, ROM version and chipset family from Build fields and system
 * properties, and caches each result in public static fields. The vendor checks share one
 * romVendor cache. The first check whose brand or manufacturer matches sets it, and later checks
 * only compare against it. getRomVersion picks a vendor-specific system property through those
 * checks, and isMiui builds on that version.
 */
package com.alipay.mobile.scan.util;

import android.os.Build;
import android.text.TextUtils;

public final class RomUtils {
    
    /**
     * Holds the vendor set by the first isXxx check whose brand or manufacturer matches. It is
     * null until then, and once set the other checks stop reading Build.
     */
    public static String romVendor;
    public static String brand, manufacturer;
    public static String romVersion;
    public static String hardware;
    
    public static boolean isMiui() {
        if (!isXiaomi()) {
            return false;
        }
        String ver = getRomVersion();
        return !TextUtils.isEmpty(ver) && !ver.startsWith("v");
    }
    
    public static boolean isMediaTek() {
        String hardware = getHardware();
        if (TextUtils.isEmpty(hardware)) {
            return false;
        }
        // Hardware is lowercased in getHardware, so a value of "MT6765" becomes "mt6765" and
        // matches.
        return hardware.startsWith("mt");
    }
    
    public static boolean isQualcomm() {
        String hardware = getHardware();
        if (TextUtils.isEmpty(hardware)) {
            return false;
        }
        return hardware.startsWith("qcom");
    }
    
    public static String getRomVersion() {
        // Only a non-null result is kept, so when no vendor matches or a lookup throws, the
        // properties are queried again on the next call.
        if (romVersion == null) {
            try {
                // Order matters: isXiaomi runs first, and its fingerprint test can set the vendor
                // before the other checks are asked.
                if (isXiaomi()) {
                    romVersion = BQCSystemUtil.reflectSystemProperties("ro.build.version.incremental");
                } else if (isVivo()) {
                    romVersion = BQCSystemUtil.reflectSystemProperties("ro.vivo.os.build.display.id");
                } else if (isOppo()) {
                    romVersion = BQCSystemUtil.reflectSystemProperties("ro.build.version.opporom");
                } else if (isHuawei()) {
                    romVersion = BQCSystemUtil.reflectSystemProperties("ro.build.version.emui");
                }
                if (romVersion != null) {
                    romVersion = romVersion.toLowerCase();
                }
            } catch (final Throwable ignored) {
            }
        }
        return romVersion;
    }
    
    public static boolean isXiaomi() {
        if (romVendor == null) {
            // Brand is compared case-sensitively because getBrand does not lowercase it; the
            // manufacturer is lowercased, so the second test still matches a mixed-case value.
            if ("xiaomi".equals(getBrand()) || "xiaomi".equals(getManufacturer())) {
                romVendor = "xiaomi";
                return true;
            }
        }
        
        // The build fingerprint is checked on every call and can mark the vendor as xiaomi
        try {
            String fingerprint = BQCSystemUtil.reflectSystemProperties("ro.build.fingerprint");
            if (!TextUtils.isEmpty(fingerprint) && fingerprint.toLowerCase().contains("xiaomi")) {
                // This assignment replaces any vendor already cached by another check.
                romVendor = "xiaomi";
            }
        } catch (final Throwable ignored) {
        }
        return "xiaomi".equals(romVendor);
    }
    
    public static boolean isVivo() {
        if (romVendor == null) {
            if ("vivo".equals(getBrand()) || "vivo".equals(getManufacturer())) {
                romVendor = "vivo";
                return true;
            }
        }
        return "vivo".equals(romVendor);
    }
    
    public static boolean isOppo() {
        if (romVendor == null) {
            if ("oppo".equals(getBrand()) || "oppo".equals(getManufacturer())) {
                romVendor = "oppo";
                return true;
            }
        }
        return "oppo".equals(romVendor);
    }
    
    public static boolean isHuawei() {
        if (romVendor == null) {
            if ("huawei".equals(getBrand()) || "huawei".equals(getManufacturer())) {
                romVendor = "huawei";
                return true;
            }
        }
        return "huawei".equals(romVendor);
    }
    
    public static String getBrand() {
        if (brand == null) {
            try {
                brand = Build.BRAND;
            } catch (final Throwable ignored) {
            }
        }
        return brand;
    }
    
    public static String getHardware() {
        if (hardware == null) {
            try {
                hardware = Build.HARDWARE.toLowerCase();
            } catch (final Throwable ignored) {
            }
        }
        return hardware;
    }
    
    public static String getManufacturer() {
        if (manufacturer == null) {
            try {
                manufacturer = Build.MANUFACTURER.toLowerCase();
            } catch (final Throwable ignored) {
            }
        }
        return manufacturer;
    }
}

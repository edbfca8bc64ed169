package com.alipay.phone.scancode.device;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks the device's manufacturer/model against lists of known models.
 */
public final class DeviceModelChecker {
    private Set<String> blockedModels = new HashSet<String>();
    private Set<String> disabledModels;
    private Boolean enabledCache;
    private Boolean supportedCache;

    public DeviceModelChecker() {
        blockedModels.add("samsung/SCH-I739");
        blockedModels.add("LENOVO/Lenovo A820t");

        disabledModels = new HashSet<String>();
    }

    /**
     * The first answer is cached for the object's lifetime.
     */
    public final boolean isSupported() {
        if (supportedCache != null) {
            return supportedCache;
        }

        // Entries are keyed as manufacturer and model joined by "/", so list entries must use the
        // same exact case.
        String model = Build.MANUFACTURER + "/" + Build.MODEL;
        if (blockedModels.contains(model)) {
            supportedCache = false;
            return false;
        } else {
            supportedCache = true;
            return true;
        }
    }


    /**
     * Return whether the device is enabled; the result is cached.
     *
     * @return false if the device model is in disabledModels, true otherwise.
     */
    public final boolean isEnabled() {
        if (enabledCache != null) {
            return enabledCache;
        }

        String model = Build.MANUFACTURER + "/" + Build.MODEL;
        // Membership in disabledModels disables the device; the set starts empty, so every device
        // is enabled unless entries are added.
        if (disabledModels.contains(model)) {
            enabledCache = false;
            return enabledCache;
        }
        enabledCache = true;
        return enabledCache;
    }
}

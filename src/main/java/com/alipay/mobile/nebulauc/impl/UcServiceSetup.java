package com.alipay.mobile.nebulauc.impl;

import android.content.Context;

import java.io.File;

/**
 * Where the preset UC kernel ships: a zip packed in the app's native library directory.
 */
public class UcServiceSetup {

    /**
     * Named like a native library so that it lands in nativeLibraryDir with the app's other
     * libraries.
     */
    static final String PRESET_ZIP_NAME = "libant-ucsdk.so";

    /** The preset kernel zip's path, or "" when the app ships none. */
    public static String getZipPathFromLibDir(Context context) {
        String libDir = context.getApplicationInfo().nativeLibraryDir;
        if (libDir == null) {
            return "";
        }
        File zip = new File(libDir, PRESET_ZIP_NAME);
        // A directory of that name, or no file at all, gives "". Callers test for "", not null.
        return zip.isFile() ? zip.getPath() : "";
    }
}

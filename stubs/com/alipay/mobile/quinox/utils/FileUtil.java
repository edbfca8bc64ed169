// Stand-in for the mPaaS quinox runtime's file helper.
package com.alipay.mobile.quinox.utils;

import java.io.File;

public final class FileUtil {
    public static boolean deleteSingleFileImmediately(File file) {
        return !file.exists() || file.delete();
    }

    /** Deletes a file, or a directory with everything under it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** The direct children of dir, never null. */
    public static File[] listFiles(File dir) {
        File[] files = dir.listFiles();
        return files != null ? files : new File[0];
    }
}

// Stand-in for Nebula's file helpers.
package com.alipay.mobile.nebula.util;

import java.io.File;

public class H5FileUtil {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}

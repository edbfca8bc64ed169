// Stand-in for NebulaX's stream helpers.
package com.alipay.mobile.nebulax.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    public static String read(InputStream in) {
        return new String(readToByte(in), StandardCharsets.UTF_8);
    }

    /** The stream's bytes, closed after; empty when it cannot be read. */
    public static byte[] readToByte(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            NXLogger.e("IOUtils", "read stream error", e);
            return new byte[0];
        }
        return out.toByteArray();
    }
}

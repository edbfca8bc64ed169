package com.alipay.mpaas.bundle.crc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * Computes the CRC32 checksum of a file.
 */
public final class FileCrc {
    /**
     * Compute the CRC32 checksum of a file
     * @param file   file to compute
     * @return long  checkSum, or -1 if the file could not be read
     */
    public static long computeCrc(File file) {
        CRC32 checkSum = new CRC32();
        FileInputStream fis = null;
        CheckedInputStream cis = null;
        try {
            fis = new FileInputStream(file);
            cis = new CheckedInputStream(fis, checkSum);
            // Reading to end of stream is what feeds every byte through the checksum; the bytes
            // themselves are discarded.
            while (cis.read() != -1) {
                // do nothing
            }
            // Reached only after a full read, so a partly read file never yields a value.
            return checkSum.getValue();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cis != null) {
                try {
                    cis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any read failure falls through to here, so callers must treat -1 as an error rather than
        // a checksum.
        return -1;
    }
}

package com.alipay.mpaas.bundle.zip;

import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;

/**
 * Packs and unpacks bundle archives, recording what is needed to rebuild them.
 */
public interface ZipArchiver {
    boolean isZipFile(File file);

    /**
     * Takes the record that unzip returned; its entries, in archive order, and its level decide
     * how the archive is rebuilt.
     */
    void zip(File dir, ZipFileRecord record, File outputFile);

    ZipFileRecord unzip(File zipFile, File outputDir);
}

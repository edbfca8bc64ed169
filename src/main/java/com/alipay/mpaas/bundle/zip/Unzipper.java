package com.alipay.mpaas.bundle.zip;

import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;

/**
 * An alternative extractor that is used only when it is available.
 */
public interface Unzipper {
    boolean isAvailable();

    /**
     * Returns the same record type as ZipArchiver.unzip, so zip can rebuild the archive from it.
     */
    ZipFileRecord unzip(File zipFile, File outputDir);
}

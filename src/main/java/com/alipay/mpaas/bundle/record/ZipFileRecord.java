package com.alipay.mpaas.bundle.record;

import java.util.List;

/**
 * What unzip recorded about an archive, so zip can rebuild it the same way.
 */
public final class ZipFileRecord {
    /** MD5 of the archive file. */
    public String md5;
    /** Archive comment. */
    public String comment;
    /** Deflate level. */
    public int level;
    /** Entries in archive order. */
    public List<ZipEntryRecord> entries;
}

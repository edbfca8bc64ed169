package com.alipay.mpaas.bundle.record;

import okio.ByteString;

/**
 * What unzip recorded about one archive entry.
 */
public final class ZipEntryRecord {
    /** Kind of content. */
    public EntryType m;
    /** MD5 of the extracted file. */
    public String n;
    /** Entry name. */
    public String o;
    /** Modification time. */
    public long q;
    /** CRC-32. */
    public Long t;
    /** Uncompressed size. */
    public Long u;
    /** Compressed size. */
    public Long v;
    /** Compression method. */
    public Integer w;
    /** General purpose flag. */
    public Integer x;
    /** Extra field. */
    public ByteString y;
    /** Entry comment. */
    public String z;
}

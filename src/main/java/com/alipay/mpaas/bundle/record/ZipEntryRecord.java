package com.alipay.mpaas.bundle.record;

import okio.ByteString;

/**
 * What unzip recorded about one archive entry.
 */
public final class ZipEntryRecord {
    /** Kind of content. */
    public EntryType type;
    /** MD5 of the extracted file. */
    public String md5;
    /** Entry name. */
    public String name;
    /** Modification time. */
    public long time;
    /** CRC-32. */
    public Long crc;
    /** Uncompressed size. */
    public Long size;
    /** Compressed size. */
    public Long compressedSize;
    /** Compression method. */
    public Integer method;
    /** General purpose flag. */
    public Integer flag;
    /** Extra field. */
    public ByteString extra;
    /** Entry comment. */
    public String comment;
}

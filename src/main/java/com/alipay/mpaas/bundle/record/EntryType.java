package com.alipay.mpaas.bundle.record;

/**
 * What an archive entry held when it was extracted.
 */
public enum EntryType {
    DIRECTORY,
    /**
     * ZIP and SEVEN_Z mark entries that were themselves archives.
     */
    ZIP,
    SEVEN_Z,
    FILE
}

package com.alipay.mobile.common.transport.monitor;

/**
 * Measurements collected for one RPC, read by key (e.g. "ALL_TIME" for the total time in ms, "HRC"
 * for the result code).
 */
public interface DataContainer {
    /**
     * Every value is a string, so numeric items such as "ALL_TIME" have to be parsed by the
     * reader.
     */
    String getDataItem(String key);
}

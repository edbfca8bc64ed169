package com.alipay.mobile.quinox.framemonitor.cpu;

/**
 * First line of /proc/<pid>/task/<tid>/stat.
 */
public final class ThreadEntry {
    public int tid;
    /**
     * Unparsed. Its utime and stime fields are the values ThreadCpuStat holds.
     */
    public String stat;
}

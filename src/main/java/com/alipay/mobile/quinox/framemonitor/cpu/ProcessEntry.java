package com.alipay.mobile.quinox.framemonitor.cpu;

/**
 * First line of /proc/<pid>/stat.
 */
public final class ProcessEntry {
    public int pid;
    public String name;
    /**
     * Unparsed. Its utime and stime fields are the values ProcessCpuStat holds.
     */
    public String stat;
}

package com.alipay.mobile.quinox.framemonitor.cpu;

/**
 * User and system clock ticks of one process (utime and stime of its stat line, or a difference).
 */
public final class ProcessCpuStat {
    public int pid;
    public String name;
    /**
     * These are ticks, not milliseconds; their sum is the process's CPU time.
     */
    public long userTicks;
    public long systemTicks;
}

package com.alipay.mobile.quinox.framemonitor.cpu;

/**
 * User and system clock ticks of one thread (utime and stime of its stat line, or a difference).
 */
public final class ThreadCpuStat {
    public int tid;
    public String name;
    /**
     * These are ticks, not milliseconds; their sum is the thread's CPU time.
     */
    public long userTicks;
    public long systemTicks;
}

package com.alipay.mobile.quinox.framemonitor.cpu;

import java.util.ArrayList;
import java.util.List;

/**
 * CPU used between two snapshots: the system total, this process's total, and the per-process and
 * per-thread tick differences, busiest first.
 */
public final class CpuUsage {
    /**
     * Both values are tick differences. A share is processCpuTime / totalCpuTime, e.g. 30 of 300
     * ticks is 10%.
     */
    public final long totalCpuTime;
    public final long processCpuTime;
    /**
     * The lists start empty, and the constructor fills neither.
     */
    public final List<ProcessCpuStat> processes = new ArrayList<ProcessCpuStat>();
    public final List<ThreadCpuStat> threads = new ArrayList<ThreadCpuStat>();

    public CpuUsage(long totalCpuTime, long processCpuTime) {
        this.totalCpuTime = totalCpuTime;
        this.processCpuTime = processCpuTime;
    }
}

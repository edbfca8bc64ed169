package com.alipay.mobile.quinox.framemonitor.cpu;

/**
 * The first seven counters of the aggregate "cpu" line of /proc/stat, in clock ticks.
 */
public final class ClockTicks {
    public long user;
    public long nice;
    public long system;
    public long idle;
    public long iowait;
    public long irq;
    public long softirq;

    /**
     * Subtracting two totals gives the ticks counted between readings, e.g. 1500 - 1200 = 300.
     */
    public final long getTotal() {
        return user + nice + system + idle + iowait + irq + softirq;
    }
}

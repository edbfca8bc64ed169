package com.alipay.mobile.quinox.framemonitor.cpu;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw procfs lines read at one moment: the aggregate cpu line, every process and this process's
 * threads.
 */
public final class CpuSnapshot {
    public String statLine;
    /**
     * Both lists start empty and, being final, are never null; only their contents change.
     */
    public final List<ProcessEntry> processes = new ArrayList<ProcessEntry>();
    public final List<ThreadEntry> threads = new ArrayList<ThreadEntry>();
}

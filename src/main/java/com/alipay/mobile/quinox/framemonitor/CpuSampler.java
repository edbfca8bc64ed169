/*
 * Samples CPU counters every 222 ms and turns pairs of stored snapshots into CpuUsage results.
 * Each sample is read through ProcFsReader and stored by wall-clock time in a map created with
 * capacity 10, guarded by its own lock because readers may run on other threads. The first sample
 * after a reset also becomes the baseline, so getLatestUsage measures from that point to the
 * newest sample. getUsageAt measures between two neighbouring samples instead. computeUsage parses
 * the whole-CPU line and the per-process and per-thread stat entries of both snapshots and reports
 * the tick differences, sorted from busiest to idlest.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.os.Process;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.mobile.quinox.framemonitor.cpu.ClockTicks;
import com.alipay.mobile.quinox.framemonitor.cpu.CpuSnapshot;
import com.alipay.mobile.quinox.framemonitor.cpu.CpuUsage;
import com.alipay.mobile.quinox.framemonitor.cpu.ProcessCpuStat;
import com.alipay.mobile.quinox.framemonitor.cpu.ProcessEntry;
import com.alipay.mobile.quinox.framemonitor.cpu.ThreadCpuStat;
import com.alipay.mobile.quinox.framemonitor.cpu.ThreadEntry;
import com.alipay.mobile.quinox.framemonitor.tool.BoundedLinkedHashMap;
import com.alipay.mobile.quinox.framemonitor.tool.ProcFsReader;
import com.alipay.mobile.quinox.framemonitor.tool.ProcStatParser;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CpuSampler extends Sampler {
    private final ProcFsReader snapshotter = new ProcFsReader();

    /**
     * Keyed by System.currentTimeMillis() at sample time; insertion order equals time order as
     * long as the clock does not step back.
     */
    private final LinkedHashMap<Long, CpuSnapshot> snapshots = new BoundedLinkedHashMap<Long, CpuSnapshot>(10);

    /**
     * Time and snapshot of the first sample after construction or resetBaseline; the reference
     * point for getLatestUsage.
     */
    private Pair<Long, CpuSnapshot> baseline;

    public CpuSampler() {
        super(222);
    }

    @Override
    public final void sample() {
        try {
            CpuSnapshot snapshot = snapshotter.readCpuSnapshot();

            final long currentTime = System.currentTimeMillis();
            // Only the first successful read after a reset sets the baseline; a failed read throws
            // before this point and leaves it null.
            if (null == baseline) {
                baseline = Pair.create(currentTime, snapshot);
            }

            synchronized (snapshots) {
                snapshots.put(currentTime, snapshot);
            }
        } catch (Throwable t) {
            TraceLogger.e("CpuSampler", "fail do cpu sample", t);
        }
    }

    /**
     * The next successful sample becomes the new baseline, so getLatestUsage returns null until a
     * later sample follows it.
     */
    public final void resetBaseline() {
        baseline = null;
    }

    @Nullable
    public final CpuUsage getLatestUsage() {
        // The map iterates in insertion order, so the last value seen in the loop is the newest
        // snapshot.
        CpuSnapshot latest = null;

        int size;
        synchronized (snapshots) {
            for (CpuSnapshot snapshot : snapshots.values()) {
                latest = snapshot;
            }

            size = snapshots.size();
        }

        // Returns null when no sample exists, no baseline has been taken, or the newest sample is
        // the baseline itself, for example when only one sample has been taken since a reset.
        if ((null == latest) || (null == baseline) ||
                (baseline.second == latest) ) {
            TraceLogger.i("CpuSampler", "not enough sample, size = " + size);
            return null;
        } else {
            return computeUsage(this.baseline.second, latest);
        }
    }

    /**
     * 取不晚于 timestamp 的最近一个样本与其前一个样本计算 CPU 占用；
     * 找不到或为第一个样本时，使用最早的两个样本
     */
    @Nullable
    public final CpuUsage getUsageAt(long timestamp) {
        @SuppressWarnings("unchecked")
        Map.Entry<Long, CpuSnapshot>[] snapshots = null;
        synchronized (this.snapshots) {
            // Copy the entries under the lock so the sort and search below work on a stable array
            // while sampling continues.
            snapshots = this.snapshots.entrySet().toArray(new Map.Entry[0]);
        }

        // At least two samples are needed to form a pair.
        if (snapshots.length < 2) {
            return null;
        }

        Arrays.sort(snapshots, new Comparator<Map.Entry<Long, CpuSnapshot>>() {
            @Override
            @SuppressWarnings("ComparatorCombinators")
            public final int compare(Map.Entry<Long, CpuSnapshot> o1, Map.Entry<Long, CpuSnapshot> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        // Search from the newest sample back for the last one taken at or before timestamp.
        int index = -1;
        for (int i = snapshots.length - 1; i >= 0; i--) {
            if (timestamp >= snapshots[i].getKey()) {
                index = i;
                break;
            }
        }

        // Samples at 100, 322 and 544 give these pairs: timestamp 400 finds index 1 and uses 100
        // and 322; timestamp 600 finds index 2 and uses 322 and 544; timestamp 50 finds none (-1)
        // and is moved to 1, so it also uses 100 and 322.
        if (index <= 0) index = 1;

        Map.Entry<Long, CpuSnapshot> snapshot0 = snapshots[index - 1];
        Map.Entry<Long, CpuSnapshot> snapshot1 = snapshots[index];
        return computeUsage(snapshot0.getValue(), snapshot1.getValue());
    }

    /**
     * snapshot1 must be the older snapshot, because every figure is computed as the second value
     * minus the first.
     */
    private static CpuUsage computeUsage(
            @NonNull CpuSnapshot snapshot1,
            @NonNull CpuSnapshot snapshot2
    ) {
        ProcStatParser parser = new ProcStatParser();
        ClockTicks totalTicks1 = parser.parseCpuLine(snapshot1.statLine);
        ClockTicks totalTicks2 = parser.parseCpuLine(snapshot2.statLine);

        long totalTicks = 0;
        // If either whole-CPU line fails to parse, the total stays 0 instead of a partial
        // difference.
        if ((null != totalTicks2) && (null != totalTicks1)) {
            totalTicks = totalTicks2.getTotal() - totalTicks1.getTotal();
        }

        List<ProcessCpuStat> processDiff = diffProcesses(snapshot1, snapshot2);

        List<ThreadCpuStat> threadDiff = diffThreads(snapshot1, snapshot2);

        // 寻找当前进程的 CPU 占用
        final int myPid = Process.myPid();
        // Finds this app's own row in the process differences by its pid.
        long totalProcessTicks = 0;
        for (ProcessCpuStat entry : processDiff) {
            if (entry.pid == myPid) {
                totalProcessTicks = entry.userTicks + entry.systemTicks;
                break;
            }
        }

        // Raised to 1 when this process was not found or used no ticks in the interval, so
        // CpuUsage never receives 0 here.
        if (0 == totalProcessTicks) {
            totalProcessTicks = 1;
        }

        CpuUsage usage = new CpuUsage(totalTicks, totalProcessTicks);
        if (!processDiff.isEmpty()) {
            usage.processes.addAll(processDiff);
        }
        if (!threadDiff.isEmpty()) {
            usage.threads.addAll(threadDiff);
        }
        return usage;
    }

    /**
     * Returns one entry for each process parsed from the second snapshot, holding its user and
     * system tick change since the first. It returns an empty list when either snapshot has no
     * process entries. Stat entries that fail to parse are skipped.
     */
    @NonNull
    private static List<ProcessCpuStat> diffProcesses(
            @NonNull CpuSnapshot snapshot1,
            @NonNull CpuSnapshot snapshot2
    ) {
        if ((snapshot1.processes.isEmpty()) || (snapshot2.processes.isEmpty())) {
            return Collections.emptyList();
        }

        // Index the older snapshot by pid so that each newer entry can find its counterpart.
        SparseArray<ProcessCpuStat> entries1 = new SparseArray<ProcessCpuStat>(snapshot1.processes.size());
        for (ProcessEntry entry1 : snapshot1.processes) {
            ProcessCpuStat stat1 = ProcStatParser.parseProcessStat(entry1.stat);
            if (null != stat1) {
                entries1.put(stat1.pid, stat1);
            }
        }

        SparseArray<ProcessCpuStat> entries2 = new SparseArray<ProcessCpuStat>(snapshot2.processes.size());
        for (ProcessEntry entry2 : snapshot2.processes) {
            ProcessCpuStat stat2 = ProcStatParser.parseProcessStat(entry2.stat);
            if (null != stat2) {
                entries2.put(stat2.pid, stat2);
            }
        }

        final int count = entries2.size();
        List<ProcessCpuStat> result = new ArrayList<ProcessCpuStat>(count);

        for (int index = 0; index < count; index ++) {
            ProcessCpuStat stat2 = entries2.valueAt(index);
            ProcessCpuStat stat1 = entries1.get(stat2.pid);

            // Every pid from the newer snapshot yields a result: a matched pid is always equal,
            // and an unmatched one is kept too.
            if ((null == stat1) || (stat2.pid == stat1.pid)) {
                ProcessCpuStat diff = new ProcessCpuStat();
                diff.pid = stat2.pid;
                diff.name = stat2.name;
                // A process missing from the older snapshot reports its full counters, for example
                // user 30 and system 12 ticks, as if it had started within the interval.
                if (null == stat1) {
                    diff.systemTicks = stat2.systemTicks;
                    diff.userTicks = stat2.userTicks;
                } else {
                    diff.systemTicks = stat2.systemTicks - stat1.systemTicks;
                    diff.userTicks = stat2.userTicks - stat1.userTicks;
                }
                result.add(diff);
            }
        }

        // Parameters are swapped relative to the usual order, which sorts by user plus system
        // ticks in descending order: totals 5, 40 and 12 end up as 40, 12, 5.
        Collections.sort(result, new Comparator<ProcessCpuStat>() {
            @Override
            @SuppressWarnings("ComparatorCombinators")
            public final int compare(ProcessCpuStat o2, ProcessCpuStat o1) {
                long total2 = o2.userTicks + o2.systemTicks;
                long total1 = o1.userTicks + o1.systemTicks;
                if (total1 > total2) return 1;
                if (total1 == total2) return 0;

                return -1;
            }
        });

        return result;
    }

    /**
     * Same pairing and sorting as diffProcesses, keyed by thread id instead of pid.
     */
    @NonNull
    private static List<ThreadCpuStat> diffThreads(
            @NonNull CpuSnapshot snapshot1,
            @NonNull CpuSnapshot snapshot2
    ) {
        if ((snapshot1.threads.isEmpty()) || (snapshot2.threads.isEmpty())) {
            return Collections.emptyList();
        }

        SparseArray<ThreadCpuStat> entries1 = new SparseArray<ThreadCpuStat>(snapshot1.threads.size());
        for (ThreadEntry entry1 : snapshot1.threads) {
            ThreadCpuStat stat1 = ProcStatParser.parseThreadStat(entry1.stat);
            if (null != stat1) {
                entries1.put(stat1.tid, stat1);
            }
        }

        SparseArray<ThreadCpuStat> entries2 = new SparseArray<ThreadCpuStat>(snapshot2.threads.size());
        for (ThreadEntry entry2 : snapshot2.threads) {
            ThreadCpuStat stat2 = ProcStatParser.parseThreadStat(entry2.stat);
            if (null != stat2) {
                entries2.put(stat2.tid, stat2);
            }
        }

        final int count = entries2.size();
        List<ThreadCpuStat> result = new ArrayList<ThreadCpuStat>(count);

        for (int index = 0; index < count; index ++) {
            ThreadCpuStat stat2 = entries2.valueAt(index);
            ThreadCpuStat stat1 = entries1.get(stat2.tid);

            if ((null == stat1) || (stat2.tid == stat1.tid)) {
                ThreadCpuStat diff = new ThreadCpuStat();
                diff.tid = stat2.tid;
                diff.name = stat2.name;
                if (null == stat1) {
                    diff.systemTicks = stat2.systemTicks;
                    diff.userTicks = stat2.userTicks;
                } else {
                    diff.systemTicks = stat2.systemTicks - stat1.systemTicks;
                    diff.userTicks = stat2.userTicks - stat1.userTicks;
                }
                result.add(diff);
            }
        }

        Collections.sort(result, new Comparator<ThreadCpuStat>() {
            @Override
            @SuppressWarnings("ComparatorCombinators")
            public final int compare(ThreadCpuStat o2, ThreadCpuStat o1) {
                long total2 = o2.userTicks + o2.systemTicks;
                long total1 = o1.userTicks + o1.systemTicks;
                if (total1 > total2) return 1;
                if (total1 == total2) return 0;

                return -1;
            }
        });

        return result;
    }
}

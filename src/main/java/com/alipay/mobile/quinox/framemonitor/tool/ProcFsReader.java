/*
 * Reads raw procfs text for CPU sampling: the first line of /proc/stat, the stat line of each
 * process listed under /proc, and the stat line of each thread of this process. Process and thread
 * ids are collected by a FilenameFilter as /proc and /proc/<pid>/task are listed. readCpuSnapshot
 * drives the flow, and each id goes through pidPath and readFileLine. Unreadable files are
 * skipped, not reported, so a snapshot may hold fewer entries than ids listed.
 */
package com.alipay.mobile.quinox.framemonitor.tool;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.CircularIntArray;

import com.alipay.mobile.quinox.framemonitor.cpu.CpuSnapshot;
import com.alipay.mobile.quinox.framemonitor.cpu.ProcessEntry;
import com.alipay.mobile.quinox.framemonitor.cpu.ThreadEntry;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;

public final class ProcFsReader {
    /**
     * This process's id, which pidPath turns into "self".
     */
    private final int pid;

    public ProcFsReader() {
        pid = android.os.Process.myPid();
    }

    public static final class PidFilter implements FilenameFilter {
        private final CircularIntArray pids;

        public PidFilter(@NonNull CircularIntArray pids) {
            this.pids = pids;
        }

        // Collects numeric entry names; the listing result itself is not used.
        @Override
        public final boolean accept(File dir, String name) {
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            try {
                int pid = Integer.parseInt(name);
                // CircularIntArray grows when full, so its initial capacity only sets the starting
                // size.
                pids.addLast(pid);
            } catch (NumberFormatException e) {
            }
            // Rejecting every name keeps File.list from collecting names that would be thrown away
            // anyway.
            return false;
        }
    }

    @NonNull
    private static CircularIntArray listProcessIds() {
        int capacity;
        // Starting capacity only; more ids still fit because the array grows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            capacity = 8;
        } else {
            capacity = 64;
        }
        CircularIntArray pids = new CircularIntArray(capacity);
        // If /proc can't be listed, File.list returns null without calling the filter, and pids
        // stays empty.
        new File("/proc").list(new PidFilter(pids));
        return pids;
    }

    private String pidPath(int pid) {
        // Own process goes through /proc/self: with myPid 1234, pid 1234 gives "self" and pid 567
        // gives "567".
        if (this.pid == pid) {
            return "self";
        } else {
            return String.valueOf(pid);
        }
    }

    @NonNull
    public final CpuSnapshot readCpuSnapshot() {
        // Fills the snapshot in three steps: system totals, then processes, then this process's
        // threads.
        CpuSnapshot out = new CpuSnapshot();
        String path = "/proc/stat";
        String line = readFileLine(path);
        // May be null when /proc/stat can't be read.
        out.statLine = line;
        CircularIntArray pids = listProcessIds();
        int pid;
        for (int i = 0, n = pids.size(); i < n; i++) {
            pid = pids.get(i);
            ProcessEntry stat = readProcessStat(pid);
            if (null != stat) {
                out.processes.add(stat);
            }
        }
        // Threads are listed only for this process, never for the other processes found above.
        CircularIntArray tids = listTaskIds(this.pid);
        for (int i = 0, n = tids.size(); i < n; i++) {
            pid = tids.get(i);
            ThreadEntry stat = readThreadStat(this.pid, pid);
            if (null != stat) {
                out.threads.add(stat);
            }
        }
        return out;
    }

    private CircularIntArray listTaskIds(int pid) {
        CircularIntArray out = new CircularIntArray(128);
        File procfs_pid_task = new File("/proc/" + pidPath(pid) + "/task");
        procfs_pid_task.list(new PidFilter(out));
        return out;
    }

    /**
     * Returns null when the file is empty or missing or its header is malformed, and after logging
     * any exception.
     */
    @Nullable
    private ProcessEntry readProcessStat(int pid) {
        String path = "/proc/" + pidPath(pid) + "/stat";
        try {
            String line = readFileLine(path);
            if (TextUtils.isEmpty(line)) {
                TraceLogger.i("ProcFsReader", "fail read " + path);
                return null;
            }
            // The name sits in parentheses and may hold spaces or ')', so its end is the last ')';
            // for "1234 (my app) S ..." leftIdx is 4, right is 12, and the name is "my app".
            int right = line.lastIndexOf(")");
            if (right == -1) {
                TraceLogger.e("ProcFsReader", "invalid " + path + ": " + line);
                return null;
            }
            int leftIdx = line.indexOf(" (");
            if (leftIdx == -1 || leftIdx - 2 >= right) {
                TraceLogger.e("ProcFsReader", "invalid header, " + path + ": " + line);
                return null;
            }
            ProcessEntry out = new ProcessEntry();
            out.pid = pid;
            out.name = line.substring(leftIdx + 2, right);
            // The whole line is kept so CPU fields can be parsed from it later.
            out.stat = line;
            return out;
        } catch (Throwable e) {
            TraceLogger.e("ProcFsReader", "parse " + path + " fail", e);
            return null;
        }
    }

    private ThreadEntry readThreadStat(int pid, int tid) {
        String path = "/proc/" + pidPath(pid) + "/task/" + tid + "/stat";
        try {
            String line = readFileLine(path);
            if (TextUtils.isEmpty(line)) {
                TraceLogger.i("ProcFsReader", "fail read " + path);
                return null;
            }
            // Unlike process entries, no name is taken from the line here; only the tid and raw
            // line are stored.
            ThreadEntry out = new ThreadEntry();
            out.tid = tid;
            out.stat = line;
            return out;
        } catch (Throwable e) {
            TraceLogger.e("ProcFsReader", "parse " + path + " fail", e);
            return null;
        }
    }

    @Nullable
    private static String readFileLine(String path) {
        File file = new File(path);
        BufferedReader reader = null;
        try {
            // A process or thread can exit between listing and reading, so a missing file yields
            // null quietly.
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new FileReader(file), 256);
            // Only the first line is returned; for /proc/stat that is the aggregate "cpu" line.
            return reader.readLine();
        } catch (FileNotFoundException e) {
            return null;
        } catch (Throwable e) {
            TraceLogger.w("ProcFsReader", "fail read " + path);
            return null;
        } finally {
            StreamUtil.closeSafely(reader);
        }
    }
}

/*
 * Turns raw procfs stat text into numbers. The static methods take one /proc/<pid>/stat or task
 * stat line and pull out the id, the name in parentheses and the user and system tick counts. An
 * instance compiles a pattern once and reads the first seven counters of the aggregate cpu line
 * from /proc/stat. Each method returns null on empty, malformed or unparsable input instead of
 * throwing.
 */
package com.alipay.mobile.quinox.framemonitor.tool;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alipay.mobile.quinox.framemonitor.cpu.ClockTicks;
import com.alipay.mobile.quinox.framemonitor.cpu.ProcessCpuStat;
import com.alipay.mobile.quinox.framemonitor.cpu.ThreadCpuStat;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProcStatParser {

    /**
     * Compiled once per instance in the constructor, then used by every parseCpuLine call.
     */
    private Pattern cpuPattern;

    public static ProcessCpuStat parseProcessStat(String procStat) {
        try {
            if (TextUtils.isEmpty(procStat)) {
                return null;
            }
            int right = procStat.lastIndexOf(")");
            if (right == -1) {
                return null;
            }
            // Split at " (" before the last ')': "1234 (my app) S 1 ..." gives header ["1234", "my
            // app"].
            String[] header = procStat.substring(0, right).split(" \\(");
            if (header.length < 2) {
                return null;
            }
            // The text after ')' starts with a space, so values[0] is empty and values[i] is stat
            // field i+2 counting from 1; values[12] and values[13] are fields 14 and 15, utime and
            // stime, in clock ticks.
            String[] values = procStat.substring(right + 1).split(" ");
            // Fewer than 14 pieces means stime is absent.
            if (values.length < 14) {
                return null;
            }
            ProcessCpuStat out = new ProcessCpuStat();
            out.pid = Integer.parseInt(header[0]);
            out.name = header[1];
            out.userTicks = Long.parseLong(values[12]);
            out.systemTicks = Long.parseLong(values[13]);
            return out;
        } catch (Throwable e) {
            TraceLogger.e("ProcStatParser", "fail parse " + procStat, e);
        }
        return null;
    }

    /**
     * Same layout as the process line (/proc/<pid>/task/<tid>/stat), so utime and stime are also at
     * 12 and 13.
     */
    public static ThreadCpuStat parseThreadStat(String threadStat) {
        try {
            if (TextUtils.isEmpty(threadStat)) {
                return null;
            }
            int right = threadStat.lastIndexOf(")");
            if (right == -1) {
                return null;
            }
            String[] header = threadStat.substring(0, right).split(" \\(");
            if (header.length < 2) {
                return null;
            }
            String[] values = threadStat.substring(right + 1).split(" ");
            if (values.length < 14) {
                return null;
            }
            ThreadCpuStat out = new ThreadCpuStat();
            out.tid = Integer.parseInt(header[0]);
            out.name = header[1];
            out.userTicks = Long.parseLong(values[12]);
            out.systemTicks = Long.parseLong(values[13]);
            return out;
        } catch (Throwable e) {
            TraceLogger.e("ProcStatParser", "fail parse " + threadStat, e);
        }
        return null;
    }

    public ProcStatParser() {
        // The two spaces after "cpu" match only the aggregate line, not per-core lines such as
        // "cpu0"; the groups are user, nice, system, idle, iowait, irq and softirq.
        cpuPattern = Pattern.compile("^cpu  (\\d+) (\\d+) (\\d+) (\\d+) (\\d+) (\\d+) (\\d+)");
    }

    @Nullable
    public final ClockTicks parseCpuLine(String cpuLine) {
        if (TextUtils.isEmpty(cpuLine)) {
            return null;
        }
        try {
            Matcher m = cpuPattern.matcher(cpuLine);
            // "^" anchors at the start of the string, so the cpu line must be first; any other
            // text returns null.
            if (m.find()) {
                ClockTicks out = new ClockTicks();
                out.user = Long.parseLong(m.group(1));
                out.nice = Long.parseLong(m.group(2));
                out.system = Long.parseLong(m.group(3));
                out.idle = Long.parseLong(m.group(4));
                out.iowait = Long.parseLong(m.group(5));
                out.irq = Long.parseLong(m.group(6));
                out.softirq = Long.parseLong(m.group(7));
                return out;
            }
        } catch (Throwable e) {
            TraceLogger.w("ProcStatParser", "fail parse " + cpuLine);
        }
        return null;
    }
}

/*
 * Every 444 ms captures a text dump of all JVM threads' stack traces and keeps it by wall-clock
 * time in a map created with capacity 3, guarded by its own lock. findStackBetween then picks the
 * latest dump taken in a given time window.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.text.TextUtils;

import com.alipay.mobile.quinox.framemonitor.tool.BoundedLinkedHashMap;
import com.alipay.mobile.quinox.framemonitor.tool.ThreadDumpException;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ThreadStackSampler extends Sampler {
    private final LinkedHashMap<Long, String> stackTraces = new BoundedLinkedHashMap<Long, String>(3);

    public ThreadStackSampler() {
        super(444);
    }

    @Override
    public final void sample() {
        String threadsStackTraces = dumpAllThreads();
        // A null or empty dump is not stored, so a failed capture leaves the older entries in
        // place.
        if (!TextUtils.isEmpty(threadsStackTraces)) {
            synchronized (stackTraces) {
                stackTraces.put(System.currentTimeMillis(), threadsStackTraces);
            }
        }
    }

    /**
     * The text starts with "ThreadCount: N", then each thread printed as a ThreadDumpException
     * carrying its stack, with the header "tid=<id>, ThreadName=<name>" and a blank line after it.
     * It returns null if the capture as a whole throws.
     */
    private static String dumpAllThreads() {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);

            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            pw.print("ThreadCount: ");
            pw.println(allStackTraces.size());
            for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                try {
                    Thread thread = entry.getKey();
                    StackTraceElement[] stackTraces = entry.getValue();
                    String threadName = "tid=" + thread.getId() + ", ThreadName=" + thread.getName();
                    new ThreadDumpException(threadName, stackTraces).printStackTrace(pw);
                } catch (Throwable t) {
                    pw.println("fail to dump thread: " + entry.getKey());
                    TraceLogger.e("AllThreadsSampler", "getThreadsStackTrace", t);
                }
                pw.println();
            }
            pw.flush();
            return sw.toString();
        } catch (Throwable t) {
            TraceLogger.e("AllThreadsSampler", "getThreadsStackTrace", t);
            return null;
        }
    }

    /**
     * 在 [downTime, upTime] 范围内找到时间最接近 upTime 的堆栈
     */
    public final String findStackBetween(long downTime, long upTime) {
        Map.Entry<Long, String> matched = null;
        synchronized (stackTraces) {
            for (Map.Entry<Long, String> entry : stackTraces.entrySet()) {
                Long time = entry.getKey();
                if (downTime <= time && time <= upTime) {
                    // Both bounds are inclusive, and the newest dump in range wins: for dumps at
                    // 100, 544 and 988 with a window from 500 to 1000, the dump at 988 is
                    // returned; if none fall in range the result is null.
                    if (matched == null || matched.getKey() < time) {
                        matched = entry;
                    }
                }
            }
        }
        return null != matched ? matched.getValue() : null;
    }
}

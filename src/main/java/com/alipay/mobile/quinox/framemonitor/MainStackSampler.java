/*
 * Records the main thread's stack as text, keyed by the wall-clock millis of each sample(), and
 * answers queries over a time window: every stack in the window in map order, or the stack seen in
 * more than 60% of samples, falling back to the newest one. Every read and write of the map holds
 * its lock, so a sample() running on another thread never interleaves with a query.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.quinox.framemonitor.tool.BoundedLinkedHashMap;
import com.alipay.mobile.quinox.framemonitor.tool.ThreadDumpException;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MainStackSampler extends Sampler {

    /**
     * 时间: 主线程堆栈
     */
    private final LinkedHashMap<Long, String> stackByTimestamp;

    public MainStackSampler() {
        super(222);
        stackByTimestamp = new BoundedLinkedHashMap<>(10);
    }

    /**
     * Scans every entry instead of relying on map order and returns the stack with the largest
     * timestamp in [begin, end], or null when none falls inside.
     */
    private String latestStackInRange(long begin, long end) {
        Map.Entry<Long,String> mostRecent = null;
        synchronized (stackByTimestamp) {
            for (Map.Entry<Long, String> entry : stackByTimestamp.entrySet()) {
                Long time = entry.getKey();
                if (begin <= time && time <= end) {
                    if (mostRecent==null || mostRecent.getKey()<time) {
                        mostRecent = entry;
                    }
                }
            }
        }
        return mostRecent!=null? mostRecent.getValue(): null;
    }

    /**
     * Both ends are inclusive; each match is written as its DATE_FORMAT time, " :", then the stack
     * and a blank line. It returns an empty string when nothing matches.
     */
    public final String allStacksInRange(long begin, long end) {
        StringBuilder sb = new StringBuilder();
        synchronized (stackByTimestamp) {
            Set<Long> sampledTimes = stackByTimestamp.keySet();

            for (Long time : sampledTimes) {
                if (begin <= time && time <= end) {
                    sb.append(DATE_FORMAT.format(time));
                    sb.append(" :").append("\n");
                    sb.append(stackByTimestamp.get(time)).append("\n");
                    sb.append("\n");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Counts samples in (begin, end] and picks the stack seen in more than 60% of them; only one
     * stack can exceed that share. Example: 5 samples with A four times gives 0.8, so A is
     * returned; A three times gives exactly 0.6, which fails, and the newest stack is used
     * instead. With no samples in range the fallback may return null.
     */
    public final String mostFrequentStack(long begin, long end) {
        int totalCount = 0;
        Map<String, Integer> stackByFrequency = new LinkedHashMap<>();
        String desiredStack = null;
        int desiredCount = 0;
        // 统计采样的堆栈字符串频率
        synchronized (stackByTimestamp) {
            Set<Long> sampledTimes = stackByTimestamp.keySet();
            for (Long time : sampledTimes) {
                if (begin < time && time <= end) {
                    totalCount++;
                    String stack = stackByTimestamp.get(time);
                    Integer frequency = stackByFrequency.containsKey(stack) ? 1 + stackByFrequency.get(stack) : 1;
                    stackByFrequency.put(stack, frequency);
                }
            }

            // 寻找最频繁的堆栈
            for (Map.Entry<String, Integer> entry : stackByFrequency.entrySet()) {
                int frequency = entry.getValue();
                if (frequency >= desiredCount) {
                    double rate = frequency / (double) totalCount;
                    if (rate > 0.6) {
                        desiredCount = frequency;
                        desiredStack = entry.getKey();
                    }
                }
            }
        }
        // The fallback window includes begin, unlike the counting loop, so a sample taken exactly
        // at begin can still be returned here.
        return desiredCount<=0? latestStackInRange(begin, end): desiredStack;
    }

    @Override
    public final void sample() {
        TraceLogger.d("JerkMonitor", "MainStackSampler.doSample");
        Looper mainLooper = Looper.getMainLooper();
        // The main thread's stack is read from the sampling thread, passed to ThreadDumpException
        // and formatted by Log.getStackTraceString.
        StackTraceElement[] mainStackTrace = mainLooper.getThread().getStackTrace();
        ThreadDumpException exception = new ThreadDumpException("MainThread Stack Trace", mainStackTrace);
        String mainStack = Log.getStackTraceString(exception);
        // An empty formatted stack is not stored.
        if(!TextUtils.isEmpty(mainStack)) {
            synchronized (stackByTimestamp) {
                stackByTimestamp.put(System.currentTimeMillis(), mainStack);
            }
        }
    }

}

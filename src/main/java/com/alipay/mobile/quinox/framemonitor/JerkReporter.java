/*
 * Watches main-looper message dispatch through Printer callbacks: a line starting with ">>>"
 * starts the main-stack, all-thread and CPU samplers and schedules a watchdog, and a later line
 * ends that sampling. When notifyBlockEvent receives a blocked interval, it collects the
 * main-thread stacks, an all-thread stack from that window and CPU usage at its end, and hands
 * them to a JerkResultReporter on AsyncTaskExecutor, which files a "jerk" monitor report. start()
 * must come before any events count. stop() unhooks, stops sampling, clears the timing state and,
 * if monitoring lasted over 5 seconds, reports a long startup with the latest CPU usage.
 */
package com.alipay.mobile.quinox.framemonitor;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.framemonitor.cpu.CpuUsage;
import com.alipay.mobile.quinox.framemonitor.cpu.ProcessCpuStat;
import com.alipay.mobile.quinox.framemonitor.cpu.ThreadCpuStat;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 1. 在主线程Looper看到>>>事件后，立刻调用startSampling
 *
 * 2. startSampling采集：当前时刻的主线程堆栈与所有线程片段列表, CPU负载
 *
 * 3. 一旦收到了其他事件，立刻停止采样
 */
public final class JerkReporter implements Printer {

    /**
     * Wall-clock millis of the current dispatch start, or 0 when reset; notifyBlockEvent compares
     * its begin against this.
     */
    private long startTimestamp = 0;
    /**
     * elapsedRealtime taken in start(); stop() measures the monitoring duration from it.
     */
    private long startRealtime;
    /**
     * started gates println entirely; dispatching is true from a ">>>" line until the next line
     * that ends it.
     */
    private boolean started = false;
    private boolean dispatching = false;

    private final MainLooperLoggerProxy  looperProxy   = new MainLooperLoggerProxy();
    private final MainStackSampler       stackSampler  = new MainStackSampler ();
    private final ThreadStackSampler     allThreadsSampler = new ThreadStackSampler();
    private final CpuSampler             cpuSampler    = new CpuSampler();
    /**
     * The watchdog receives this reporter, and its blockStartTime is set to the same value as
     * startTimestamp at each dispatch start.
     */
    private final BlockWatchdog          jerkWatchdog  = new BlockWatchdog(this);

    public static void printCpuInfo(PrintStream p, CpuUsage cpu) {
        writeCpuInfo(p, cpu);
    }

    /**
     * 打开各种传感器
     */
    private void startSampling() {
        stackSampler.start();
        allThreadsSampler.start();
        cpuSampler.start();
        jerkWatchdog.schedule();
    }

    /**
     * 关闭各种传感器
     */
    private void stopSampling() {
        jerkWatchdog.cancel();
        allThreadsSampler.stop();
        cpuSampler.stop();
        stackSampler.stop();
    }

    @MainThread
    public final void start() {
        TraceLogger.d("JerkMonitor", "start");
        // A repeated start() only re-adds this printer through the proxy; the CPU baseline and
        // startRealtime are kept from the first call.
        if(started) {
            TraceLogger.w("JerkMonitor", "already started");
            // Hook MainLooper.logging
            looperProxy.addPrinter(this);
            return;
        }
        started       = true;
        // The CPU baseline is reset before the printer is hooked, so it is in place before any
        // dispatch can start sampling.
        cpuSampler.resetBaseline();
        looperProxy.addPrinter(this);
        startRealtime = SystemClock.elapsedRealtime();
    }

    @MainThread
    public final void stop() {
        TraceLogger.d("JerkMonitor", "stop");
        if(!started) {
            TraceLogger.w("JerkMonitor", "already stopped");
            return;
        }
        // Unhook MainLooper.logging
        started = false;
        looperProxy.removePrinter(this);
        stopSampling();

        // Clearing both timestamps and dispatching returns the state to what a fresh start()
        // expects.
        startTimestamp = 0;
        jerkWatchdog.blockStartTime = 0;
        dispatching   = false;

        // Example: start() at elapsedRealtime 10000 and stop() at 16500 gives dur 6500, above
        // 5000, so a long startup is reported; exactly 5000 is not.
        long dur = SystemClock.elapsedRealtime() - startRealtime;
        if(dur > 5 * 1000) {
            // 启动过长，上报一次
            reportLongStartup(dur);
        }
    }

    private void reportLongStartup(long dur) {
        // CPU usage is read here on the calling thread; formatting and sending happen later on the
        // executor.
        CpuUsage cpu = cpuSampler.getLatestUsage();
        AsyncTaskExecutor.getInstance().execute(new LongStartupReporter(dur, cpu), "report-long-startup");
    }

    /**
     * Printer接口
     * 预期顺序：
     * 1. >>>
     * 2. <<<
     */
    @Override
    public final void println(String s) {
        if (!started) {
            return;
        }

        // An empty or null line ends a dispatch in progress but never starts one.
        if (TextUtils.isEmpty(s)) {
            if (dispatching) {
                dispatching = false;
                stopSampling();
            }
            return;
        }

        if (s.startsWith(">>>")) {
            // A second ">>>" without an end line in between stops the earlier dispatch's sampling
            // first, so samplers and watchdog start over for the new message.
            if (dispatching) {
                dispatching = false;
                stopSampling();
            }

            if (!dispatching) {
                // Wall-clock millis match the keys MainStackSampler stores, so a window starting
                // here selects the samples taken during this dispatch.
                startTimestamp = System.currentTimeMillis();
                jerkWatchdog.blockStartTime = startTimestamp;

                dispatching = true;
                startSampling();
            }

        } else if (dispatching) {
            dispatching = false;
            stopSampling();
        }

    }

    /**
     * Reports a blocked interval even when begin differs from startTimestamp; that mismatch is
     * only logged. Any failure while collecting or queueing is logged as a warning and the report
     * is dropped.
     */
    public final void notifyBlockEvent(long begin, long end) {
        // 注意，监控到的begin应等于startTimestamp
        long jerkTime = end - begin;
        TraceLogger.w("JerkMonitor", "notifyBlockEvent, jerk time: " + jerkTime);

        if (startTimestamp != begin) {
            TraceLogger.e("JerkMonitor", "mStartTimestamp != startTime: " + startTimestamp + ", " + begin);
        }

        try {
            String mostStack;
            String allThreadStack;
            String allStack;
            CpuUsage cpuUsage;

            // The window edges differ: mostFrequentStack excludes a sample taken exactly at begin,
            // allStacksInRange includes it.
            mostStack      = stackSampler.mostFrequentStack(begin, end);
            allStack       = stackSampler.allStacksInRange(begin, end);
            allThreadStack = allThreadsSampler.findStackBetween(begin, end);
            cpuUsage       = cpuSampler.getUsageAt(end);

            AsyncTaskExecutor.getInstance().execute(new JerkResultReporter(mostStack, allThreadStack, allStack, cpuUsage, jerkTime), "save-jerk-stacktrace");
        } catch (Throwable t) {
            TraceLogger.w("JerkMonitor", t);
        }
    }

    /**
     * Prints a "#ParsedCpuInfo" header, then at most 15 processes and 15 threads in the order the
     * lists hold them; a null usage prints "null" and nothing else.
     */
    private static void writeCpuInfo(@NonNull PrintStream p, @Nullable CpuUsage cpu) {
        p.println("#ParsedCpuInfo");
        if (cpu==null) {
            p.println("null");
            return;
        }

        {
            // top 15 process
            List<ProcessCpuStat> allProc = cpu.processes;
            // subList up to min(15, size) copes with short lists; an empty list prints "Top 0
            // process" and no rows.
            List<ProcessCpuStat> topProcSubList = allProc.subList(0, Math.min(15, allProc.size()));
            p.println("Top " + topProcSubList.size() + " process");
            double total = cpu.totalCpuTime;
            for (ProcessCpuStat procStat: topProcSubList){
                // Process share is relative to total CPU time: 30 user plus 20 system ticks of 200
                // prints 25.00%; with no total, raw ticks are printed and marked "(*)".
                if (total>0){
                    p.printf(Locale.US, "pid: %d, %.2f%%, %s\n",
                            procStat.pid,
                            (procStat.userTicks+procStat.systemTicks)/total*100,
                            procStat.name);
                } else {
                    p.printf(Locale.US, "pid: %d, %d(*), %s\n",
                            procStat.pid,
                            procStat.userTicks+procStat.systemTicks,
                            procStat.name);
                }
            }
        }

        {
            // top 15 thread
            List<ThreadCpuStat> allT = cpu.threads;
            List<ThreadCpuStat> topTSubList = allT.subList(0, Math.min(15, allT.size()));
            p.println("Top " + topTSubList.size() + " thread in my process");
            long total = cpu.processCpuTime;
            for (ThreadCpuStat threadStat: topTSubList){
                // Thread share is relative to this process's CPU time. Example: 25 ticks of 100
                // prints 25.00%. With no process CPU time, raw ticks are printed and marked "(*)".
                if (total>0){
                    p.printf(Locale.US, "tid: %d, %.2f%%, %s\n",
                            threadStat.tid,
                            (threadStat.systemTicks+threadStat.userTicks)/(double)total*100,
                            threadStat.name);
                } else {
                    p.printf(Locale.US, "tid: %d, %d(*), %s\n",
                            threadStat.tid,
                            threadStat.systemTicks+threadStat.userTicks,
                            threadStat.name);
                }
            }
        }
    }

    /**
     * Carries one block's stacks, CPU usage and duration into a background task, so building and
     * sending the report stays off the main thread.
     */
    public static final class JerkResultReporter implements Runnable {

        private final long jerkDuration;
        private final String mostFrequentStack;
        private final String allStacks;
        private final String stackHistory;
        @Nullable private final CpuUsage cpuInfo;

        /**
         * Argument and field names differ: allThreadStack is stored as allStacks and allStack as
         * stackHistory, so callers must keep this argument order.
         */
        public JerkResultReporter(String mostStack, String allThreadStack, String allStack, @Nullable CpuUsage cpuUsage, long dur) {
            this.mostFrequentStack = mostStack;
            this.allStacks    = allThreadStack;
            this.stackHistory = allStack;
            this.cpuInfo = cpuUsage;
            this.jerkDuration = dur;
        }

        @Override
        public final void run() {
            try {
                Map<String, String> metaInfo = new HashMap<>();
                metaInfo.put("JerkDuration", String.valueOf(this.jerkDuration));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                PrintStream p = new PrintStream(bos);
                JerkReporter.printCpuInfo(p, this.cpuInfo);
                // The stream is flushed before reading the buffer, so all printed CPU text reaches
                // the string.
                p.flush();
                metaInfo.put("CpuUsage", bos.toString());

                metaInfo.put("MainStack.MostThreadStackEntry", mostFrequentStack);
                metaInfo.put("AllStack", allStacks);
                metaInfo.put("MainStack.Stacks", stackHistory);
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_APM", "APM_QUINOX_ANR",
                        "jerk", metaInfo);

            } catch (Throwable t) {
                // Errors are logged and swallowed, so a failed report never propagates out of the
                // executor task.
                TraceLogger.e("JerkMonitor", "fail save jerk result",  t);
            }
        }
    }

    /**
     * Same pattern as JerkResultReporter, sending the startup duration in milliseconds as a
     * "long_startup" event.
     */
    public final static class LongStartupReporter implements Runnable {

        private final long startupTime;
        @Nullable private final CpuUsage cpuInfo;

        public LongStartupReporter(long startupTime, @Nullable CpuUsage cpuInfo) {
            this.startupTime = startupTime;
            this.cpuInfo = cpuInfo;
        }

        @Override
        public final void run() {
            try {
                Map<String, String> metaInfo = new HashMap<>();
                metaInfo.put("StartupTime", String.valueOf(startupTime));
                // 2048 is only the starting buffer size; the stream grows past it for longer CPU
                // listings.
                ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);
                PrintStream p = new PrintStream(bos);
                JerkReporter.printCpuInfo(p, cpuInfo);
                p.flush();
                metaInfo.put("CpuUsage", bos.toString());

                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_APM", "APM_QUINOX_ANR",
                        "long_startup", metaInfo);

            } catch (Throwable t) {
                TraceLogger.e("JerkMonitor", "fail report long start",  t);
            }
        }
    }
}

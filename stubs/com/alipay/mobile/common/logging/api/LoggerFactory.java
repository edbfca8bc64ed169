// Stand-in for the mPaaS logging runtime: trace lines go to android.util.Log, monitor and RPC records are kept in memory.
package com.alipay.mobile.common.logging.api;

import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoggerFactory {
    private static final LogContext LOG_CONTEXT = new LogContext();
    private static final TraceLogger TRACE_LOGGER = new TraceLogger();
    private static final MonitorLogger MONITOR_LOGGER = new MonitorLogger();
    private static final MpaasLogger MPAAS_LOGGER = new MpaasLogger();

    public static LogContext getLogContext() {
        return LOG_CONTEXT;
    }

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static MonitorLogger getMonitorLogger() {
        return MONITOR_LOGGER;
    }

    public static MpaasLogger getMpaasLogger() {
        return MPAAS_LOGGER;
    }

    public static final class TraceLogger {
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        public void error(String tag, Throwable t) {
            Log.e(tag, "", t);
        }
    }

    /** One monitor record as it was handed in. */
    public static final class Report {
        public final String bizType;
        public final String subType;
        public final String event;
        public final Map<String, String> params;

        Report(String bizType, String subType, String event, Map<String, String> params) {
            this.bizType = bizType;
            this.subType = subType;
            this.event = event;
            this.params = params;
        }

        @Override
        public String toString() {
            return bizType + "/" + subType + "/" + event + " " + params;
        }
    }

    public static final class MonitorLogger {
        private final List<Report> reports = new CopyOnWriteArrayList<Report>();

        public void mtBizReport(String bizType, String subType, String event, Map<String, String> params) {
            Report report = new Report(bizType, subType, event, params);
            reports.add(report);
            Log.i("MonitorLogger", report.toString());
        }

        /** What has been reported so far, oldest first. */
        public List<Report> getReports() {
            return reports;
        }
    }

    public static final class MpaasLogger {
        private final List<Map<String, String>> rpcRecords = new CopyOnWriteArrayList<Map<String, String>>();

        public void rpc(Map<String, String> params) {
            rpcRecords.add(Collections.unmodifiableMap(params));
            Log.i("MpaasLogger", "rpc " + params);
        }

        public List<Map<String, String>> getRpcRecords() {
            return rpcRecords;
        }
    }
}

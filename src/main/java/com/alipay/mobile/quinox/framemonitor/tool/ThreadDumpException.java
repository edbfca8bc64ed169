package com.alipay.mobile.quinox.framemonitor.tool;

/**
 * Carries a thread's frames under a title, so printStackTrace prints them as a stack dump.
 */
public final class ThreadDumpException extends Throwable {
    public ThreadDumpException(String title, StackTraceElement[] frames) {
        super(title);
        // This replaces the trace filled in at construction, so the dump shows the given thread
        // rather than the constructing one.
        setStackTrace(frames);
    }
}

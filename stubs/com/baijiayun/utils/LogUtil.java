// Stand-in for the media SDK's log utility: writes to logcat and, when a directory is set, to a file there.
package com.baijiayun.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogUtil {
    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int NONE = Log.ASSERT + 1;

    public static volatile int currentLevel = VERBOSE;
    public static volatile boolean out2logcat = true;
    public static volatile String logDirPath;

    public static void init(Context context) {
        // logcat only until a directory is set
    }

    public static void setCurrentLevel(int level) {
        currentLevel = level;
    }

    public static void setOut2logcat(boolean enabled) {
        out2logcat = enabled;
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

    static synchronized void log(int level, String tag, String msg) {
        if (level < currentLevel) return;
        if (out2logcat) Log.println(level, tag, msg);
        if (logDirPath != null) {
            File dir = new File(logDirPath);
            dir.mkdirs();
            try (FileWriter writer = new FileWriter(new File(dir, "rtc.log"), true)) {
                writer.write(tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.w("LogUtil", "cannot write log file", e);
            }
        }
    }

    public static void v(String tag, String msg) { log(VERBOSE, tag, msg); }

    public static void d(String tag, String msg) { log(DEBUG, tag, msg); }

    public static void i(String tag, String msg) { log(INFO, tag, msg); }

    public static void w(String tag, String msg) { log(WARN, tag, msg); }

    public static void e(String tag, String msg) { log(ERROR, tag, msg); }
}

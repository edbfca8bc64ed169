// Stand-in for the media SDK's log level conversions.
package rtc.brtc.engine.util;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.Constant;

public class LogLevelUtil {
    /** The app's int level (the enum's value) to the enum; unknown values turn logging off. */
    public static Constant.BRTCLogLevel toLogLevel(int level) {
        for (Constant.BRTCLogLevel l : Constant.BRTCLogLevel.values()) {
            if (l.getValue() == level) return l;
        }
        return Constant.BRTCLogLevel.BRTCLogLevelNone;
    }

    public static int toLogUtilLevel(Constant.BRTCLogLevel level) {
        switch (level) {
            case BRTCLogLevelVerbose: return LogUtil.VERBOSE;
            case BRTCLogLevelDebug: return LogUtil.DEBUG;
            case BRTCLogLevelInfo: return LogUtil.INFO;
            case BRTCLogLevelWarn: return LogUtil.WARN;
            case BRTCLogLevelError: return LogUtil.ERROR;
            default: return LogUtil.NONE;
        }
    }

    /** Native severities: 0 verbose, 1 info, 2 warning, 3 error, 4 none. */
    public static Constant.BRTCLogLevel fromNativeLevel(int nativeLevel) {
        switch (nativeLevel) {
            case 0: return Constant.BRTCLogLevel.BRTCLogLevelVerbose;
            case 1: return Constant.BRTCLogLevel.BRTCLogLevelInfo;
            case 2: return Constant.BRTCLogLevel.BRTCLogLevelWarn;
            case 3: return Constant.BRTCLogLevel.BRTCLogLevelError;
            default: return Constant.BRTCLogLevel.BRTCLogLevelNone;
        }
    }

    public static boolean shouldLog(Constant.BRTCLogLevel level, Logging.Severity severity) {
        Constant.BRTCLogLevel messageLevel;
        switch (severity) {
            case LS_VERBOSE: messageLevel = Constant.BRTCLogLevel.BRTCLogLevelVerbose; break;
            case LS_INFO: messageLevel = Constant.BRTCLogLevel.BRTCLogLevelInfo; break;
            case LS_WARNING: messageLevel = Constant.BRTCLogLevel.BRTCLogLevelWarn; break;
            case LS_ERROR: messageLevel = Constant.BRTCLogLevel.BRTCLogLevelError; break;
            default: return false;
        }
        return level != Constant.BRTCLogLevel.BRTCLogLevelNone && messageLevel.getValue() >= level.getValue();
    }
}

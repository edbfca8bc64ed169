// Stand-in for the media SDK's WebRTC-fork Loggable.
package com.baijiayun;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}

// Stand-in for the media SDK's WebRTC-fork Logging.
package com.baijiayun;

public class Logging {
    public enum Severity {
        LS_VERBOSE,
        LS_INFO,
        LS_WARNING,
        LS_ERROR,
        LS_NONE
    }
}

package com.baijiayun.groupclassui.global;

/** Keys of the room router's events, queues and values. */
public enum EventKey {
    /**
     * The router holds one subject, one queue and one value per key.
     */
    ClosePPTWindow, PPTWindows, FullScreenPPTWindow, MaxScreenPPTWindow, FullScreenWidth
}

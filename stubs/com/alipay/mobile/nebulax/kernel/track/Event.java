// Stand-in for the NebulaX kernel's tracking events.
package com.alipay.mobile.nebulax.kernel.track;

public class Event {
    public final TrackId trackId;
    public final String msg;

    public Event(TrackId trackId, String msg) {
        this.trackId = trackId;
        this.msg = msg;
    }

    public static class Fatal extends Event {
        public final String code;

        public Fatal(TrackId trackId, String msg, String code) {
            super(trackId, msg);
            this.code = code;
        }
    }
}

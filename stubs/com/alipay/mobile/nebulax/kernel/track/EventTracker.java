// Stand-in for the NebulaX kernel's event tracker (a telemetry service).
package com.alipay.mobile.nebulax.kernel.track;

import com.alipay.mobile.nebulax.kernel.node.Node;

public interface EventTracker {
    void stub(Node node, TrackId trackId);

    void event(Node node, Event event);

    void error(Node node, TrackId trackId, String msg);
}

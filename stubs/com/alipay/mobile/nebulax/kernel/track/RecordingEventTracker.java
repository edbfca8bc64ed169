// Stand-in for the telemetry behind EventTracker: keeps and logs what it is told.
package com.alipay.mobile.nebulax.kernel.track;

import android.util.Log;

import com.alipay.mobile.nebulax.kernel.node.Node;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordingEventTracker implements EventTracker {

    public final List<String> records = new CopyOnWriteArrayList<>();

    private void record(String line) {
        records.add(line);
        Log.d("EventTracker", line);
    }

    @Override
    public void stub(Node node, TrackId trackId) {
        record("stub " + trackId);
    }

    @Override
    public void event(Node node, Event event) {
        record("event " + event.trackId + " " + event.msg);
    }

    @Override
    public void error(Node node, TrackId trackId, String msg) {
        record("error " + trackId + " " + msg);
    }
}

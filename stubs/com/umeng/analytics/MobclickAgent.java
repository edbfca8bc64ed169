// Stand-in for the analytics cloud's MobclickAgent: keeps the events the app reports, in order.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** One reported event: its id and its properties. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> properties;

        Event(String id, Map<String, Object> properties) {
            this.id = id;
            this.properties = properties;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        Map<String, Object> copy = properties == null ? new HashMap<>() : new HashMap<>(properties);
        events.add(new Event(eventId, copy));
        Log.i("MobclickAgent", "event " + eventId + " " + copy);
    }

    /** The events reported so far. */
    public static List<Event> reportedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}

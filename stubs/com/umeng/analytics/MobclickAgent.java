// Stand-in for Umeng's MobclickAgent (analytics cloud; the served package cannot run under
// Robolectric, see UMConfigure): keeps the page mode and the events the app reports, in order.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;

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

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        Map<String, Object> copy = properties == null ? new HashMap<>() : new HashMap<>(properties);
        // Events are kept in memory and logged; the real agent uploads them to Umeng.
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
